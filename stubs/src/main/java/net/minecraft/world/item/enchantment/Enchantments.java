// Stand-in for the host type net.minecraft.world.item.enchantment.Enchantments: the one enchantment the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("fortune"));

    static {
        // The game loads enchantments from data; this registers in code.
        BuiltInRegistries.ENCHANTMENT.register(FORTUNE.location(), new Enchantment(3));
    }

    private Enchantments() {
    }
}
