/*
 * Menu for the brew kettle, which puts four block-entity slots on screen: two inputs, a fuel slot
 * and an output. The fuel slot is the one that takes a fuel check rather than a boolean. The
 * server constructor passes the block entity and its container data. The client constructor looks
 * the block entity up from a position read out of the buffer and starts with two zeroed data
 * values.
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
 * Menu for the Brew Kettle block.
 * Layout: 2 input slots, 1 fuel slot, 1 output slot (116,35), player inventory.
 */
public class BrewKettleMenu extends BrewingMenuBase {

    public BrewKettleMenu(int containerId, Inventory playerInventory,
                          BrewingBlockEntityBase blockEntity) {
        super(ModMenuTypes.BREW_KETTLE.get(), containerId, playerInventory,
                blockEntity, blockEntity.getContainerData());
    }

    /**
     * Client path: the buffer must hold a block position first, and container data begins as two
     * zeros.
     */
    public BrewKettleMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.BREW_KETTLE.get(), containerId, playerInventory,
                getBlockEntity(playerInventory, buf), new SimpleContainerData(2));
    }

    /**
     * If no BrewingBlockEntityBase is at the read position, IllegalStateException is thrown and
     * the menu is never created.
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
     * The four handler slots are added in index order: two inputs on the top row, fuel under the
     * first input, and the output to the right. The fuel slot receives the
     * BrewingBlockEntityBase::isFuel method reference where the others receive a boolean.
     */
    @Override
    protected void addStationSlots() {
        // Slot 0: first input
        addSlot(new SlotItemHandlerBE(blockEntity, 0, 38, 17, true));

        // Slot 1: second input
        addSlot(new SlotItemHandlerBE(blockEntity, 1, 56, 17, true));

        // Slot 2: fuel input
        addSlot(new SlotItemHandlerBE(blockEntity, 2, 38, 53,
                BrewingBlockEntityBase::isFuel));

        // Slot 3: output
        addSlot(new SlotItemHandlerBE(blockEntity, 3, 116, 35, false));
    }

    /**
     * Four, one per addSlot call in addStationSlots; keep the two in step.
     */
    @Override
    protected int getStationSlotCount() {
        return 4;
    }
}
