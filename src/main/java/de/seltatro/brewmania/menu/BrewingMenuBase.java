package de.seltatro.brewmania.menu;

import de.seltatro.brewmania.blockentity.BrewingBlockEntityBase;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Shared menu for the stations: the station's own slots come first, then the player's 27
 * inventory slots and 9 hotbar slots, and the two synced values progress and maxProgress.
 */
public abstract class BrewingMenuBase extends AbstractContainerMenu {

    protected final BrewingBlockEntityBase blockEntity;
    private final ContainerData data;

    protected BrewingMenuBase(MenuType<?> menuType, int containerId, Inventory playerInventory,
                              BrewingBlockEntityBase blockEntity, ContainerData data) {
        super(menuType, containerId);
        this.blockEntity = blockEntity;
        this.data = data;

        // Station slots must come first: quickMoveStack treats indices below getStationSlotCount
        // as the station's.
        addStationSlots();
        addPlayerInventory(playerInventory);
        // Registers progress and maxProgress as data indices 0 and 1, which getProgressPercent
        // reads.
        addDataSlots(data);
    }

    /**
     * Adds the station's slots; their number must equal getStationSlotCount.
     */
    protected abstract void addStationSlots();

    protected abstract int getStationSlotCount();

    private void addPlayerInventory(Inventory playerInventory) {
        // Inventory rows use player slots 9-35, the hotbar below them slots 0-8.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Row 1, column 2 is player slot 2 + 9 + 9 = 20, drawn at x 44, y 102.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar sits 4 pixels below the last row: 84 + 3 * 18 + 4 = 142.
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Progress as a fraction from 0 to 1; 0 while maxProgress is 0.
     */
    public float getProgressPercent() {
        int progress = data.get(0);
        int maxProgress = data.get(1);
        // Progress 30 of 60 gives 0.5.
        return maxProgress != 0 ? (float) progress / maxProgress : 0.0F;
    }

    /**
     * Shift-click: a station stack goes to the player's slots, a player stack to the first station
     * slots before the output that accept it.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        // The copy keeps the count from before the move, for the returned stack and the check
        // below.
        ItemStack original = stack.copy();
        int stationSlots = getStationSlotCount();

        if (index < stationSlots) {
            // The station stack fills the 36 player slots starting from the last hotbar slot.
            if (!moveItemStackTo(stack, stationSlots, stationSlots + 36, true)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 0, stationSlots - blockEntity.getOutputSlotCount(), false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // Nothing moved, so EMPTY ends the shift-click.
        if (stack.getCount() == original.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu closes once the block entity is removed or the player is too far from it.
        return Container.stillValidBlockEntity(blockEntity, player);
    }
}
