/*
 * Mash tun block. It reuses BrewingStationBlock and overrides only the codec and the block entity
 * factory, which creates a MashTunBlockEntity.
 */
package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import de.seltatro.brewmania.blockentity.MashTunBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MashTunBlock extends BrewingStationBlock {
    /**
     * Created from the single-argument constructor, so the block's Properties are all that the
     * codec carries.
     */
    public static final MapCodec<MashTunBlock> CODEC = simpleCodec(MashTunBlock::new);

    public MashTunBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends MashTunBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MashTunBlockEntity(pos, state);
    }
}
