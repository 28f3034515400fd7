// Stand-in for the host type net.neoforged.fml.config.ModConfig.
package net.neoforged.fml.config;

import java.nio.file.Path;

import net.neoforged.neoforge.common.ModConfigSpec;

/** One registered config: its type, spec and the file it is read from. */
public record ModConfig(Type type, ModConfigSpec spec, String modId) {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP;

        public String extension() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public String getFileName() {
        return modId + "-" + type.extension() + ".toml";
    }

    /** Reads the file under configDir/, writing the defaults first where it is missing. */
    public void load(Path configDir) {
        // Server configs too; NeoForge loads those per world.
        spec.load(configDir.resolve(getFileName()));
    }
}
