// Stand-in for the host type net.minecraft.world.level.Level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level {
    protected final RandomSource random = RandomSource.create();

    public abstract boolean isClientSide();

    public abstract BlockState getBlockState(BlockPos pos);

    public abstract BlockEntity getBlockEntity(BlockPos pos);

    public abstract boolean setBlock(BlockPos pos, BlockState state, int flags);

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // isMoving is ignored and the spot always becomes air, even where the host would leave a
        // fluid's block.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public abstract boolean addFreshEntity(Entity entity);

    /** The y just above the highest non-air block of the column. */
    public abstract int getHeight(Heightmap.Types type, int x, int z);

    /** Ticks since the overworld's day began counting. */
    public abstract long getOverworldClockTime();

    /** Clients are sent block changes through the shared world, so nothing has to be sent. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public RandomSource getRandom() {
        return random;
    }
}
