// Stand-in for the host type net.neoforged.neoforge.common.ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

/** A list of config values read from one TOML file; dotted paths are TOML sections. */
public class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) {
        this.values = List.copyOf(values);
    }

    /**
     * Writes the file with every default and its comment when it is missing, then reads each
     * value; a missing or non-numeric value takes its default, an out-of-range one the nearest
     * bound, and a corrected file is written back.
     */
    public void load(Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create config folder for " + file, e);
        }
        CommentedConfig config;
        if (Files.exists(file)) {
            config = new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR);
        } else {
            config = TomlFormat.instance().createConfig(java.util.LinkedHashMap::new);
            for (IntValue value : values) {
                config.set(value.path, value.defaultValue);
                config.setComment(value.path, " " + value.comment + "\n Range: " + value.min + " ~ " + value.max);
            }
            new TomlWriter().write(config, file, WritingMode.REPLACE);
        }
        boolean corrected = false;
        for (IntValue value : values) {
            Object raw = config.get(value.path);
            value.loaded = raw instanceof Number n ? (int) Math.max(value.min, Math.min(value.max, n.longValue())) : value.defaultValue;
            if (!(raw instanceof Number n) || n.longValue() != value.loaded) {
                config.set(value.path, value.loaded);
                corrected = true;
            }
        }
        if (corrected) new TomlWriter().write(config, file, WritingMode.REPLACE);
    }

    /**
     * This Builder only defines int ranges and has no push or pop. NeoForge's builder also defines
     * booleans, longs, doubles, enums and lists.
     */
    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(path, defaultValue, min, max, comment);
            comment = "";
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    /**
     * Here IntValue stands alone. In NeoForge it extends ConfigValue<Integer> and so also offers
     * members such as set and save.
     */
    public static class IntValue implements IntSupplier, Supplier<Integer> {
        private final String path;
        private final int defaultValue;
        private final int min;
        private final int max;
        private final String comment;
        private Integer loaded;

        IntValue(String path, int defaultValue, int min, int max, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.comment = comment;
        }

        @Override
        public int getAsInt() {
            if (loaded == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return loaded;
        }

        @Override
        public Integer get() {
            return getAsInt();
        }
    }
}
