// Stand-in for the host type net.minecraft.data.Main: runs the data providers the mods add.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.concurrent.CompletionException;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class Main {
    /** args[0]: the output folder; the mods run in "datagen-run" beside it. */
    public static void main(String[] args) {
        Path out = Path.of(args[0]).toAbsolutePath();
        ModLoader.load(Dist.CLIENT, out.getParent().resolve("datagen-run"));
        var event = new GatherDataEvent.Client(new DataGenerator(out));
        ModLoader.postModBusEvent(event);
        boolean failed = false;
        for (DataProvider provider : event.getProviders()) {
            CachedOutput cache = new CachedOutput();
            try {
                provider.run(cache).join();
                System.out.println(provider.getName() + ": " + cache.written() + " files");
            } catch (RuntimeException e) {
                System.err.println(provider.getName() + " FAILED: " + (e instanceof CompletionException && e.getCause() != null ? e.getCause() : e));
                failed = true;
            }
        }
        if (failed) System.exit(1);
    }
}
