package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;

/**
 * A plain decorative block with no state properties, so its blockstate has the single "" variant.
 */
public class TrellisBlock extends Block {
    /**
     * The block has no fields beyond its Properties, so simpleCodec is enough.
     */
    public static final MapCodec<TrellisBlock> CODEC = simpleCodec(TrellisBlock::new);

    public TrellisBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends TrellisBlock> codec() {
        return CODEC;
    }
}
