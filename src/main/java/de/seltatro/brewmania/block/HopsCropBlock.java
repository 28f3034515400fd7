/*
 * A four-stage crop, like the grape vine: the property, getMaxAge and the state definition agree
 * on ages 0 to 3, and CropBlock grows the plant through these getters. The seed it reports is
 * looked up in the mod's item register on every call.
 */
package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import de.seltatro.brewmania.init.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Hops grow in four stages, age 0 to 3; the loot table drops the harvest only at age 3.
 */
public class HopsCropBlock extends CropBlock {
    public static final MapCodec<HopsCropBlock> CODEC = simpleCodec(HopsCropBlock::new);
    /**
     * getMaxAge returns 3 to match this property's range of 0 to 3; any higher age cannot be set
     * on AGE_3.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    public HopsCropBlock(Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<? extends HopsCropBlock> codec() {
        return CODEC;
    }

    @Override
    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    @Override
    public int getMaxAge() {
        return 3;
    }

    /**
     * get() on the registry entry means the hops seed item must already be registered when this
     * runs.
     */
    @Override
    protected ItemLike getBaseSeedId() {
        return ModItems.HOPS_SEEDS.get();
    }

    /**
     * super is not called, so AGE is the only property and every hops state is one of four ages.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
