/*
 * Writes a small datapack into a test run directory and starts a server on it. The pack holds two
 * valid custom drinks, one drink lacking its translation key, and a fermentation recipe whose
 * result names a custom drink. The tests follow these drinks through loading, the sync to the
 * client on join, naming, brewing, reloading, drinking, the creative tab and the payload codec.
 * startWithPack must run first in each test, since it sets the static pack path that write
 * resolves against.
 */
package de.seltatro.brewmania.drink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.BrewManiaClient;
import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.init.ModCreativeTab;
import de.seltatro.brewmania.init.ModDataComponents;
import de.seltatro.brewmania.init.ModEffects;
import de.seltatro.brewmania.init.ModItems;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.network.SyncDrinkDefinitionsPayload;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.ModListScreen;

import org.junit.jupiter.api.Test;

class CustomDrinksTest {
    /**
     * The ale asks for more than drinking grants. Speed at 999999 ticks and amplifier 9 comes out
     * as 72000 ticks at amplifier 4. The effect id that names no registered effect adds nothing,
     * so only drunkenness and speed end up active.
     */
    private static final String ALE = """
            {"translation_key": "item.brewmania.pils", "category": "beer", "drunkenness_multiplier": 2.0,
             "additional_effects": [
               {"effect": "minecraft:speed", "duration": 999999, "amplifier": 9},
               {"effect": "brewtest:no_such_effect", "duration": 100}]}
            """;

    private static Path pack;

    /**
     * Creates missing parent folders, and Files.writeString truncates by default, so a repeated
     * start overwrites the same pack files.
     */
    private static void write(String path, String json) throws IOException {
        Path file = pack.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }

    private static MinecraftServer startWithPack() throws IOException {
        Path runDir = TestHost.runDir("custom-drinks");
        // Files under data/brewtest get ids in the brewtest namespace named after the file, so
        // ale.json becomes brewtest:ale.
        pack = runDir.resolve("world/datapacks/test/data/brewtest");
        write("brewmania_drinks/ale.json", ALE);
        write("brewmania_drinks/cider.json", "{\"translation_key\": \"drink.cider\", \"category\": \"cider\"}");
        // This file has no translation_key, and the test expects it to be rejected: 2 drinks load
        // and nothing exists under brewtest:broken.
        write("brewmania_drinks/broken.json", "{\"category\": \"wine\"}");
        // processing_time 20 matches the 20 ticks the brew check waits. The result carries the
        // ale's id as a component, so the output is that custom drink.
        write("recipe/ferment_ale.json", """
                {"type": "brewmania:brewing_station", "station": "fermentation_tank",
                 "primary_ingredient": "minecraft:apple", "processing_time": 20,
                 "result": {"id": "brewmania:custom_fermented", "components": {"brewmania:custom_drink_id": "brewtest:ale"}}}
                """);
        return MinecraftServer.start(runDir);
    }

    @Test
    void datapackDrinksLoadSyncNameAndBrew() throws IOException {
        MinecraftServer server = startWithPack();
        assertEquals(2, CustomDrinkLoader.getAll().size());
        assertNull(CustomDrinkLoader.get("brewtest:broken"));

        // On join the client's table is replaced by the copy decoded from the payload's bytes.
        var serverTable = CustomDrinkLoader.getAll();
        ServerPlayer player = server.joinPlayer();
        assertNotSame(serverTable, CustomDrinkLoader.getAll());
        assertEquals(serverTable, CustomDrinkLoader.getAll());
        // 59 is the 58 generated brewing station recipes plus ferment_ale from this pack.
        assertEquals(59, BrewManiaClient.getClientRecipeMap().byType(ModRecipeTypes.BREWING_STATION.get()).size());

        // Slot 0 of the placed tank's menu takes the apple, and slot 1 holds the output once the
        // 20 ticks pass.
        var menu = TestHost.placeAndOpen(player, ModItems.FERMENTATION_TANK_ITEM.get(), new BlockPos(0, 0, 1));
        TestHost.insert(menu, player, 0, new ItemStack(Items.APPLE));
        server.tick(20);
        ItemStack fermented = menu.getSlot(1).getItem();
        assertEquals("brewtest:ale", fermented.get(ModDataComponents.CUSTOM_DRINK_ID.get()));
        // The name comes from the drink's translation key, which for the ale is the pils key,
        // followed by Fermented.
        assertEquals("Pils Fermented", fermented.getHoverName().getString());

        // A reload replaces the whole table and syncs it again.
        Files.delete(pack.resolve("brewmania_drinks/cider.json"));
        server.reloadResources();
        // Deleting cider.json and reloading leaves only the ale, so the table is rebuilt rather
        // than merged.
        assertEquals(List.of("brewtest:ale"), List.copyOf(CustomDrinkLoader.getAll().keySet()));
    }

    @Test
    void customDrinkAppliesItsMultiplierAndClampedExtraEffects() throws IOException {
        MinecraftServer server = startWithPack();
        ServerPlayer player = server.joinPlayer();
        ItemStack ale = new ItemStack(ModItems.CUSTOM_BEER.get());
        ale.set(ModDataComponents.CUSTOM_DRINK_ID.get(), "brewtest:ale");
        assertEquals("Pils", ale.getHoverName().getString());

        player.setItemInHand(InteractionHand.MAIN_HAND, ale);
        player.useItem(InteractionHand.MAIN_HAND);
        server.tick(32);
        // 3600 is twice the 1800 ticks a drink without a quality gives, which DrinkItemTest
        // checks, from the ale's multiplier of 2.0.
        assertEquals(3600, player.getEffect(ModEffects.DRUNKENNESS).getDuration());
        assertEquals(72000, player.getEffect(MobEffects.SPEED).getDuration());
        assertEquals(4, player.getEffect(MobEffects.SPEED).getAmplifier());
        assertEquals(2, player.getActiveEffects().size());
        assertTrue(player.getMainHandItem().is(ModItems.BEER_MUG.get()));
    }

    @Test
    void creativeTabListsTheModItemsThenOneStackPerCustomDrinkOnItsTemplate() throws IOException {
        startWithPack();
        CreativeModeTab tab = ModCreativeTab.BREWERY_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> items = tab.getDisplayItems();
        assertEquals("Brewery", tab.getDisplayName().getString());
        // There are 30 mod item stacks at indices 0 to 29, ending with rum, then one stack per
        // loaded drink, 2 here.
        assertEquals(8 + 5 + 4 + 13 + 2, items.size());
        assertTrue(items.get(0).is(ModItems.MILL_ITEM.get()));
        assertTrue(items.get(29).is(ModItems.RUM.get()));
        // Keying by drink id makes the check independent of the order of the two custom stacks.
        // Map.of throws on a duplicate key, so the two ids must also differ.
        Map<String, ItemStack> custom = Map.of(
                items.get(30).get(ModDataComponents.CUSTOM_DRINK_ID.get()), items.get(30),
                items.get(31).get(ModDataComponents.CUSTOM_DRINK_ID.get()), items.get(31));
        assertTrue(custom.get("brewtest:ale").is(ModItems.CUSTOM_BEER.get()));
        // "cider" is no known category, so it takes the beer mug template too.
        assertTrue(custom.get("brewtest:cider").is(ModItems.CUSTOM_BEER.get()));
    }

    @Test
    void payloadRoundTripKeepsEveryField() {
        var withEffects = new CustomDrinkDefinition("drink.a", 0x123456, 1.5f,
                Optional.of(List.of(new CustomDrinkDefinition.EffectEntry(Identifier.parse("minecraft:speed"), 100, 1))), "wine");
        // One definition with effects and one with Optional.empty cover both cases of the optional
        // effect list.
        var without = new CustomDrinkDefinition("drink.b", 0xFFFFFF, 1.0f, Optional.empty(), "mead");
        var payload = new SyncDrinkDefinitionsPayload(Map.of("a:a", withEffects, "b:b", without));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        SyncDrinkDefinitionsPayload.STREAM_CODEC.encode(buf, payload);
        // The decoded payload must equal the original, so any field lost or altered on its way
        // through the buffer fails the test.
        assertEquals(payload, SyncDrinkDefinitionsPayload.STREAM_CODEC.decode(buf));
    }

    @Test
    void modsListConfigButtonOpensTheCommonConfigScreen() throws IOException {
        startWithPack();
        new ModListScreen().openConfig(ModLoader.getMod("brewmania"));
        var screen = assertInstanceOf(ConfigurationScreen.class, Minecraft.getInstance().screen);
        // The mod list must open the configuration screen, with the common config as its first
        // entry.
        assertEquals(ModConfig.Type.COMMON, screen.getConfigs().get(0).type());
    }
}
