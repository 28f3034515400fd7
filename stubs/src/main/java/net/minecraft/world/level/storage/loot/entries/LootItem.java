// Stand-in for the host type net.minecraft.world.level.storage.loot.entries.LootItem.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public final class LootItem {
    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item);
    }

    public static final class Builder {
        private final JsonObject json = new JsonObject();
        private final JsonArray functions = new JsonArray();

        private Builder(ItemLike item) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        }

        public Builder apply(Supplier<JsonObject> function) {
            functions.add(function.get());
            json.add("functions", functions);
            return this;
        }

        public JsonObject toJson() {
            return json;
        }
    }
}
