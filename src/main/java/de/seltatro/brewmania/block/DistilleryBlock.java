/*
 * Distillery block. It inherits all shared behaviour from BrewingStationBlock and differs only in
 * its codec and in creating a DistilleryBlockEntity for each placed block.
 */
package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import de.seltatro.brewmania.blockentity.DistilleryBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DistilleryBlock extends BrewingStationBlock {
    /**
     * simpleCodec wraps the Properties-only constructor, so decoding needs no extra fields.
     */
    public static final MapCodec<DistilleryBlock> CODEC = simpleCodec(DistilleryBlock::new);

    public DistilleryBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends DistilleryBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DistilleryBlockEntity(pos, state);
    }
}
