// Stand-in for the host type net.minecraft.world.item.crafting.RecipeBookCategories.
package net.minecraft.world.item.crafting;

public final class RecipeBookCategories {
    /**
     * Only one of the host's categories exists here.
     */
    public static final RecipeBookCategory CRAFTING_MISC = new RecipeBookCategory();

    private RecipeBookCategories() {
    }
}
