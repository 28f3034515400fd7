/*
 * Defines a recipe for one named brewing station: a required primary ingredient, an optional
 * secondary ingredient, a result template and a processing time. CODEC reads it from data files,
 * and STREAM_CODEC sends the same five fields to clients. Matching checks the station string
 * first, then the ingredients. Assembling ignores the input and builds a fresh stack from the
 * template. The recipe opts out of recipe book placement, grouping and unlock notifications.
 */
package de.seltatro.brewmania.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import de.seltatro.brewmania.init.ModRecipeTypes;

import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public record BrewingStationRecipe(
        String station,
        Ingredient primaryIngredient,
        Optional<Ingredient> secondaryIngredient,
        ItemStackTemplate result,
        int processingTime
) implements Recipe<BrewingStationRecipeInput> {

    /**
     * The field names here are the keys in the recipe data file; an absent secondary_ingredient
     * becomes Optional.empty() and an absent processing_time becomes 200.
     */
    public static final MapCodec<BrewingStationRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("station").forGetter(BrewingStationRecipe::station),
            Ingredient.CODEC.fieldOf("primary_ingredient").forGetter(BrewingStationRecipe::primaryIngredient),
            Ingredient.CODEC.optionalFieldOf("secondary_ingredient").forGetter(BrewingStationRecipe::secondaryIngredient),
            ItemStackTemplate.CODEC.fieldOf("result").forGetter(BrewingStationRecipe::result),
            Codec.INT.optionalFieldOf("processing_time", 200).forGetter(BrewingStationRecipe::processingTime)
    ).apply(instance, BrewingStationRecipe::new));

    /**
     * Fields are encoded in constructor order, and the decoder passes them back in that order.
     * Unlike CODEC, processing time has no default here and is always written.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BrewingStationRecipe> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            BrewingStationRecipe::station,
            Ingredient.CONTENTS_STREAM_CODEC,
            BrewingStationRecipe::primaryIngredient,
            Ingredient.OPTIONAL_CONTENTS_STREAM_CODEC,
            BrewingStationRecipe::secondaryIngredient,
            ItemStackTemplate.STREAM_CODEC,
            BrewingStationRecipe::result,
            ByteBufCodecs.INT,
            BrewingStationRecipe::processingTime,
            BrewingStationRecipe::new
    );

    @Override
    public boolean matches(BrewingStationRecipeInput input, Level level) {
        // Station names are compared with exact, case-sensitive equality, so identical items in a
        // different station never match.
        if (!station.equals(input.station())) {
            return false;
        }
        boolean primaryMatch = primaryIngredient.test(input.primary());
        // With no secondary ingredient, any secondary stack is accepted, including an empty one;
        // for example, a recipe with only a primary ingredient matches when only the primary slot
        // is filled.
        boolean secondaryMatch = secondaryIngredient.isEmpty() || secondaryIngredient.get().test(input.secondary());
        return primaryMatch && secondaryMatch;
    }

    @Override
    public ItemStack assemble(BrewingStationRecipeInput input) {
        // Each call creates a new stack from the template, so callers may modify the returned
        // stack without touching the recipe.
        return this.result.create();
    }

    @Override
    public PlacementInfo placementInfo() {
        // NOT_PLACEABLE keeps the recipe book from trying to move ingredients into the station's
        // slots.
        return PlacementInfo.NOT_PLACEABLE;
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        return RecipeBookCategories.CRAFTING_MISC;
    }

    @Override
    public String group() {
        return "";
    }

    @Override
    public boolean showNotification() {
        return false;
    }

    @Override
    public RecipeSerializer<? extends BrewingStationRecipe> getSerializer() {
        return ModRecipeTypes.BREWING_STATION_SERIALIZER.get();
    }

    @Override
    public RecipeType<? extends BrewingStationRecipe> getType() {
        return ModRecipeTypes.BREWING_STATION.get();
    }
}
