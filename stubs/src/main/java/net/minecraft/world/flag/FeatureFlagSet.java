// Stand-in for the host type net.minecraft.world.flag.FeatureFlagSet (inert: empty).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
