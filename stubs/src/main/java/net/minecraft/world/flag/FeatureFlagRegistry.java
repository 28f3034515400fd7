// Stand-in for the host type net.minecraft.world.flag.FeatureFlagRegistry (inert: no flags).
package net.minecraft.world.flag;

public final class FeatureFlagRegistry {
    /**
     * Empty in this stub; Minecraft returns every registered flag.
     */
    public FeatureFlagSet allFlags() {
        return new FeatureFlagSet();
    }
}
