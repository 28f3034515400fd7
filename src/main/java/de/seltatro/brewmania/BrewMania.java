/*
 * Entry point of the mod. The constructor adds the setup and payload-registration handlers to the
 * mod bus, has each registry class register its entries on that bus, and registers the common
 * config. It also registers this instance on the NeoForge game bus, so the server-side handlers
 * below receive their events. On a datapack reload, CustomDrinkLoader runs as a reload listener.
 * On a datapack sync, the brewing station recipes and the loaded drink definitions are sent to
 * clients in SyncDrinkDefinitionsPayload, whose client handler is registered in registerPayloads.
 */
package de.seltatro.brewmania;

import com.mojang.logging.LogUtils;

import de.seltatro.brewmania.drink.CustomDrinkLoader;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModBlockEntities;
import de.seltatro.brewmania.init.ModBlocks;
import de.seltatro.brewmania.init.ModCreativeTab;
import de.seltatro.brewmania.init.ModDataComponents;
import de.seltatro.brewmania.init.ModEffects;
import de.seltatro.brewmania.init.ModItems;
import de.seltatro.brewmania.init.ModMenuTypes;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.network.SyncDrinkDefinitionsPayload;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;

@Mod(BrewMania.MODID)
public class BrewMania {
    public static final String MODID = "brewmania";

    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Builds an identifier in this mod's namespace. For example, id("custom_drink_loader") gives
     * brewmania:custom_drink_loader.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }

    public BrewMania(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPayloads);

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModEffects.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModAttachments.register(modEventBus);
        ModRecipeTypes.register(modEventBus);
        ModCreativeTab.register(modEventBus);

        // This registration delivers the @SubscribeEvent methods below. The two mod-bus handlers
        // above are attached with addListener instead, so they are not covered here.
        NeoForge.EVENT_BUS.register(this);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Brewery mod common setup");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Brewery mod server starting");
    }

    @SubscribeEvent
    public void onAddReloadListeners(AddServerReloadListenersEvent event) {
        // Drink definitions are loaded through this listener on every server data reload.
        // onDatapackSync then reads the result back through CustomDrinkLoader.getAll().
        event.addListener(id("custom_drink_loader"), new CustomDrinkLoader());
    }

    @SubscribeEvent
    public void onDatapackSync(OnDatapackSyncEvent event) {
        // Recipes of the brewing station type are included in the sync to clients. On the client
        // they arrive through RecipesReceivedEvent, which BrewManiaClient caches.
        event.sendRecipes(ModRecipeTypes.BREWING_STATION.get());
        var payload = new SyncDrinkDefinitionsPayload(CustomDrinkLoader.getAll());
        // No player means a reload for everyone, so sync all connected players
        var targetPlayer = event.getPlayer();
        if (targetPlayer != null) {
            PacketDistributor.sendToPlayer(targetPlayer, payload);
        } else {
            PacketDistributor.sendToAllPlayers(payload);
        }
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both sides compare this version string when connecting. Changing the payload's wire
        // format therefore needs a new string here.
        var registrar = event.registrar(MODID).versioned("1");
        // This payload only travels from server to client. STREAM_CODEC decodes it, and
        // handleOnClient applies it.
        registrar.playToClient(
                SyncDrinkDefinitionsPayload.TYPE,
                SyncDrinkDefinitionsPayload.STREAM_CODEC,
                SyncDrinkDefinitionsPayload::handleOnClient
        );
    }
}
