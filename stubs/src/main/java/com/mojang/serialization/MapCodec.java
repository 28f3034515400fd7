// Stand-in for the host type com.mojang.serialization.MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Reads a value from some fields of a JSON object and writes it into an existing JSON object. */
public interface MapCodec<A> {
    /**
     * Works on JsonObject only, unlike the real MapCodec, which works with any DynamicOps format.
     */
    DataResult<A> decode(JsonObject object);

    /** Adds the fields for {@code value} to {@code object} and returns it. */
    DataResult<JsonObject> encode(A value, JsonObject object);

    static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder, BiFunction<? super A, JsonObject, DataResult<JsonObject>> encoder) {
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject object) {
                return decoder.apply(object);
            }

            @Override
            public DataResult<JsonObject> encode(A value, JsonObject object) {
                return encoder.apply(value, object);
            }
        };
    }

    default Codec<A> codec() {
        return Codec.of(json -> json instanceof JsonObject object ? decode(object) : DataResult.error(() -> "Not a JSON object: " + json),
                value -> encode(value, new JsonObject()).map(JsonElement.class::cast));
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }

    default <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(object -> decode(object).map(to), (value, object) -> encode(from.apply(value), object));
    }
}
