// Stand-in for the host type net.minecraft.data.recipes.RecipeCategory: the two the mod uses.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    DECORATIONS, MISC;

    /** The crafting recipe book category; "misc" for both. */
    String craftingCategory() {
        return "misc";
    }
}
