/*
 * Collects the parts of a brewing-station recipe through chained calls and writes it to a data
 * generation output under the brewmania namespace. create fixes the station, primary ingredient
 * and result. secondaryIngredient and processingTime optionally adjust the rest before save builds
 * the recipe.
 */
package de.seltatro.brewmania.datagen;

import de.seltatro.brewmania.recipe.BrewingStationRecipe;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class BrewingStationRecipeBuilder {

    private final String station;
    private final Ingredient primaryIngredient;
    private Optional<Ingredient> secondaryIngredient = Optional.empty();
    private final ItemStackTemplate result;
    /**
     * Default in ticks when processingTime is never called; the fermentation tank uses its
     * configured time instead when this is zero or less.
     */
    private int processingTime = 200;

    private BrewingStationRecipeBuilder(String station, Ingredient primaryIngredient, ItemStackTemplate result) {
        this.station = station;
        this.primaryIngredient = primaryIngredient;
        this.result = result;
    }

    public static BrewingStationRecipeBuilder create(String station, ItemLike primaryIngredient, ItemLike result) {
        // The result template is built from the item only.
        return new BrewingStationRecipeBuilder(
                station,
                Ingredient.of(primaryIngredient),
                new ItemStackTemplate(result.asItem())
        );
    }

    public BrewingStationRecipeBuilder secondaryIngredient(ItemLike item) {
        this.secondaryIngredient = Optional.of(Ingredient.of(item));
        return this;
    }

    public BrewingStationRecipeBuilder processingTime(int ticks) {
        this.processingTime = ticks;
        return this;
    }

    public void save(RecipeOutput output, String name) {
        BrewingStationRecipe recipe = new BrewingStationRecipe(
                station, primaryIngredient, secondaryIngredient, result, processingTime
        );
        // The key's path is the given name, so each recipe needs its own name within brewmania.
        var key = ResourceKey.create(Registries.RECIPE,
                Identifier.fromNamespaceAndPath("brewmania", name));
        output.accept(key, recipe, null);
    }
}
