// Stand-in for the host type net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A set of items a recipe slot accepts; in JSON an item id or a list of ids. */
public final class Ingredient implements Predicate<ItemStack> {
    private static final Codec<List<Item>> ITEM_LIST = BuiltInRegistries.ITEM.byNameCodec().listOf();

    public static final Codec<Ingredient> CODEC = ExtraCodecs.JSON.comapFlatMap(Ingredient::read, Ingredient::write);

    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC =
            BuiltInRegistries.ITEM.byNameStreamCodec().apply(ByteBufCodecs.<ByteBuf, Item>list()).map(Ingredient::new, Ingredient::itemList).cast();

    /** An absent ingredient travels as an empty list. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Optional<Ingredient>> OPTIONAL_CONTENTS_STREAM_CODEC =
            BuiltInRegistries.ITEM.byNameStreamCodec().apply(ByteBufCodecs.<ByteBuf, Item>list()).<Optional<Ingredient>>map(
                    items -> items.isEmpty() ? Optional.empty() : Optional.of(new Ingredient(items)),
                    ingredient -> ingredient.map(Ingredient::itemList).orElse(List.of())).cast();

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = List.copyOf(items);
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && items.contains(stack.getItem());
    }

    public Stream<Holder<Item>> items() {
        return items.stream().map(BuiltInRegistries.ITEM::wrapAsHolder);
    }

    private List<Item> itemList() {
        return items;
    }

    /**
     * Only item ids are read, unlike the game, whose ingredients also accept an item tag.
     */
    private static DataResult<Ingredient> read(JsonElement json) {
        JsonElement list = json.isJsonArray() ? json : wrap(json);
        return ITEM_LIST.parse(JsonOps.INSTANCE, list).flatMap(items -> items.isEmpty()
                ? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined")
                : DataResult.success(new Ingredient(items)));
    }

    private static JsonElement wrap(JsonElement single) {
        JsonArray array = new JsonArray();
        array.add(single);
        return array;
    }

    private static JsonElement write(Ingredient ingredient) {
        if (ingredient.items.size() == 1) return new JsonPrimitive(BuiltInRegistries.ITEM.getKey(ingredient.items.get(0)).toString());
        return ITEM_LIST.encodeStart(JsonOps.INSTANCE, new ArrayList<>(ingredient.items)).getOrThrow();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ingredient other && items.equals(other.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "Ingredient" + items;
    }
}
