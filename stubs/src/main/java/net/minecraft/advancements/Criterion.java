// Stand-in for the host type net.minecraft.advancements.Criterion (inert: never written).
package net.minecraft.advancements;

public final class Criterion {
}
