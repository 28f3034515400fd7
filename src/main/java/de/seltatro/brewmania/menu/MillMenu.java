/*
 * Menu for the mill, with one input and one output slot backed by the block entity. The server
 * constructor passes the block entity and its container data straight on. The client constructor
 * finds the block entity at a position read from the buffer and uses two data values that start at
 * zero. Station slots are added through the addStationSlots hook.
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
 * Menu for the Mill block.
 * Layout: 1 input slot (56,35), 1 output slot (116,35), player inventory.
 */
public class MillMenu extends BrewingMenuBase {

    public MillMenu(int containerId, Inventory playerInventory,
                    BrewingBlockEntityBase blockEntity) {
        super(ModMenuTypes.MILL.get(), containerId, playerInventory,
                blockEntity, blockEntity.getContainerData());
    }

    /**
     * Client path: the buffer must hold a block position first, and the two data values start at
     * zero.
     */
    public MillMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.MILL.get(), containerId, playerInventory,
                getBlockEntity(playerInventory, buf), new SimpleContainerData(2));
    }

    /**
     * Throws IllegalStateException naming the position when the block entity there is absent or
     * not a BrewingBlockEntityBase.
     */
    private static BrewingBlockEntityBase getBlockEntity(Inventory playerInventory, FriendlyByteBuf buf) {
        BlockPos pos = buf.readBlockPos();
        BlockEntity be = playerInventory.player.level().getBlockEntity(pos);
        if (be instanceof BrewingBlockEntityBase brewingBE) {
            return brewingBE;
        }
        throw new IllegalStateException("Block entity at " + pos + " is not a BrewingBlockEntityBase");
    }

    /**
     * Handler slot 0 is added with true, slot 1 with false, in that order.
     */
    @Override
    protected void addStationSlots() {
        // Slot 0: input
        addSlot(new SlotItemHandlerBE(blockEntity, 0, 56, 35, true));

        // Slot 1: output
        addSlot(new SlotItemHandlerBE(blockEntity, 1, 116, 35, false));
    }

    /**
     * Two, matching the slots added in addStationSlots; keep both in step.
     */
    @Override
    protected int getStationSlotCount() {
        return 2;
    }
}
