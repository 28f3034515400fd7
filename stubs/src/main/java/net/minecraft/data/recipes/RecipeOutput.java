// Stand-in for the host type net.minecraft.data.recipes.RecipeOutput.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.nio.file.Path;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

/** Writes each recipe to data/<namespace>/recipe/<path>.json; advancements are ignored. */
public final class RecipeOutput {
    private final Path dataFolder;
    private final CachedOutput cache;

    /**
     * In the game RecipeOutput is an interface; here it is a final class with a package-private
     * constructor, so no other implementation can be supplied.
     */
    RecipeOutput(Path dataFolder, CachedOutput cache) {
        this.dataFolder = dataFolder;
        this.cache = cache;
    }

    @SuppressWarnings("unchecked")
    public void accept(ResourceKey<Recipe<?>> key, Recipe<?> recipe, AdvancementHolder advancement) {
        JsonObject json = new JsonObject();
        json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
        ((MapCodec<Recipe<?>>) (MapCodec<?>) recipe.getSerializer().codec()).encode(recipe, json).getOrThrow();
        write(key.location(), json);
    }

    /** The start of a crafting recipe's JSON: type, recipe book category and result. */
    static JsonObject crafting(String type, RecipeCategory category, ItemLike result, int count) {
        JsonObject stack = new JsonObject();
        stack.addProperty("id", BuiltInRegistries.ITEM.getKey(result.asItem()).toString());
        stack.addProperty("count", count);
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", category.craftingCategory());
        json.add("result", stack);
        return json;
    }

    /** Crafting recipes are named after their result item. */
    void saveCrafting(JsonObject json) {
        write(Identifier.parse(json.getAsJsonObject("result").get("id").getAsString()), json);
    }

    private void write(Identifier id, JsonObject json) {
        DataProvider.saveStable(cache, json, dataFolder.resolve(id.getNamespace()).resolve("recipe").resolve(id.getPath() + ".json")).join();
    }
}
