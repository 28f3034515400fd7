/*
 * Checks the build's generated data in two ways. A test server is started, and its brewing station
 * recipes are counted per station, each probed with its own inputs, and one looked up for a known
 * input. The read helper pulls raw JSON from the classpath to check two crafting recipes and the
 * grape vine loot table directly.
 */
package de.seltatro.brewmania.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.init.ModItems;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.recipe.BrewingStationRecipe;
import de.seltatro.brewmania.recipe.BrewingStationRecipeInput;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/**
 * Data generation runs in the build; these read what it wrote into the build output.
 */
class GeneratedDataTest {

    /**
     * Loads a classpath resource, decodes it as UTF-8 and parses it as a JSON object. An absent
     * path gives a null stream, so the call throws before any assertion runs.
     */
    private static JsonObject read(String path) throws IOException {
        try (InputStream in = GeneratedDataTest.class.getClassLoader().getResourceAsStream(path)) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    void generatedBrewingRecipesAreWhatTheServerLoads() throws IOException {
        MinecraftServer server = TestHost.start("generated-data");
        var recipes = server.getRecipeManager().recipeMap().byType(ModRecipeTypes.BREWING_STATION.get());
        // The TreeMap sorts the stations. Map.equals compares entries only, so it still equals the
        // Map.of literal below. The counts add up to 1 + 1 + 4 × 13 + 4 = 58 recipes.
        Map<String, Long> byStation = recipes.stream()
                .collect(Collectors.groupingBy(holder -> holder.value().station(), TreeMap::new, Collectors.counting()));
        assertEquals(Map.of("mill", 1L, "mash_tun", 1L, "brew_kettle", 13L, "fermentation_tank", 13L,
                "aging_barrel", 13L, "bottling_station", 13L, "distillery", 4L), byStation);

        // Each recipe is the one its own inputs find, so no two share a station and inputs.
        for (var holder : recipes) {
            BrewingStationRecipe recipe = holder.value();
            // The probe uses the first item each ingredient matches, and an empty stack when there
            // is no secondary. orElseThrow fails the test if an ingredient matches no item.
            var own = new BrewingStationRecipeInput(new ItemStack(recipe.primaryIngredient().items().findFirst().orElseThrow().value()),
                    recipe.secondaryIngredient().map(s -> new ItemStack(s.items().findFirst().orElseThrow().value())).orElse(ItemStack.EMPTY),
                    recipe.station());
            // Comparing holders, not results, catches a recipe shadowed by another with the same
            // station and first items, because the lookup would then return the other holder.
            assertEquals(holder, server.getRecipeManager().getRecipeFor(ModRecipeTypes.BREWING_STATION.get(), own, server.overworld()).orElseThrow());
        }

        var input = new BrewingStationRecipeInput(new ItemStack(ModItems.GRAPES.get()), new ItemStack(Items.SUGAR), "brew_kettle");
        BrewingStationRecipe found = server.getRecipeManager()
                .getRecipeFor(ModRecipeTypes.BREWING_STATION.get(), input, server.overworld()).orElseThrow().value();
        assertTrue(found.result().create().is(ModItems.RED_WINE_MUST.get()));
        assertEquals(150, found.processingTime());

        // These two are plain crafting recipes, not brewing station ones: brew_kettle.json must be
        // shaped, and shot_glass.json must give 8.
        assertEquals("minecraft:crafting_shaped", read("data/brewmania/recipe/brew_kettle.json").get("type").getAsString());
        assertEquals(8, read("data/brewmania/recipe/shot_glass.json").getAsJsonObject("result").get("count").getAsInt());
    }

    @Test
    void cropLootDropsSeedsAlwaysAndTheHarvestOnlyWhenRipe() throws IOException {
        // Pool 0 must give seeds, and a text search shows no block state condition anywhere in it,
        // so seeds drop at any age. Pool 1 gives grapes only at age "3", held as a string as block
        // state values are, with a fortune bonus whose extra is 2.
        var pools = read("data/brewmania/loot_table/blocks/grape_vine.json").getAsJsonArray("pools");
        assertEquals(2, pools.size());
        JsonObject seeds = pools.get(0).getAsJsonObject();
        assertEquals("brewmania:grape_seeds", seeds.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        assertFalse(seeds.toString().contains("block_state_property"));

        JsonObject harvest = pools.get(1).getAsJsonObject();
        JsonObject entry = harvest.getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("brewmania:grapes", entry.get("name").getAsString());
        JsonObject condition = harvest.getAsJsonArray("conditions").get(0).getAsJsonObject();
        assertEquals("minecraft:block_state_property", condition.get("condition").getAsString());
        assertEquals("3", condition.getAsJsonObject("properties").get("age").getAsString());
        JsonObject fortune = entry.getAsJsonArray("functions").get(0).getAsJsonObject();
        assertEquals("minecraft:fortune", fortune.get("enchantment").getAsString());
        assertEquals(2, fortune.getAsJsonObject("parameters").get("extra").getAsInt());
    }
}
