/*
 * Fermentation tank block. BrewingStationBlock provides the common behaviour, and this class adds
 * only the codec and a FermentationTankBlockEntity for every placed block.
 */
package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import de.seltatro.brewmania.blockentity.FermentationTankBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FermentationTankBlock extends BrewingStationBlock {
    /**
     * The codec's generic type matches the codec() override below, which narrows the return type
     * to this class.
     */
    public static final MapCodec<FermentationTankBlock> CODEC = simpleCodec(FermentationTankBlock::new);

    public FermentationTankBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends FermentationTankBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FermentationTankBlockEntity(pos, state);
    }
}
