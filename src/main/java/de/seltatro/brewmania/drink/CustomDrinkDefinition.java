/*
 * Describes a data-driven drink as its translation key, tint colour, drunkenness multiplier,
 * optional extra status effects and category, with two encodings of it. CODEC reads and writes the
 * JSON form and fills in defaults for the optional fields left out. STREAM_CODEC writes every
 * field in a fixed binary order for network transfer. EffectEntry nests inside with its own pair
 * of codecs, and the outer codecs reuse them for the effects list.
 */
package de.seltatro.brewmania.drink;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record CustomDrinkDefinition(
        String translationKey,
        int color,
        float drunkennessMultiplier,
        Optional<List<EffectEntry>> additionalEffects,
        String category
) {
    /**
     * Only translation_key and category are required; a file with just those two decodes to color
     * 0xFFFFFF, multiplier 1.0 and an empty Optional for additional_effects.
     */
    public static final MapCodec<CustomDrinkDefinition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("translation_key").forGetter(CustomDrinkDefinition::translationKey),
            Codec.INT.optionalFieldOf("color", 0xFFFFFF).forGetter(CustomDrinkDefinition::color),
            Codec.FLOAT.optionalFieldOf("drunkenness_multiplier", 1.0f).forGetter(CustomDrinkDefinition::drunkennessMultiplier),
            EffectEntry.CODEC.listOf().optionalFieldOf("additional_effects").forGetter(CustomDrinkDefinition::additionalEffects),
            Codec.STRING.fieldOf("category").forGetter(CustomDrinkDefinition::category)
    ).apply(instance, CustomDrinkDefinition::new));

    /**
     * The binary form keeps no defaults: all five values are written in constructor order and read
     * back in that order, so adding or reordering a component means changing both sides together.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CustomDrinkDefinition> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, CustomDrinkDefinition::translationKey,
            ByteBufCodecs.INT, CustomDrinkDefinition::color,
            ByteBufCodecs.FLOAT, CustomDrinkDefinition::drunkennessMultiplier,
            ByteBufCodecs.optional(EffectEntry.STREAM_CODEC.apply(ByteBufCodecs.list())), CustomDrinkDefinition::additionalEffects,
            ByteBufCodecs.STRING_UTF8, CustomDrinkDefinition::category,
            CustomDrinkDefinition::new
    );

    public record EffectEntry(Identifier effect, int duration, int amplifier) {
        /**
         * Amplifier falls back to 0 when the JSON omits it, while effect and duration must be
         * present.
         */
        public static final Codec<EffectEntry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Identifier.CODEC.fieldOf("effect").forGetter(EffectEntry::effect),
                Codec.INT.fieldOf("duration").forGetter(EffectEntry::duration),
                Codec.INT.optionalFieldOf("amplifier", 0).forGetter(EffectEntry::amplifier)
        ).apply(instance, EffectEntry::new));

        public static final StreamCodec<RegistryFriendlyByteBuf, EffectEntry> STREAM_CODEC = StreamCodec.composite(
                Identifier.STREAM_CODEC, EffectEntry::effect,
                ByteBufCodecs.INT, EffectEntry::duration,
                ByteBufCodecs.INT, EffectEntry::amplifier,
                EffectEntry::new
        );
    }
}
