// Stand-in for the host type net.minecraft.world.item.ItemStackTemplate.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

/** What a recipe makes: an item, a count and the components set on the made stack. */
public record ItemStackTemplate(Item item, int count, Map<DataComponentType<?>, Object> components) {
    /** Components as a JSON object of component id to the value in that component's own codec. */
    public static final Codec<Map<DataComponentType<?>, Object>> COMPONENTS_CODEC =
            Codec.unboundedMap(Identifier.CODEC, ExtraCodecs.JSON).comapFlatMap(ItemStackTemplate::readComponents, ItemStackTemplate::writeComponents);

    public static final Codec<ItemStackTemplate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStackTemplate::item),
            Codec.intRange(1, 99).optionalFieldOf("count", 1).forGetter(ItemStackTemplate::count),
            COMPONENTS_CODEC.optionalFieldOf("components", Map.of()).forGetter(ItemStackTemplate::components)
    ).apply(instance, ItemStackTemplate::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = StreamCodec.composite(
            BuiltInRegistries.ITEM.byNameStreamCodec(), ItemStackTemplate::item,
            ByteBufCodecs.VAR_INT, ItemStackTemplate::count,
            ByteBufCodecs.fromCodec(COMPONENTS_CODEC), ItemStackTemplate::components,
            ItemStackTemplate::new);

    public ItemStackTemplate(Item item) {
        this(item, 1, Map.of());
    }

    public ItemStack create() {
        ItemStack stack = new ItemStack(item, count);
        stack.getComponents().putAll(components);
        return stack;
    }

    private static DataResult<Map<DataComponentType<?>, Object>> readComponents(Map<Identifier, JsonElement> raw) {
        Map<DataComponentType<?>, Object> result = new LinkedHashMap<>();
        for (var entry : raw.entrySet()) {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(entry.getKey());
            if (type == null || type.codec() == null) return DataResult.error(() -> "Unknown component " + entry.getKey());
            DataResult<?> value = type.codec().parse(JsonOps.INSTANCE, entry.getValue());
            if (value.result().isEmpty()) return DataResult.error(() -> "Component " + entry.getKey() + ": " + value.error().orElse(""));
            result.put(type, value.result().get());
        }
        return DataResult.success(result);
    }

    @SuppressWarnings("unchecked")
    private static Map<Identifier, JsonElement> writeComponents(Map<DataComponentType<?>, Object> components) {
        Map<Identifier, JsonElement> raw = new LinkedHashMap<>();
        components.forEach((type, value) -> raw.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type),
                ((Codec<Object>) type.codec()).encodeStart(JsonOps.INSTANCE, value).getOrThrow()));
        return raw;
    }
}
