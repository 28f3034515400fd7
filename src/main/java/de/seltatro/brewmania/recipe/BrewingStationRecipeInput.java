/*
 * Holds the two stacks and the station name that a brewing recipe is matched against. Index 0 is
 * primary and index 1 is secondary; any other index yields an empty stack.
 */
package de.seltatro.brewmania.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record BrewingStationRecipeInput(ItemStack primary, ItemStack secondary, String station) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return switch (index) {
            case 0 -> primary;
            case 1 -> secondary;
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public int size() {
        return 2;
    }
}
