// Stand-in for the host type net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A literal text or a translation key, followed by appended parts. */
public class MutableComponent implements Component {
    private static Map<String, String> language;

    private final String contents;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent append(Component component) {
        siblings.add(component);
        return this;
    }

    public String getKey() {
        return translatable ? contents : null;
    }

    @Override
    public String getString() {
        // Keys always resolve against the merged en_us files, never a selected language; a missing
        // key gives the key itself, as in the game.
        StringBuilder text = new StringBuilder(translatable ? language().getOrDefault(contents, contents) : contents);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    /** Every assets/<namespace>/lang/en_us.json on the class path, read once. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try (ScanResult scan = new ClassGraph().acceptPaths("assets").scan()) {
                for (var resource : scan.getResourcesMatchingWildcard("assets/*/lang/en_us.json")) {
                    JsonObject json = JsonParser.parseString(resource.getContentAsString()).getAsJsonObject();
                    json.entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }

    @Override
    public String toString() {
        // The game's toString prints the component's structure; this one gives the resolved text.
        return getString();
    }
}
