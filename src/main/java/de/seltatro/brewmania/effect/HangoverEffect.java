/*
 * Registers the hangover as a harmful effect with no per-tick action; applyEffectTick only returns
 * true, so the effect stays until its duration runs out.
 */
package de.seltatro.brewmania.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HangoverEffect extends MobEffect {

    public HangoverEffect() {
        super(MobEffectCategory.HARMFUL, 0x556600);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
