/*
 * Holds the shared state and helpers for the brewing machines: a fixed-size item list, a progress
 * counter measured against a maximum, and a flag that tells subclasses to repeat their recipe
 * lookup. Subclasses drive crafting in serverTick, while progress and maximum reach menus through
 * ContainerData and comparators as a 0 to 15 signal. Slot edits made through setStackInSlot and
 * removeStackFromSlot raise the flag and mark the block for saving. Items, progress and maximum
 * are saved and loaded here, and subclasses add their own fields after calling super.
 */
package de.seltatro.brewmania.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public abstract class BrewingBlockEntityBase extends BlockEntity implements MenuProvider {

    /**
     * Slot stacks in index order; the size is fixed by the subclass at construction, and each
     * subclass decides which slots are inputs, fuel or output.
     */
    protected final NonNullList<ItemStack> items;
    protected int progress = 0;
    /**
     * Ticks needed for one craft; subclasses replace this default in their constructors, and
     * loading may replace it again from saved data.
     */
    protected int maxProgress = 100;

    /** Flag indicating the recipe cache should be re-evaluated on next tick */
    protected boolean inventoryChanged = true;

    /**
     * Index 0 carries progress and index 1 maxProgress, so a menu can show and sync both values;
     * any other index reads 0.
     */
    protected final ContainerData containerData = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            // Writes to indices other than 0 and 1 are ignored.
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    /**
     * Every slot starts as ItemStack.EMPTY, and the list size cannot change afterwards.
     */
    protected BrewingBlockEntityBase(BlockEntityType<?> type, BlockPos pos, BlockState state, int inventorySize) {
        super(type, pos, state);
        this.items = NonNullList.withSize(inventorySize, ItemStack.EMPTY);
    }

    // --- Abstract methods ---

    /**
     * Called every server tick to process crafting logic.
     */
    public abstract void serverTick();

    /**
     * Returns the number of input slots.
     */
    public abstract int getInputSlotCount();

    /**
     * Returns the number of output slots.
     */
    public abstract int getOutputSlotCount();

    // --- Comparator output ---

    /**
     * Returns a 0-15 signal strength value based on crafting progress.
     */
    public int getComparatorOutput() {
        // A zero or negative maximum returns 0 instead of dividing by it.
        if (maxProgress <= 0) return 0;
        // Scales linearly and truncates, e.g. progress 50 of 100 gives 7.5, which becomes 7;
        // progress equal to the maximum gives 15.
        return (int) ((float) progress / maxProgress * 15.0f);
    }

    // --- Droppable inventory ---

    /**
     * Returns a SimpleContainer containing all items in this block entity.
     */
    public SimpleContainer getDroppableInventory() {
        // The container has one slot per item slot and receives the block entity's stacks in the
        // same order.
        SimpleContainer container = new SimpleContainer(items.size());
        for (int i = 0; i < items.size(); i++) {
            container.setItem(i, items.get(i));
        }
        return container;
    }

    /**
     * Drops the inventory when the block is removed; a change of facing keeps the block entity.
     */
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        // Drops every slot at the block position, whether it is an input, fuel or output.
        Containers.dropContents(level, pos, getDroppableInventory());
    }

    // --- Item handling ---

    public NonNullList<ItemStack> getItems() {
        return items;
    }

    public ContainerData getContainerData() {
        return containerData;
    }

    public ItemStack getStackInSlot(int slot) {
        return items.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        items.set(slot, stack);
        // Raising the flag makes the subclass repeat its recipe lookup on the next serverTick.
        inventoryChanged = true;
        setChanged();
    }

    public ItemStack removeStackFromSlot(int slot, int amount) {
        // ContainerHelper.removeItem splits up to amount items off the slot stack; the flag is
        // raised even when nothing was removed.
        ItemStack result = ContainerHelper.removeItem(items, slot, amount);
        inventoryChanged = true;
        setChanged();
        return result;
    }

    // --- NBT ---

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
        output.putInt("Progress", progress);
        output.putInt("MaxProgress", maxProgress);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        ContainerHelper.loadAllItems(input, items);
        progress = input.getIntOr("Progress", 0);
        // Missing keys fall back to 0 progress and a maximum of 100, not to the subclass's
        // configured time.
        maxProgress = input.getIntOr("MaxProgress", 100);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // Clients receive the block entity data in this packet when a block update is sent, as
        // markUpdated does.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    // --- Helpers ---

    protected void resetProgress() {
        this.progress = 0;
    }

    protected boolean hasFinished() {
        // Using >= also covers a maximum lowered below the current progress, e.g. by a shorter
        // recipe time in the aging barrel.
        return progress >= maxProgress;
    }

    // The output slot must be empty or hold the same item with room for the result
    protected boolean canOutput(ItemStack result, int outputSlot) {
        // e.g. 60 matching items plus a result of 5 with a stack limit of 64 gives 65 > 64, so
        // there is no room; a different item or different components also yields false.
        ItemStack output = items.get(outputSlot);
        return output.isEmpty() || (ItemStack.isSameItemSameComponents(output, result)
                && output.getCount() + result.getCount() <= output.getMaxStackSize());
    }

    // --- Fuel helpers ---

    public static boolean isFuel(ItemStack stack) {
        // Only these five items count as fuel, and an empty stack never does.
        if (stack.isEmpty()) return false;
        Item item = stack.getItem();
        return item == Items.COAL
                || item == Items.CHARCOAL
                || item == Items.COAL_BLOCK
                || item == Items.BLAZE_ROD
                || item == Items.DRIED_KELP_BLOCK;
    }

    /**
     * Coal and charcoal take the 1600 default; the method does not check isFuel, so any other item
     * also returns 1600, which is why callers test isFuel first.
     */
    public static int getFuelBurnTime(ItemStack stack) {
        Item item = stack.getItem();
        if (item == Items.COAL_BLOCK) return 16000;
        if (item == Items.BLAZE_ROD) return 2400;
        if (item == Items.DRIED_KELP_BLOCK) return 4001;
        return 1600; // Default fuel burn time
    }

    /**
     * Triggers a block update to sync the client.
     */
    protected void markUpdated() {
        setChanged();
        if (level != null) {
            // The old and new state passed are the same because only block entity data changed;
            // UPDATE_CLIENTS sends the change to clients.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }
}
