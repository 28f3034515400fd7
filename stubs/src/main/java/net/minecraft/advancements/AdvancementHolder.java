// Stand-in for the host type net.minecraft.advancements.AdvancementHolder (inert: no advancements here).
package net.minecraft.advancements;

public final class AdvancementHolder {
}
