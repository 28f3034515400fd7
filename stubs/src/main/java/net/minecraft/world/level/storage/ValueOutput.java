// Stand-in for the host type net.minecraft.world.level.storage.ValueOutput: a plain map instead of NBT.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValueOutput {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    /** Stores any host value, e.g. item stack copies, under a key. */
    public void store(String key, Object value) {
        values.put(key, value);
    }

    public Map<String, Object> values() {
        return values;
    }

    /** The same values, for loading into another block entity. */
    public ValueInput toInput() {
        return new ValueInput(new LinkedHashMap<>(values));
    }
}
