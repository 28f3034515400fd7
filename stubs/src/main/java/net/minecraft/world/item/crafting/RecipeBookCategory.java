// Stand-in for the host type net.minecraft.world.item.crafting.RecipeBookCategory.
package net.minecraft.world.item.crafting;

public final class RecipeBookCategory {
}
