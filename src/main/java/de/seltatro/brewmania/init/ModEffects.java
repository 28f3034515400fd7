/*
 * Registers the mod's two mob effects, drunkenness and hangover, in the "brewmania" namespace.
 * Each is built with its class's no-argument constructor when the register fires.
 */
package de.seltatro.brewmania.init;

import de.seltatro.brewmania.effect.DrunkenessEffect;
import de.seltatro.brewmania.effect.HangoverEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "brewmania");

    // Betrunkenheit
    public static final DeferredHolder<MobEffect, DrunkenessEffect> DRUNKENNESS =
            EFFECTS.register("drunkenness", DrunkenessEffect::new);

    // Kater
    public static final DeferredHolder<MobEffect, HangoverEffect> HANGOVER =
            EFFECTS.register("hangover", HangoverEffect::new);

    /**
     * Must be called with the mod event bus; until then both holders are unbound.
     */
    public static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
