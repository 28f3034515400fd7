// Stand-in for the host type net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

/** Reads every JSON file its converter lists, decodes it with its codec, and hands the map to apply. */
public abstract class SimpleJsonResourceReloadListener<T> implements PreparableReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final Codec<T> codec;
    private final FileToIdConverter lister;

    protected SimpleJsonResourceReloadListener(Codec<T> codec, FileToIdConverter lister) {
        this.codec = codec;
        this.lister = lister;
    }

    @Override
    public void reload(ResourceManager resourceManager) {
        // Parsing and apply both run here in one call on the caller's thread, where the game
        // parses in a separate preparation step on a background executor.
        Map<Identifier, T> entries = new HashMap<>();
        lister.listMatchingResources(resourceManager).forEach((file, resource) -> {
            Identifier id = lister.fileToId(file);
            try {
                codec.parse(JsonOps.INSTANCE, JsonParser.parseString(resource.content()))
                        .resultOrPartial(error -> LOGGER.error("Couldn't parse data file '{}' from '{}': {}", id, file, error))
                        .ifPresent(value -> entries.put(id, value));
            } catch (JsonParseException e) {
                LOGGER.error("Couldn't parse data file '{}' from '{}'", id, file, e);
            }
        });
        apply(entries, resourceManager, ProfilerFiller.INACTIVE);
    }

    protected abstract void apply(Map<Identifier, T> entries, ResourceManager resourceManager, ProfilerFiller profiler);
}
