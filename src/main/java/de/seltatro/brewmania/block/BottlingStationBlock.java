/*
 * Bottling station block. Everything common comes from BrewingStationBlock, and this class
 * supplies only the codec and a BottlingStationBlockEntity per placed block.
 */
package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import de.seltatro.brewmania.blockentity.BottlingStationBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BottlingStationBlock extends BrewingStationBlock {
    /**
     * The codec needs nothing beyond Properties, because the constructor takes no other argument.
     */
    public static final MapCodec<BottlingStationBlock> CODEC = simpleCodec(BottlingStationBlock::new);

    public BottlingStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BottlingStationBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BottlingStationBlockEntity(pos, state);
    }
}
