// Stand-in for the host type net.minecraft.server.MinecraftServer: one flat level, players, data packs and recipes.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

/**
 * Unlike the game's server, which runs on its own thread behind a network connection, this stub
 * does everything on the caller's thread with one level and an in-process client. start loads mods
 * and data packs, joinPlayer connects the client and syncs recipes to it, and tick advances the
 * level and then runs the client's queued tasks.
 */
public class MinecraftServer {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static MinecraftServer current;

    private final Path runDir;
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld;

    private MinecraftServer(Path runDir) {
        this.runDir = runDir;
        this.overworld = new ServerLevel(this);
    }

    /** Loads the mods (once per process) and their configs from runDir, then starts a server with a fresh world. */
    public static MinecraftServer start(Path runDir) {
        ModLoader.load(Dist.CLIENT, runDir);
        current = new MinecraftServer(runDir);
        Minecraft.getInstance().disconnect();
        current.reloadResources();
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(current));
        return current;
    }

    public static MinecraftServer current() {
        return current;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** Reads all data packs again: recipes, then every reload listener; then syncs the connected players. */
    public void reloadResources() {
        ResourceManager resources = new ResourceManager(runDir.resolve("world").resolve("datapacks"));
        recipeManager.replaceRecipes(RecipeMap.create(loadRecipes(resources)));
        AddServerReloadListenersEvent event = NeoForge.EVENT_BUS.post(new AddServerReloadListenersEvent());
        event.getListeners().values().forEach(listener -> listener.reload(resources));
        if (!playerList.getPlayers().isEmpty()) syncDatapack(null);
    }

    private static List<RecipeHolder<?>> loadRecipes(ResourceManager resources) {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        resources.listResources("recipe", id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            Identifier id = file.withPath(file.getPath().substring("recipe/".length(), file.getPath().length() - ".json".length()));
            try {
                JsonObject json = JsonParser.parseString(resource.content()).getAsJsonObject();
                Identifier type = Identifier.parse(json.get("type").getAsString());
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(type);
                if (serializer == null) {
                    LOGGER.info("Skipping recipe {}: no serializer for type {}", id, type);
                    return;
                }
                serializer.codec().codec().parse(JsonOps.INSTANCE, json)
                        .resultOrPartial(error -> LOGGER.error("Parsing error loading recipe {}: {}", id, error))
                        .ifPresent(recipe -> recipes.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, id), recipe)));
            } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
        return recipes;
    }

    /** A player joins: the client connects to the world and is sent the synced data. */
    public ServerPlayer joinPlayer() {
        ServerPlayer player = new ServerPlayer(this, overworld);
        playerList.add(player);
        Minecraft.getInstance().connect(player);
        syncDatapack(player);
        return player;
    }

    private void syncDatapack(ServerPlayer player) {
        OnDatapackSyncEvent event = NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, player));
        if (event.getRecipeTypes().isEmpty()) return;
        for (ServerPlayer target : event.getRelevantPlayers()) sendRecipes(event.getRecipeTypes());
    }

    /** Sends the recipes of the given types through their serializers' stream codecs to the client. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void sendRecipes(Set<RecipeType<?>> types) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        List<RecipeHolder<?>> sent = new ArrayList<>();
        for (RecipeType<?> type : types) sent.addAll((Collection) recipeManager.recipeMap().byType((RecipeType) type));
        buf.writeVarInt(sent.size());
        for (RecipeHolder<?> holder : sent) {
            RecipeSerializer<?> serializer = holder.value().getSerializer();
            Identifier.STREAM_CODEC.encode(buf, holder.id().location());
            Identifier.STREAM_CODEC.encode(buf, BuiltInRegistries.RECIPE_SERIALIZER.getKey(serializer));
            ((StreamCodec<RegistryFriendlyByteBuf, Recipe<?>>) (StreamCodec) serializer.streamCodec()).encode(buf, holder.value());
        }
        // With no connection, the bytes written above are read straight back from the same buffer,
        // so a recipe stream codec that does not round-trip fails here as it would on a client.
        List<RecipeHolder<?>> received = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) {
            Identifier id = Identifier.STREAM_CODEC.decode(buf);
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.STREAM_CODEC.decode(buf));
            received.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, id), serializer.streamCodec().decode(buf)));
        }
        RecipeMap clientRecipes = RecipeMap.create(received);
        Minecraft.getInstance().submit(() -> NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(types, clientRecipes)));
        Minecraft.getInstance().runAllTasks();
    }

    public void tick() {
        overworld.tick();
        Minecraft.getInstance().runAllTasks();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }
}
