/*
 * Aging barrel block. It takes its shared behaviour from BrewingStationBlock and adds only its own
 * codec and the creation of an AgingBarrelBlockEntity for each placed block.
 */
package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import de.seltatro.brewmania.blockentity.AgingBarrelBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AgingBarrelBlock extends BrewingStationBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, which matches the single-argument
     * constructor.
     */
    public static final MapCodec<AgingBarrelBlock> CODEC = simpleCodec(AgingBarrelBlock::new);

    public AgingBarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends AgingBarrelBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AgingBarrelBlockEntity(pos, state);
    }
}
