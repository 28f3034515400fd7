// Stand-in for the host type net.minecraft.world.level.storage.loot.LootPool.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Supplier;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class LootPool {
    public static Builder lootPool() {
        return new Builder();
    }

    public static final class Builder {
        final JsonObject json = new JsonObject();
        private final JsonArray entries = new JsonArray();
        private final JsonArray conditions = new JsonArray();

        private Builder() {
            json.addProperty("rolls", 1.0f);
            json.addProperty("bonus_rolls", 0.0f);
            json.add("entries", entries);
        }

        public Builder setRolls(ConstantValue rolls) {
            json.addProperty("rolls", rolls.value());
            return this;
        }

        public Builder setBonusRolls(ConstantValue bonusRolls) {
            json.addProperty("bonus_rolls", bonusRolls.value());
            return this;
        }

        public Builder add(LootItem.Builder entry) {
            entries.add(entry.toJson());
            return this;
        }

        public Builder when(Supplier<JsonObject> condition) {
            conditions.add(condition.get());
            json.add("conditions", conditions);
            return this;
        }
    }
}
