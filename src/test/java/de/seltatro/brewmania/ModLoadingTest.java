/*
 * Starts the host on a run folder seeded with a config file that sets only millTime, then counts
 * the entries each register holds under the mod's namespace and checks the drink sync payload is
 * registered. It ends by running the mill through a real menu to show the edited config value sets
 * the job length.
 */
package de.seltatro.brewmania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.init.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadingTest {

    /**
     * Filters by namespace so vanilla entries are not counted; only ids in the mod's namespace add
     * to the total.
     */
    private static long countOwn(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(BrewMania.MODID)).count();
    }

    @Test
    void loadingFillsEveryRegisterAndReadsTheConfigFile() throws Exception {
        Path runDir = TestHost.runDir("loading");
        Files.createDirectories(runDir.resolve("config"));
        // 20 differs from the default 60 the config test sees written, so the mill timing below
        // shows the file was read.
        Files.writeString(runDir.resolve("config/brewmania-common.toml"), "[brewing]\nmillTime = 20\n");
        MinecraftServer server = MinecraftServer.start(runDir);

        assertEquals(10, countOwn(BuiltInRegistries.BLOCK));
        // Ties the registry count to the ITEMS register; the fixed 85 on the next line then pins
        // the register size as well.
        assertEquals(ModItems.ITEMS.getEntries().size(), countOwn(BuiltInRegistries.ITEM));
        assertEquals(85, countOwn(BuiltInRegistries.ITEM));
        assertEquals(7, countOwn(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(7, countOwn(BuiltInRegistries.MENU));
        assertEquals(2, countOwn(BuiltInRegistries.MOB_EFFECT));
        assertEquals(3, countOwn(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(2, countOwn(NeoForgeRegistries.ATTACHMENT_TYPES));
        assertEquals(1, countOwn(BuiltInRegistries.RECIPE_TYPE));
        assertEquals(1, countOwn(BuiltInRegistries.RECIPE_SERIALIZER));
        assertEquals(1, countOwn(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertNotNull(PayloadRegistrar.PLAY_TO_CLIENT.get(BrewMania.id("sync_drink_definitions")));

        // The edited value is what the config returns, and the mill works at that pace.
        assertEquals(20, Config.MILL_TIME.getAsInt());
        ServerPlayer player = server.joinPlayer();
        // TestHost.place clicks the top face of pos.below(), so the mill stands at y 0 on the
        // block at y -1.
        BlockPos pos = new BlockPos(0, 0, 1);
        AbstractContainerMenu menu = TestHost.placeAndOpen(player, ModItems.MILL_ITEM.get(), pos);
        TestHost.insert(menu, player, 0, new ItemStack(Items.WHEAT));
        // With millTime 20, 19 ticks leave the output empty and the 20th yields malt, pinning the
        // job length exactly.
        server.tick(19);
        assertTrue(menu.getSlot(1).getItem().isEmpty());
        server.tick();
        assertTrue(menu.getSlot(1).getItem().is(ModItems.MALT.get()));
    }
}
