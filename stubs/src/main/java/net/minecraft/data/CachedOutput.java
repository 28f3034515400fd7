// Stand-in for the host type net.minecraft.data.CachedOutput (no cache: writes every file, counting them).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CachedOutput {
    private int written;

    public void writeIfNeeded(Path path, byte[] data) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
        written++;
    }

    public int written() {
        return written;
    }
}
