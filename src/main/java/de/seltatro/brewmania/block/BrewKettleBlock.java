/*
 * Brew kettle block. It extends BrewingStationBlock and overrides only the codec and the block
 * entity factory, which returns a BrewKettleBlockEntity.
 */
package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import de.seltatro.brewmania.blockentity.BrewKettleBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BrewKettleBlock extends BrewingStationBlock {
    /**
     * Built from the constructor reference, so the codec stores no state besides the block's
     * Properties.
     */
    public static final MapCodec<BrewKettleBlock> CODEC = simpleCodec(BrewKettleBlock::new);

    public BrewKettleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BrewKettleBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BrewKettleBlockEntity(pos, state);
    }
}
