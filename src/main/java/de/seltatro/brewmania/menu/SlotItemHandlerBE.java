package de.seltatro.brewmania.menu;

import de.seltatro.brewmania.blockentity.BrewingBlockEntityBase;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * A container slot that proxies to a single slot of a {@link BrewingBlockEntityBase}.
 *
 * <p>The slot's {@code Slot#mayPlace} delegates to a per-slot predicate so the
 * slot can be used for filtering what may be inserted.</p>
 */
public class SlotItemHandlerBE extends Slot {

    private final BrewingBlockEntityBase blockEntity;
    private final int beSlot;
    private final Predicate<ItemStack> insertPredicate;

    /** Placeholder container — every slot's actual backing store is the block entity. */
    private static final Container DUMMY = new SimpleContainer(0);

    public SlotItemHandlerBE(BrewingBlockEntityBase blockEntity, int slotIndex, int x, int y, boolean insertAllowed) {
        // Fixed answer for every stack: true makes an open slot, false makes an output-only slot.
        this(blockEntity, slotIndex, x, y, s -> insertAllowed);
    }

    public SlotItemHandlerBE(BrewingBlockEntityBase blockEntity, int slotIndex, int x, int y, Predicate<ItemStack> insertPredicate) {
        // The slot index doubles as the block entity slot, so the index passed to Slot and beSlot
        // are always the same number.
        super(DUMMY, slotIndex, x, y);
        this.blockEntity = blockEntity;
        this.beSlot = slotIndex;
        this.insertPredicate = insertPredicate;
    }

    @Override
    public ItemStack getItem() {
        return blockEntity.getStackInSlot(beSlot);
    }

    @Override
    public void set(ItemStack stack) {
        blockEntity.setStackInSlot(beSlot, stack);
        // Marks the block entity dirty so the new contents get saved.
        setChanged();
    }

    @Override
    public ItemStack remove(int amount) {
        return blockEntity.removeStackFromSlot(beSlot, amount);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return insertPredicate.test(stack);
    }

    @Override
    public int getMaxStackSize() {
        // Fixed cap of 64 whatever the block entity's own limit is; the per-stack overload below
        // lowers it further.
        return 64;
    }

    @Override
    public boolean mayPickup(Player player) {
        return true;
    }

    @Override
    public void setChanged() {
        blockEntity.setChanged();
    }

    @Override
    public boolean hasItem() {
        // Reads through getItem, so it tracks the block entity and never the empty DUMMY
        // container.
        return !getItem().isEmpty();
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        // For example, an item that stacks to 16 gives min(64, 16) = 16.
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }
}
