/*
 * Menu for the fermentation tank, with one input and one output slot on the block entity. The
 * server constructor uses the block entity's container data. The client constructor finds the
 * block entity at a position read from the buffer and gives the menu two data values that start at
 * zero. Slots are added through the BrewingMenuBase hooks below.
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
 * Menu for the Fermentation Tank block.
 * Layout: 1 input slot (56,35), 1 output slot (116,35), player inventory.
 */
public class FermentationTankMenu extends BrewingMenuBase {

    public FermentationTankMenu(int containerId, Inventory playerInventory,
                                BrewingBlockEntityBase blockEntity) {
        super(ModMenuTypes.FERMENTATION_TANK.get(), containerId, playerInventory,
                blockEntity, blockEntity.getContainerData());
    }

    /**
     * Client path: the buffer must hold a block position first, and a new two-value data holder is
     * used.
     */
    public FermentationTankMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.FERMENTATION_TANK.get(), containerId, playerInventory,
                getBlockEntity(playerInventory, buf), new SimpleContainerData(2));
    }

    /**
     * Throws IllegalStateException if the read position holds no BrewingBlockEntityBase, which
     * stops the menu from opening.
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
     * Handler index 0 is the input with true, and index 1 is the output with false.
     */
    @Override
    protected void addStationSlots() {
        // Input
        addSlot(new SlotItemHandlerBE(blockEntity, 0, 56, 35, true));

        // Output
        addSlot(new SlotItemHandlerBE(blockEntity, 1, 116, 35, false));
    }

    /**
     * Two, the count of slots added in addStationSlots; keep them equal.
     */
    @Override
    protected int getStationSlotCount() {
        return 2;
    }
}
