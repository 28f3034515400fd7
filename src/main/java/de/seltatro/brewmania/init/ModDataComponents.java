/*
 * Registers three persistent item data components in the "brewmania" namespace: a drink quality, a
 * distillation count and a custom drink id, which the creative tab sets on custom drink stacks.
 * Because each is persistent, its value is saved with the item stack through the given codec.
 */
package de.seltatro.brewmania.init;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    /**
     * The integer codecs give an error for values outside their range when encoding or decoding,
     * so a quality of 0 or 6 or a fourth distillation cannot be stored. The string id accepts any
     * text.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "brewmania");

    // Qualität fertiger Getränke: 1 bis 5
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> DRINK_QUALITY =
            DATA_COMPONENTS.register("drink_quality", () ->
                    DataComponentType.<Integer>builder()
                            .persistent(Codec.intRange(1, 5))
                            .build());

    // Destillationsdurchgänge: 1 = Single, 2 = Double, 3 = Triple
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> DISTILLATION_COUNT =
            DATA_COMPONENTS.register("distillation_count", () ->
                    DataComponentType.<Integer>builder()
                            .persistent(Codec.intRange(1, 3))
                            .build());

    // Custom Datapack Drink ID
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> CUSTOM_DRINK_ID =
            DATA_COMPONENTS.register("custom_drink_id", () ->
                    DataComponentType.<String>builder()
                            .persistent(Codec.STRING)
                            .build());

    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }
}
