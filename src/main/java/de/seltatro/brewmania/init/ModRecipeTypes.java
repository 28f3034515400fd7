/*
 * Registers the brewing station recipe type and its serializer in the "brewmania" namespace
 * through two deferred registers, both of which register attaches to the mod event bus.
 */
package de.seltatro.brewmania.init;

import de.seltatro.brewmania.BrewMania;
import de.seltatro.brewmania.recipe.BrewingStationRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "brewmania");

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "brewmania");

    /**
     * RecipeType.simple gives a type identified by the same brewmania:brewing_station id that the
     * entry is registered under.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<BrewingStationRecipe>> BREWING_STATION =
            RECIPE_TYPES.register("brewing_station",
                    () -> RecipeType.simple(BrewMania.id("brewing_station")));

    /**
     * Pairs the recipe's codec, which reads recipe JSON from data packs, with its stream codec,
     * which syncs recipes over the network.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<BrewingStationRecipe>> BREWING_STATION_SERIALIZER =
            RECIPE_SERIALIZERS.register("brewing_station",
                    () -> new RecipeSerializer<>(BrewingStationRecipe.CODEC, BrewingStationRecipe.STREAM_CODEC));

    public static void register(IEventBus modEventBus) {
        // Each register is attached separately, and a register left off the bus registers nothing.
        RECIPE_TYPES.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
    }
}
