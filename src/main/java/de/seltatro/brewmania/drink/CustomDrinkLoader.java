/*
 * Rebuilds the table of custom drink definitions from JSON resources under brewmania_drinks
 * whenever resources reload, keyed by namespace:path strings. The table lives in a static field
 * that get and getAll read. Either apply or setDefinitions replaces it as a whole, and it stays
 * empty until the first load.
 */
package de.seltatro.brewmania.drink;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import de.seltatro.brewmania.BrewMania;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.profiling.ProfilerFiller;

public class CustomDrinkLoader extends SimpleJsonResourceReloadListener<JsonElement> {
    private static Map<String, CustomDrinkDefinition> definitions = Collections.emptyMap();

    public CustomDrinkLoader() {
        super(ExtraCodecs.JSON, FileToIdConverter.json("brewmania_drinks"));
    }

    @Override
    protected void apply(Map<Identifier, JsonElement> entries, ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<String, CustomDrinkDefinition> loaded = new HashMap<>();
        for (var entry : entries.entrySet()) {
            Identifier id = entry.getKey();
            // A file brewmania_drinks/stout.json in namespace brewmania becomes the key
            // brewmania:stout.
            String fullId = id.getNamespace() + ":" + id.getPath();
            // A parse failure is logged with the key, and the entry is skipped unless the codec
            // still yields a partial value.
            CustomDrinkDefinition.CODEC.codec().parse(JsonOps.INSTANCE, entry.getValue())
                    .resultOrPartial(error -> BrewMania.LOGGER.error("Failed to parse drink definition {}: {}", fullId, error))
                    .ifPresent(def -> loaded.put(fullId, def));
        }
        // Published in one assignment as an immutable copy, so readers see either the old table or
        // the new one, never a half-filled map.
        definitions = Map.copyOf(loaded);
        BrewMania.LOGGER.info("Loaded {} custom drink definitions", definitions.size());
    }

    public static CustomDrinkDefinition get(String id) {
        // Returns null for an id that was not loaded.
        return definitions.get(id);
    }

    public static Map<String, CustomDrinkDefinition> getAll() {
        return definitions;
    }

    public static void setDefinitions(Map<String, CustomDrinkDefinition> defs) {
        definitions = Map.copyOf(defs);
    }
}
