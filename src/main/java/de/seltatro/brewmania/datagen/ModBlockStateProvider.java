/*
 * Writes the client resource-pack JSON for the mod's blocks during data generation: block states,
 * block models, item models and item definitions, all under the resource-pack folder's brewmania
 * directory. run builds each JsonObject with a small builder method and passes it to one of four
 * save methods. Each save method resolves a fixed subfolder from the PackOutput given to the
 * constructor, which is the only state they share, and returns the write's future. run collects
 * those futures, so its result finishes only once every file has been written.
 */
package de.seltatro.brewmania.datagen;

import com.google.gson.JsonObject;

import de.seltatro.brewmania.block.BrewingStationBlock;
import de.seltatro.brewmania.init.ModBlocks;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Generates block state and model JSON files at build time.
 */
public class ModBlockStateProvider implements DataProvider {

    /**
     * Root of the generated pack; each save method resolves its target path from this output's
     * resource-pack folder.
     */
    private final PackOutput output;

    public ModBlockStateProvider(PackOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Holds the future of every write so that run can report completion only after all of
        // them.
        List<CompletableFuture<?>> futures = new ArrayList<>();

        // --- Brewing stations (horizontal facing, 4 directions with y-rotation) ---
        List<DeferredBlock<? extends BrewingStationBlock>> stations = List.of(
                ModBlocks.MILL, ModBlocks.MASH_TUN, ModBlocks.BREW_KETTLE,
                ModBlocks.FERMENTATION_TANK, ModBlocks.AGING_BARREL,
                ModBlocks.BOTTLING_STATION, ModBlocks.DISTILLERY
        );

        // Each station gets three files: a block state with four facing variants, an item model
        // whose parent is the block model, and an item definition that points directly at
        // brewmania:block/<name> rather than at that item model.
        for (DeferredBlock<? extends BrewingStationBlock> station : stations) {
            // The registry id path serves as file name and model name alike, e.g. an id path of x
            // gives blockstates/x.json, models/item/x.json and items/x.json.
            String name = station.getId().getPath();
            futures.add(saveBlockState(cache, name, horizontalFacingBlockState(name)));
            futures.add(saveItemModel(cache, name, blockItemModel(name)));
            futures.add(saveItemDefinition(cache, name, itemModelDefinition("brewmania:block/" + name)));
        }

        // --- Trellis (cross model) ---
        futures.add(saveBlockState(cache, "trellis", simpleBlockState("trellis")));
        // Unlike the stations, the trellis gets its block model written here, using the cross
        // parent with the texture brewmania:block/trellis.
        futures.add(saveBlockModel(cache, "trellis", crossModel("trellis")));
        futures.add(saveItemModel(cache, "trellis", blockItemModel("trellis")));
        futures.add(saveItemDefinition(cache, "trellis", itemModelDefinition("brewmania:block/trellis")));

        // --- Hops crop (4 stages) ---
        futures.addAll(cropBlockState(cache, "hops_crop", "hops_crop_stage", 4));

        // --- Grape vine (4 stages) ---
        futures.addAll(cropBlockState(cache, "grape_vine", "grape_vine_stage", 4));

        // allOf completes when every write completes, and completes exceptionally if any write
        // fails, so a single failed file fails the whole provider.
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    // --- Blockstate builders ---

    private JsonObject horizontalFacingBlockState(String blockName) {
        // All four facings use one model with a y rotation in degrees: north 0 (property omitted),
        // east 90, south 180, west 270. The model is therefore authored facing north and turned
        // clockwise, seen from above, for the other directions.
        JsonObject json = new JsonObject();
        JsonObject variants = new JsonObject();
        String model = "brewmania:block/" + blockName;

        JsonObject north = new JsonObject();
        north.addProperty("model", model);
        variants.add("facing=north", north);

        JsonObject south = new JsonObject();
        south.addProperty("model", model);
        south.addProperty("y", 180);
        variants.add("facing=south", south);

        JsonObject east = new JsonObject();
        east.addProperty("model", model);
        east.addProperty("y", 90);
        variants.add("facing=east", east);

        JsonObject west = new JsonObject();
        west.addProperty("model", model);
        west.addProperty("y", 270);
        variants.add("facing=west", west);

        json.add("variants", variants);
        return json;
    }

    private JsonObject simpleBlockState(String blockName) {
        // Produces a block state with a single variant, stored under an empty key, that points at
        // brewmania:block/<name>.
        JsonObject json = new JsonObject();
        JsonObject variants = new JsonObject();
        JsonObject entry = new JsonObject();
        entry.addProperty("model", "brewmania:block/" + blockName);
        variants.add("", entry);
        json.add("variants", variants);
        return json;
    }

    private List<CompletableFuture<?>> cropBlockState(CachedOutput cache, String blockName, String texturePrefix, int stages) {
        // One block-state file maps each age value to a stage model named prefix plus index with
        // no separator. For example, hops_crop_stage with 4 stages gives age=0 to age=3, pointing
        // at brewmania:block/hops_crop_stage0 to hops_crop_stage3. Variants exist only for ages 0
        // to stages-1; with 0 stages the variants object stays empty and no stage models are
        // written.
        List<CompletableFuture<?>> futures = new ArrayList<>();

        JsonObject json = new JsonObject();
        JsonObject variants = new JsonObject();
        for (int i = 0; i < stages; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("model", "brewmania:block/" + texturePrefix + i);
            variants.add("age=" + i, entry);
        }
        json.add("variants", variants);
        futures.add(saveBlockState(cache, blockName, json));

        // Individual stage models
        for (int i = 0; i < stages; i++) {
            // Each stage model uses the crop parent and references a texture with the same name as
            // the model, e.g. brewmania:block/grape_vine_stage2.
            futures.add(saveBlockModel(cache, texturePrefix + i, cropModel(texturePrefix + i)));
        }

        return futures;
    }

    // --- Model builders ---

    private JsonObject cubeAllModel(String blockName) {
        // Builds a model with the cube_all parent, showing the single texture
        // brewmania:block/<name> on all six faces.
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:block/cube_all");
        JsonObject textures = new JsonObject();
        textures.addProperty("all", "brewmania:block/" + blockName);
        json.add("textures", textures);
        return json;
    }

    private JsonObject crossModel(String blockName) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:block/cross");
        JsonObject textures = new JsonObject();
        textures.addProperty("cross", "brewmania:block/" + blockName);
        json.add("textures", textures);
        return json;
    }

    private JsonObject cropModel(String textureName) {
        JsonObject json = new JsonObject();
        // The crop parent exposes one texture slot, named crop.
        json.addProperty("parent", "minecraft:block/crop");
        JsonObject textures = new JsonObject();
        textures.addProperty("crop", "brewmania:block/" + textureName);
        json.add("textures", textures);
        return json;
    }

    private JsonObject blockItemModel(String blockName) {
        JsonObject json = new JsonObject();
        // An item model that only names a parent inherits that block model's geometry and
        // textures, so the item looks like the placed block.
        json.addProperty("parent", "brewmania:block/" + blockName);
        return json;
    }

    // --- Item model definition ---

    private JsonObject itemModelDefinition(String modelPath) {
        JsonObject json = new JsonObject();
        JsonObject model = new JsonObject();
        // Definitions in the items folder select the model to render; type minecraft:model renders
        // the given model path as it is.
        model.addProperty("type", "minecraft:model");
        model.addProperty("model", modelPath);
        json.add("model", model);
        return json;
    }

    // --- File saving ---

    private CompletableFuture<?> saveItemDefinition(CachedOutput cache, String name, JsonObject json) {
        // The four save methods differ only in subfolder; name becomes the file name with .json
        // appended.
        Path path = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
                .resolve("brewmania").resolve("items").resolve(name + ".json");
        // saveStable writes through the cache, which lets files whose content is unchanged be
        // skipped between runs.
        return DataProvider.saveStable(cache, json, path);
    }

    private CompletableFuture<?> saveBlockState(CachedOutput cache, String name, JsonObject json) {
        Path path = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
                .resolve("brewmania").resolve("blockstates").resolve(name + ".json");
        return DataProvider.saveStable(cache, json, path);
    }

    private CompletableFuture<?> saveBlockModel(CachedOutput cache, String name, JsonObject json) {
        Path path = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
                .resolve("brewmania").resolve("models").resolve("block").resolve(name + ".json");
        return DataProvider.saveStable(cache, json, path);
    }

    private CompletableFuture<?> saveItemModel(CachedOutput cache, String name, JsonObject json) {
        Path path = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
                .resolve("brewmania").resolve("models").resolve("item").resolve(name + ".json");
        return DataProvider.saveStable(cache, json, path);
    }

    @Override
    public String getName() {
        // Identifies this provider in data-generation output.
        return "BrewMania Block States and Models";
    }

}
