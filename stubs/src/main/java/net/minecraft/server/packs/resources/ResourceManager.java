// Stand-in for the host type net.minecraft.server.packs.resources.ResourceManager.
package net.minecraft.server.packs.resources;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;

/**
 * The data of every pack: the class path's data/ folders first, then each folder of the run
 * folder's world/datapacks/, whose files replace class path files of the same id.
 */
public class ResourceManager {
    private final Map<Identifier, Resource> files = new TreeMap<>();

    public ResourceManager(Path datapacksDir) {
        try (ScanResult scan = new ClassGraph().acceptPaths("data").scan()) {
            scan.getAllResources().forEach(resource -> {
                try {
                    add(resource.getPath(), new Resource(resource.getClasspathElementURI().toString(), resource.getContentAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        if (Files.isDirectory(datapacksDir)) {
            try (Stream<Path> paths = Files.walk(datapacksDir)) {
                // Packs apply in path order, so a later folder name wins on a shared id; the game
                // orders packs by the world's pack list instead.
                for (Path file : paths.filter(Files::isRegularFile).sorted().toList()) {
                    Path relative = datapacksDir.relativize(file);
                    if (relative.getNameCount() > 1) {
                        String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                        add(path, new Resource(relative.getName(0).toString(), Files.readString(file, StandardCharsets.UTF_8)));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Keeps data/<namespace>/<path> files under the id namespace:path. */
    private void add(String path, Resource resource) {
        String[] parts = path.split("/", 3);
        if (parts.length == 3 && parts[0].equals("data")) {
            try {
                files.put(Identifier.fromNamespaceAndPath(parts[1], parts[2]), resource);
            } catch (IllegalArgumentException ignored) {
                // not a valid resource id, as the game skips it too
            }
        }
    }

    /** The files under a folder of every namespace, sorted by id. */
    public Map<Identifier, Resource> listResources(String folder, Predicate<Identifier> filter) {
        Map<Identifier, Resource> found = new TreeMap<>();
        files.forEach((id, resource) -> {
            if (id.getPath().startsWith(folder + "/") && filter.test(id)) found.put(id, resource);
        });
        return found;
    }
}
