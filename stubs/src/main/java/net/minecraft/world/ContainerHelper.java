// Stand-in for the host type net.minecraft.world.ContainerHelper.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Saves all slots, empty ones too, by position, where the game saves only filled slots with their
 * index.
 */
public final class ContainerHelper {
    private ContainerHelper() {
    }

    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && amount > 0
                ? items.get(slot).split(amount) : ItemStack.EMPTY;
    }

    /** Saves a copy of every slot under "Items". */
    public static void saveAllItems(ValueOutput output, List<ItemStack> items) {
        output.store("Items", new ArrayList<>(items.stream().map(ItemStack::copy).toList()));
    }

    public static void loadAllItems(ValueInput input, List<ItemStack> items) {
        input.read("Items", List.class).ifPresent(saved -> {
            for (int i = 0; i < items.size(); i++) {
                items.set(i, i < saved.size() ? ((ItemStack) saved.get(i)).copy() : ItemStack.EMPTY);
            }
        });
    }
}
