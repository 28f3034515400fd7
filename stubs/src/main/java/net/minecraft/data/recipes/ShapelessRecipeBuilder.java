// Stand-in for the host type net.minecraft.data.recipes.ShapelessRecipeBuilder (unlock criteria are not written).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class ShapelessRecipeBuilder {
    private final JsonObject json;
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) {
        json = RecipeOutput.crafting("minecraft:crafting_shapeless", category, result, 1);
        json.add("ingredients", ingredients);
    }

    public static ShapelessRecipeBuilder shapeless(HolderLookup.RegistryLookup<Item> items, RecipeCategory category, ItemLike result) {
        return new ShapelessRecipeBuilder(category, result);
    }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return this;
    }

    public ShapelessRecipeBuilder unlockedBy(String name, Criterion criterion) {
        // Ignores the criterion, and save skips the game's check that at least one unlock
        // criterion was given.
        return this;
    }

    public void save(RecipeOutput output) {
        output.saveCrafting(json);
    }
}
