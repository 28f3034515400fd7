// Stand-in for the host type net.minecraft.world.level.storage.loot.functions.ApplyBonusCount.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ApplyBonusCount {
    /** extra + enchantment level trials, each adding one item with the given probability. */
    public static Supplier<JsonObject> addBonusBinomialDistributionCount(Holder.Reference<Enchantment> enchantment, float probability, int extra) {
        JsonObject parameters = new JsonObject();
        parameters.addProperty("extra", extra);
        parameters.addProperty("probability", probability);
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:apply_bonus");
        json.addProperty("enchantment", enchantment.key().location().toString());
        json.addProperty("formula", "minecraft:binomial_with_bonus_count");
        json.add("parameters", parameters);
        return () -> json;
    }
}
