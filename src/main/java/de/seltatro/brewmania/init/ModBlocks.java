/*
 * Declares the mod's blocks: seven machine blocks, a trellis and two crop blocks, each built
 * through a registerBlock factory that receives the configured properties. The machines share one
 * set of properties and differ only in map colour, sound and toughness. The trellis and crops drop
 * the tool requirement, and the crops also drop collision. ModBlockEntities looks up the machine
 * entries here, so both registers must be attached to the mod bus.
 */
package de.seltatro.brewmania.init;

import de.seltatro.brewmania.block.AgingBarrelBlock;
import de.seltatro.brewmania.block.BottlingStationBlock;
import de.seltatro.brewmania.block.BrewKettleBlock;
import de.seltatro.brewmania.block.DistilleryBlock;
import de.seltatro.brewmania.block.FermentationTankBlock;
import de.seltatro.brewmania.block.GrapeVineBlock;
import de.seltatro.brewmania.block.HopsCropBlock;
import de.seltatro.brewmania.block.MashTunBlock;
import de.seltatro.brewmania.block.MillBlock;
import de.seltatro.brewmania.block.TrellisBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("brewmania");

    /**
     * noOcclusion tells the renderer the block does not fill its cube, so neighbouring faces are
     * still drawn. requiresCorrectToolForDrops makes it drop nothing when broken by hand or with
     * the wrong tool. The single strength value of 2.5 sets both hardness and blast resistance,
     * shared by all wooden machines.
     */
    public static final DeferredBlock<MillBlock> MILL =
            BLOCKS.registerBlock("mill", MillBlock::new, props -> props
                    .mapColor(MapColor.WOOD)
                    .strength(2.5f)
                    .sound(SoundType.WOOD)
                    .requiresCorrectToolForDrops()
                    .noOcclusion());

    public static final DeferredBlock<MashTunBlock> MASH_TUN =
            BLOCKS.registerBlock("mash_tun", MashTunBlock::new, props -> props
                    .mapColor(MapColor.WOOD)
                    .strength(2.5f)
                    .sound(SoundType.WOOD)
                    .requiresCorrectToolForDrops()
                    .noOcclusion());

    /**
     * Metal machines use strength 3.5 and the copper sound, so they take longer to mine than the
     * wooden ones at 2.5.
     */
    public static final DeferredBlock<BrewKettleBlock> BREW_KETTLE =
            BLOCKS.registerBlock("brew_kettle", BrewKettleBlock::new, props -> props
                    .mapColor(MapColor.METAL)
                    .strength(3.5f)
                    .sound(SoundType.COPPER)
                    .requiresCorrectToolForDrops()
                    .noOcclusion());

    public static final DeferredBlock<FermentationTankBlock> FERMENTATION_TANK =
            BLOCKS.registerBlock("fermentation_tank", FermentationTankBlock::new, props -> props
                    .mapColor(MapColor.WOOD)
                    .strength(2.5f)
                    .sound(SoundType.WOOD)
                    .requiresCorrectToolForDrops()
                    .noOcclusion());

    public static final DeferredBlock<AgingBarrelBlock> AGING_BARREL =
            BLOCKS.registerBlock("aging_barrel", AgingBarrelBlock::new, props -> props
                    .mapColor(MapColor.WOOD)
                    .strength(2.5f)
                    .sound(SoundType.WOOD)
                    .requiresCorrectToolForDrops()
                    .noOcclusion());

    public static final DeferredBlock<BottlingStationBlock> BOTTLING_STATION =
            BLOCKS.registerBlock("bottling_station", BottlingStationBlock::new, props -> props
                    .mapColor(MapColor.WOOD)
                    .strength(2.5f)
                    .sound(SoundType.WOOD)
                    .requiresCorrectToolForDrops()
                    .noOcclusion());

    public static final DeferredBlock<DistilleryBlock> DISTILLERY =
            BLOCKS.registerBlock("distillery", DistilleryBlock::new, props -> props
                    .mapColor(MapColor.METAL)
                    .strength(3.5f)
                    .sound(SoundType.COPPER)
                    .requiresCorrectToolForDrops()
                    .noOcclusion());

    /**
     * Without requiresCorrectToolForDrops the trellis is harvestable by any tool or by hand, and
     * strength 1.0 makes it quicker to mine than the machines.
     */
    public static final DeferredBlock<TrellisBlock> TRELLIS =
            BLOCKS.registerBlock("trellis", TrellisBlock::new, props -> props
                    .mapColor(MapColor.WOOD)
                    .strength(1.0f)
                    .sound(SoundType.WOOD)
                    .noOcclusion());

    /**
     * noCollision lets entities walk through the plant, randomTicks makes the block receive random
     * ticks, and instabreak breaks it in a single hit.
     */
    public static final DeferredBlock<HopsCropBlock> HOPS_CROP =
            BLOCKS.registerBlock("hops_crop", HopsCropBlock::new, props -> props
                    .mapColor(MapColor.PLANT)
                    .noCollision()
                    .randomTicks()
                    .instabreak()
                    .sound(SoundType.CROP));

    /**
     * Grape vines use exactly the same properties as the hops crop.
     */
    public static final DeferredBlock<GrapeVineBlock> GRAPE_VINE =
            BLOCKS.registerBlock("grape_vine", GrapeVineBlock::new, props -> props
                    .mapColor(MapColor.PLANT)
                    .noCollision()
                    .randomTicks()
                    .instabreak()
                    .sound(SoundType.CROP));

    /**
     * Has to run before registry events fire; until then the DeferredBlock handles stay unbound.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
