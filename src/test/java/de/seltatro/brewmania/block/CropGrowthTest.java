/*
 * Plants each crop from its seed and forces random ticks on its position to check it starts at age
 * 0, reaches age 3 and stays there. Two maps tie each seed to its block and each block to its age
 * property, so one loop covers both crops.
 */
package de.seltatro.brewmania.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.init.ModBlocks;
import de.seltatro.brewmania.init.ModItems;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.ItemLike;

import org.junit.jupiter.api.Test;

class CropGrowthTest {

    @Test
    void seedsPlantTheirCropWhichRandomTicksGrowToAgeThreeAndNoFurther() {
        MinecraftServer server = TestHost.start("crops");
        ServerPlayer player = server.joinPlayer();
        Map<ItemLike, Block> crops = Map.of(ModItems.HOPS_SEEDS.get(), ModBlocks.HOPS_CROP.get(),
                ModItems.GRAPE_SEEDS.get(), ModBlocks.GRAPE_VINE.get());
        Map<Block, IntegerProperty> ages = Map.of(ModBlocks.HOPS_CROP.get(), HopsCropBlock.AGE,
                ModBlocks.GRAPE_VINE.get(), GrapeVineBlock.AGE);
        int x = 0;
        for (var crop : crops.entrySet()) {
            // x counts up, so the second crop gets its own position instead of replacing the
            // first.
            BlockPos pos = new BlockPos(x++, 0, 3);
            TestHost.place(player, crop.getKey(), pos);
            BlockState planted = server.overworld().getBlockState(pos);
            assertTrue(planted.is(crop.getValue()));
            IntegerProperty age = ages.get(crop.getValue());
            assertEquals(0, planted.getValue(age));
            // TestHost.place puts a single seed in the hand, so an empty hand shows planting used
            // it.
            assertTrue(player.getMainHandItem().isEmpty());

            // Growth on a random tick is a chance, so the loop stops at age 3 or after 10,000
            // tries; the bound keeps a crop that never grows from hanging the test.
            for (int i = 0; i < 10_000 && server.overworld().getBlockState(pos).getValue(age) < 3; i++) {
                server.overworld().randomTick(pos);
            }
            assertEquals(3, server.overworld().getBlockState(pos).getValue(age));
            // 1,000 more random ticks must not push the age past 3.
            for (int i = 0; i < 1_000; i++) server.overworld().randomTick(pos);
            assertEquals(3, server.overworld().getBlockState(pos).getValue(age));
        }
    }
}
