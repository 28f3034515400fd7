/*
 * Writes client item models and item definitions for the mod's items during data generation. run
 * walks three groups: registered items with one flat texture each, four drinks with their own base
 * and overlay textures, and seven intermediates that share one base and overlay pair. Each item
 * gets models/item/<name>.json plus an items/<name>.json definition pointing back to
 * brewmania:item/<name>, with paths resolved from the PackOutput given to the constructor. run
 * returns one future that finishes once every write has finished.
 */
package de.seltatro.brewmania.datagen;

import com.google.gson.JsonObject;

import de.seltatro.brewmania.init.ModItems;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Generates item model JSON files at build time.
 * Flat items use "minecraft:item/generated" parent.
 */
public class ModItemModelProvider implements DataProvider {

    private final PackOutput output;

    public ModItemModelProvider(PackOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Holds the future of every write so the combined result waits for all files.
        List<CompletableFuture<?>> futures = new ArrayList<>();

        // --- Simple generated items (flat 2D textures) ---
        List<DeferredItem<?>> simpleItems = List.of(
                // Ingredients: seeds, raw materials
                ModItems.HOPS_SEEDS, ModItems.GRAPE_SEEDS,
                ModItems.MALT, ModItems.WORT, ModItems.HOPS, ModItems.GRAPES,

                // Base brew items
                ModItems.PILS_BREW, ModItems.WEIZEN_BREW, ModItems.STOUT_BREW, ModItems.IPA_BREW,

                // Must items
                ModItems.RED_WINE_MUST, ModItems.WHITE_WINE_MUST, ModItems.FRUIT_WINE_MUST,
                ModItems.CLASSIC_MEAD_MUST, ModItems.SPICED_MEAD_MUST,

                // Wash items
                ModItems.WHISKY_WASH, ModItems.VODKA_WASH, ModItems.FRUIT_BRANDY_WASH, ModItems.RUM_WASH,

                // Fermented items
                ModItems.FERMENTED_PILS, ModItems.FERMENTED_WEIZEN, ModItems.FERMENTED_STOUT, ModItems.FERMENTED_IPA,
                ModItems.FERMENTED_RED_WINE, ModItems.FERMENTED_WHITE_WINE, ModItems.FERMENTED_FRUIT_WINE,
                ModItems.FERMENTED_CLASSIC_MEAD, ModItems.FERMENTED_SPICED_MEAD,
                ModItems.FERMENTED_WHISKY, ModItems.FERMENTED_VODKA, ModItems.FERMENTED_FRUIT_BRANDY, ModItems.FERMENTED_RUM,

                // Aged items
                ModItems.AGED_PILS, ModItems.AGED_WEIZEN, ModItems.AGED_STOUT, ModItems.AGED_IPA,
                ModItems.AGED_RED_WINE, ModItems.AGED_WHITE_WINE, ModItems.AGED_FRUIT_WINE,
                ModItems.AGED_CLASSIC_MEAD, ModItems.AGED_SPICED_MEAD,

                // Distilled items
                ModItems.DISTILLED_WHISKY, ModItems.DISTILLED_VODKA, ModItems.DISTILLED_FRUIT_BRANDY, ModItems.DISTILLED_RUM,

                // Aged spirits
                ModItems.AGED_WHISKY, ModItems.AGED_VODKA, ModItems.AGED_FRUIT_BRANDY, ModItems.AGED_RUM,

                // Glasses and bottles
                ModItems.BEER_MUG, ModItems.WINE_GLASS, ModItems.SHOT_GLASS, ModItems.BOTTLE,
                // Finished drinks
                ModItems.PILS, ModItems.WEIZEN, ModItems.STOUT, ModItems.IPA,
                ModItems.RED_WINE, ModItems.WHITE_WINE, ModItems.FRUIT_WINE,
                ModItems.CLASSIC_MEAD, ModItems.SPICED_MEAD,
                ModItems.WHISKY, ModItems.VODKA, ModItems.FRUIT_BRANDY, ModItems.RUM
        );

        for (DeferredItem<?> item : simpleItems) {
            // The texture name equals the registry id path, so an item with id path x gets layer0
            // brewmania:item/x, and the texture file must carry that name.
            String name = item.getId().getPath();
            futures.add(saveItemModel(cache, name, generatedItemModel(name)));
            futures.add(saveItemDefinition(cache, name, itemModelDefinition("brewmania:item/" + name)));
        }

        // --- Two-layer items (base + overlay) ---
        List<String[]> twoLayerDrinks = List.of(
                // {item_name, base_texture, overlay_texture}
                new String[]{"custom_beer", "custom_beer_base", "custom_beer_overlay"},
                new String[]{"custom_wine", "custom_wine_base", "custom_wine_overlay"},
                new String[]{"custom_spirit", "custom_spirit_base", "custom_spirit_overlay"},
                new String[]{"custom_bottle_drink", "custom_bottle_drink_base", "custom_bottle_drink_overlay"}
        );

        // Each array is read by position: index 0 names the files, index 1 becomes layer0 and
        // index 2 becomes layer1. An array with fewer than three entries would throw
        // ArrayIndexOutOfBoundsException here.
        for (String[] entry : twoLayerDrinks) {
            futures.add(saveItemModel(cache, entry[0], twoLayerItemModel(entry[1], entry[2])));
            futures.add(saveItemDefinition(cache, entry[0], itemModelDefinition("brewmania:item/" + entry[0])));
        }

        // These items have no textures of their own. All seven models are identical, with layer0
        // custom_intermediate_base and layer1 custom_intermediate_overlay, and they differ only in
        // file name.
        List<String> intermediates = List.of(
                "custom_brew", "custom_must", "custom_wash", "custom_fermented",
                "custom_aged", "custom_distilled", "custom_aged_spirit"
        );

        for (String name : intermediates) {
            futures.add(saveItemModel(cache, name, twoLayerItemModel("custom_intermediate_base", "custom_intermediate_overlay")));
            futures.add(saveItemDefinition(cache, name, itemModelDefinition("brewmania:item/" + name)));
        }

        // allOf completes when every write completes, and completes exceptionally if any write
        // fails.
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    private JsonObject twoLayerItemModel(String baseTexture, String overlayTexture) {
        JsonObject json = new JsonObject();
        // item/generated turns each layer texture into a flat sprite; layer1 is drawn over layer0,
        // so the overlay sits on top of the base.
        json.addProperty("parent", "minecraft:item/generated");
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", "brewmania:item/" + baseTexture);
        textures.addProperty("layer1", "brewmania:item/" + overlayTexture);
        json.add("textures", textures);
        return json;
    }

    private JsonObject generatedItemModel(String itemName) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:item/generated");
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", "brewmania:item/" + itemName);
        json.add("textures", textures);
        return json;
    }

    /**
     * Same definition shape as the block provider's: type minecraft:model plus a model path. Every
     * call in this file passes brewmania:item/<name>.
     */
    private JsonObject itemModelDefinition(String modelPath) {
        JsonObject json = new JsonObject();
        JsonObject model = new JsonObject();
        model.addProperty("type", "minecraft:model");
        model.addProperty("model", modelPath);
        json.add("model", model);
        return json;
    }

    /**
     * Definitions go to the items folder and models to models/item; name is the file name without
     * its .json extension.
     */
    private CompletableFuture<?> saveItemDefinition(CachedOutput cache, String name, JsonObject json) {
        Path path = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
                .resolve("brewmania").resolve("items").resolve(name + ".json");
        return DataProvider.saveStable(cache, json, path);
    }

    private CompletableFuture<?> saveItemModel(CachedOutput cache, String name, JsonObject json) {
        Path path = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
                .resolve("brewmania").resolve("models").resolve("item").resolve(name + ".json");
        // saveStable writes through the cache, which lets files whose content is unchanged be
        // skipped between runs.
        return DataProvider.saveStable(cache, json, path);
    }

    @Override
    public String getName() {
        // Identifies this provider in data-generation output.
        return "BrewMania Item Models";
    }

}
