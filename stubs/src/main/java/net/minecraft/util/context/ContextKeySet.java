// Stand-in for the host type net.minecraft.util.context.ContextKeySet: no loot is rolled here, so a set holds no keys.
package net.minecraft.util.context;

public class ContextKeySet {
    private ContextKeySet() {
    }

    public static class Builder {
        public ContextKeySet build() {
            return new ContextKeySet();
        }
    }
}
