/*
 * Menu for the bottling station, with two input slots side by side and one output slot backed by
 * the block entity. Like the other station menus, the server constructor hands over the block
 * entity and its container data. The client constructor resolves the block entity from a position
 * read out of the buffer and uses a fresh two-value data holder.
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
 * Menu for the Bottling Station block.
 * Layout: 2 input slots (38,35) and (56,35), 1 output slot (116,35), player inventory.
 *
 * Slots: 0=first input, 1=second input, 2=output
 */
public class BottlingStationMenu extends BrewingMenuBase {

    public BottlingStationMenu(int containerId, Inventory playerInventory,
                               BrewingBlockEntityBase blockEntity) {
        super(ModMenuTypes.BOTTLING_STATION.get(), containerId, playerInventory,
                blockEntity, blockEntity.getContainerData());
    }

    /**
     * Client path: the buffer must hold a block position first, and the two data values start at
     * zero.
     */
    public BottlingStationMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.BOTTLING_STATION.get(), containerId, playerInventory,
                getBlockEntity(playerInventory, buf), new SimpleContainerData(2));
    }

    /**
     * Reads exactly one block position from the buffer. It fails with IllegalStateException if
     * nothing, or something other than a BrewingBlockEntityBase, sits there.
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
     * Menu slot order follows handler indexes 0, 1, 2. Only the output is added with false as its
     * last argument.
     */
    @Override
    protected void addStationSlots() {
        // Slot 0: first input
        addSlot(new SlotItemHandlerBE(blockEntity, 0, 38, 35, true));

        // Slot 1: second input
        addSlot(new SlotItemHandlerBE(blockEntity, 1, 56, 35, true));

        // Slot 2: output
        addSlot(new SlotItemHandlerBE(blockEntity, 2, 116, 35, false));
    }

    /**
     * Three, matching the slots added in addStationSlots; both must change together.
     */
    @Override
    protected int getStationSlotCount() {
        return 3;
    }
}
