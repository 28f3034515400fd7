// Stand-in for the host type com.mojang.serialization.Codec.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

/** Converts between values of type A and gson JSON; implement the two abstract methods or use {@link #of}. */
public interface Codec<A> {
    /**
     * INT turns a fractional number into an error, since intValueExact throws and primitive
     * catches that. The library's Codec.INT instead truncates 1.5 to 1.
     */
    Codec<Integer> INT = primitive("an int", JsonPrimitive::isNumber, p -> p.getAsBigDecimal().intValueExact(), JsonPrimitive::new);
    Codec<Float> FLOAT = primitive("a float", JsonPrimitive::isNumber, JsonPrimitive::getAsFloat, JsonPrimitive::new);
    Codec<String> STRING = primitive("a string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);

    DataResult<A> decodeJson(JsonElement json);

    DataResult<JsonElement> encodeJson(A value);

    /**
     * This stub ignores ops and casts the input to a gson JsonElement, so only JSON input works.
     * The library reads the input through whatever ops are given.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decodeJson((JsonElement) input);
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        // The ops argument is ignored and the encoded JSON is cast to T, so this stub produces
        // JSON only. The library encodes through any given ops.
        return encodeJson(value).map(json -> (T) json);
    }

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> decoder, Function<? super A, DataResult<JsonElement>> encoder) {
        return new Codec<>() {
            @Override
            public DataResult<A> decodeJson(JsonElement json) {
                return decoder.apply(json);
            }

            @Override
            public DataResult<JsonElement> encodeJson(A value) {
                return encoder.apply(value);
            }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = v -> v >= min && v <= max
                ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]");
        return INT.flatXmap(check, check);
    }

    /** A JSON object whose keys go through {@code keyCodec} as JSON strings. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(json -> {
            if (!(json instanceof JsonObject object)) {
                return DataResult.error(() -> "Not a JSON object: " + json);
            }
            Map<K, V> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                DataResult<K> key = keyCodec.decodeJson(new JsonPrimitive(e.getKey()));
                DataResult<V> value = valueCodec.decodeJson(e.getValue());
                if (key.isError() || value.isError()) {
                    return DataResult.error(() -> e.getKey() + ": " + key.error().orElseGet(() -> value.error().get()));
                }
                map.put(key.getOrThrow(), value.getOrThrow());
            }
            return DataResult.success(map);
        }, map -> {
            JsonObject object = new JsonObject();
            for (Map.Entry<K, V> e : map.entrySet()) {
                DataResult<JsonElement> key = keyCodec.encodeJson(e.getKey());
                DataResult<JsonElement> value = valueCodec.encodeJson(e.getValue());
                if (key.isError() || value.isError()) {
                    return DataResult.error(() -> e.getKey() + ": " + key.error().orElseGet(() -> value.error().get()));
                }
                object.add(key.getOrThrow().getAsString(), value.getOrThrow());
            }
            return DataResult.success(object);
        });
    }

    default Codec<List<A>> listOf() {
        return of(json -> json instanceof JsonArray array ? all(array, this::decodeJson).map(List::copyOf) : DataResult.error(() -> "Not a list: " + json),
                list -> all(list, this::encodeJson).map(elements -> {
                    JsonArray array = new JsonArray();
                    elements.forEach(array::add);
                    return array;
                }));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(object -> object.has(name)
                        ? decodeJson(object.get(name)).mapError(e -> name + ": " + e) : DataResult.error(() -> "No key " + name),
                (value, object) -> encodeJson(value).mapError(e -> name + ": " + e).map(json -> {
                    object.add(name, json);
                    return object;
                }));
    }

    /** A field that may be absent (or JSON null); an empty value is not written. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return MapCodec.of(object -> object.get(name) == null || object.get(name) instanceof JsonNull
                        ? DataResult.success(Optional.empty()) : field.decode(object).map(Optional::of),
                (value, object) -> value.isPresent() ? field.encode(value.get(), object) : DataResult.success(object));
    }

    /** A field that reads as {@code defaultValue} when absent; a value equal to the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue),
                value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(json -> decodeJson(json).map(to), value -> encodeJson(from.apply(value)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        return of(json -> decodeJson(json).flatMap(to), value -> encodeJson(from.apply(value)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        return of(json -> decodeJson(json).flatMap(to), value -> from.apply(value).flatMap(this::encodeJson));
    }

    /** Fails unless the JSON is a primitive passing {@code test} that {@code read} accepts (1.5 is no int). */
    private static <A> Codec<A> primitive(String what, Predicate<JsonPrimitive> test, Function<JsonPrimitive, A> read, Function<A, JsonElement> write) {
        return of(json -> {
            try {
                if (json instanceof JsonPrimitive p && test.test(p)) {
                    return DataResult.success(read.apply(p));
                }
            } catch (RuntimeException ignored) {
            }
            return DataResult.error(() -> "Not " + what + ": " + json);
        }, value -> DataResult.success(write.apply(value)));
    }

    /** Returns the first error, prefixed with its index. */
    private static <T, R> DataResult<List<R>> all(Iterable<T> items, Function<T, DataResult<R>> function) {
        List<R> out = new ArrayList<>();
        for (T item : items) {
            DataResult<R> result = function.apply(item);
            if (result.isError()) {
                return result.mapError(e -> "Element " + out.size() + ": " + e).map(r -> null);
            }
            out.add(result.getOrThrow());
        }
        return DataResult.success(out);
    }
}
