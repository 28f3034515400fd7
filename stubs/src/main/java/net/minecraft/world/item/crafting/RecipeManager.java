// Stand-in for the host type net.minecraft.world.item.crafting.RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.Optional;

import net.minecraft.world.level.Level;

/** The server's loaded recipes; a lookup returns the first recipe of the type, in id order, that matches. */
public class RecipeManager {
    private RecipeMap recipes = RecipeMap.EMPTY;

    public void replaceRecipes(RecipeMap recipes) {
        this.recipes = recipes;
    }

    public RecipeMap recipeMap() {
        return recipes;
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return recipes.byType(type).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
    }
}
