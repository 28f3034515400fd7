// Stand-in for the host type net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public interface Component {
    /** The text as the player reads it: translation keys resolved through the loaded en_us language files. */
    String getString();

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }
}
