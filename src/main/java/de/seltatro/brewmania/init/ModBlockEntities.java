/*
 * Registers the block entity types for the seven brewing machines, each pairing a block entity
 * constructor with the single block it belongs to. The suppliers run only when the registry event
 * fires, so they can call ModBlocks getters safely. By then blocks are already registered, because
 * the block registry is filled before block entity types.
 */
package de.seltatro.brewmania.init;

import de.seltatro.brewmania.blockentity.AgingBarrelBlockEntity;
import de.seltatro.brewmania.blockentity.BottlingStationBlockEntity;
import de.seltatro.brewmania.blockentity.BrewKettleBlockEntity;
import de.seltatro.brewmania.blockentity.DistilleryBlockEntity;
import de.seltatro.brewmania.blockentity.FermentationTankBlockEntity;
import de.seltatro.brewmania.blockentity.MashTunBlockEntity;
import de.seltatro.brewmania.blockentity.MillBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    /**
     * Entries get ids of the form brewmania:<name>, so MILL becomes brewmania:mill.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "brewmania");

    /**
     * Each type lists exactly one valid block; another block meant to host the same block entity
     * would have to be added to that list here.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MillBlockEntity>> MILL =
            BLOCK_ENTITIES.register("mill", () ->
                    new BlockEntityType<>(MillBlockEntity::new, ModBlocks.MILL.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MashTunBlockEntity>> MASH_TUN =
            BLOCK_ENTITIES.register("mash_tun", () ->
                    new BlockEntityType<>(MashTunBlockEntity::new, ModBlocks.MASH_TUN.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BrewKettleBlockEntity>> BREW_KETTLE =
            BLOCK_ENTITIES.register("brew_kettle", () ->
                    new BlockEntityType<>(BrewKettleBlockEntity::new, ModBlocks.BREW_KETTLE.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FermentationTankBlockEntity>> FERMENTATION_TANK =
            BLOCK_ENTITIES.register("fermentation_tank", () ->
                    new BlockEntityType<>(FermentationTankBlockEntity::new, ModBlocks.FERMENTATION_TANK.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AgingBarrelBlockEntity>> AGING_BARREL =
            BLOCK_ENTITIES.register("aging_barrel", () ->
                    new BlockEntityType<>(AgingBarrelBlockEntity::new, ModBlocks.AGING_BARREL.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BottlingStationBlockEntity>> BOTTLING_STATION =
            BLOCK_ENTITIES.register("bottling_station", () ->
                    new BlockEntityType<>(BottlingStationBlockEntity::new, ModBlocks.BOTTLING_STATION.get()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DistilleryBlockEntity>> DISTILLERY =
            BLOCK_ENTITIES.register("distillery", () ->
                    new BlockEntityType<>(DistilleryBlockEntity::new, ModBlocks.DISTILLERY.get()));

    /**
     * Must be called with the mod event bus during mod construction; otherwise none of these
     * holders is ever bound, and calling get() on them fails.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
