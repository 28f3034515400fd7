/*
 * Menu for the distillery, with an input above a fuel slot and an output to the right, all backed
 * by the block entity. On the server the menu is built directly from the block entity and its
 * container data. On the client a block position read from the buffer locates the block entity,
 * and a new holder of two data values is used.
 */
package de.seltatro.brewmania.menu;

import de.seltatro.brewmania.blockentity.BrewingBlockEntityBase;
import de.seltatro.brewmania.init.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Menu for the Distillery block.
 * Layout: 1 input slot, 1 fuel slot, 1 output slot (116,35), player inventory.
 */
public class DistilleryMenu extends BrewingMenuBase {

    public DistilleryMenu(int containerId, Inventory playerInventory,
                          BrewingBlockEntityBase blockEntity) {
        super(ModMenuTypes.DISTILLERY.get(), containerId, playerInventory,
                blockEntity, blockEntity.getContainerData());
    }

    /**
     * Client path: the buffer must hold a block position first, and the two data values start at
     * zero.
     */
    public DistilleryMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.DISTILLERY.get(), containerId, playerInventory,
                getBlockEntity(playerInventory, buf), new SimpleContainerData(2));
    }

    /**
     * Reads one block position and throws IllegalStateException when the block entity there is
     * missing or not a BrewingBlockEntityBase.
     */
    private static BrewingBlockEntityBase getBlockEntity(Inventory playerInventory, FriendlyByteBuf buf) {
        BlockPos pos = buf.readBlockPos();
        BlockEntity be = playerInventory.player.level().getBlockEntity(pos);
        if (be instanceof BrewingBlockEntityBase brewingBE) {
            return brewingBE;
        }
        throw new IllegalStateException("Block entity not found at " + pos);
    }

    /**
     * Handler index 1 is the fuel slot here, unlike the brew kettle where fuel is index 2. It gets
     * BrewingBlockEntityBase::isFuel in place of the input or output flag.
     */
    @Override
    protected void addStationSlots() {
        // Slot 0: input (top)
        addSlot(new SlotItemHandlerBE(blockEntity, 0, 56, 17, true));

        // Slot 1: fuel input (bottom)
        addSlot(new SlotItemHandlerBE(blockEntity, 1, 56, 53,
                BrewingBlockEntityBase::isFuel));

        // Slot 2: output
        addSlot(new SlotItemHandlerBE(blockEntity, 2, 116, 35, false));
    }

    /**
     * Three slots, matching addStationSlots; change both together.
     */
    @Override
    protected int getStationSlotCount() {
        return 3;
    }
}
