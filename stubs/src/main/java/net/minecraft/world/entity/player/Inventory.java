// Stand-in for the host type net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/** The player's 36 slots: 0 to 8 are the hotbar, 9 to 35 the main inventory. */
public class Inventory extends SimpleContainer {
    public static final int INVENTORY_SIZE = 36;

    public final Player player;
    private final NonNullList<ItemStack> items;
    /**
     * Always 0 in this stub, which has no way to change the selected hotbar slot.
     */
    private int selected;

    public Inventory(Player player) {
        this(player, NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY));
    }

    /** An inventory over existing slots, as the client's copy of the server's inventory. */
    public Inventory(Player player, NonNullList<ItemStack> items) {
        super(items);
        this.player = player;
        this.items = items;
    }

    public NonNullList<ItemStack> getNonEquipmentItems() {
        return items;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public ItemStack getSelectedItem() {
        return items.get(selected);
    }

    /** Merges into matching stacks, then fills empty slots; true when the whole stack was stored. */
    public boolean add(ItemStack stack) {
        // Goes by slot order only, unlike Minecraft, which merges into the selected slot first.
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
            }
        }
        return stack.isEmpty();
    }

    public int countItem(net.minecraft.world.item.Item item) {
        return items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }
}
