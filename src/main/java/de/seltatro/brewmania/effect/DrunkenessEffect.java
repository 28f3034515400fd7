/*
 * Makes a drunk player stumble and, at high stages, teleport at random, with the effect's
 * amplifier acting as the intensity stage; other entities are left alone.
 */
package de.seltatro.brewmania.effect;

import de.seltatro.brewmania.Config;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.levelgen.Heightmap;

public class DrunkenessEffect extends MobEffect {

    public DrunkenessEffect() {
        super(MobEffectCategory.HARMFUL, 0x664400);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        if (!(entity instanceof ServerPlayer player)) {
            return true;
        }

        int stage = amplifier + 1; // 0-indexed amplifier -> 1-indexed stage

        // Stage 2+: Stumbling
        if (stage >= 2 && player.getRandom().nextInt(8) == 0) {
            // The push on each axis is uniform within ±0.05 × stage, so stage 2 gives up to 0.1
            // either way.
            double dx = (player.getRandom().nextDouble() - 0.5) * 0.1 * stage;
            double dz = (player.getRandom().nextDouble() - 0.5) * 0.1 * stage;
            player.push(dx, 0, dz);
        }

        // Stage 5+: Random Teleportation
        if (stage >= 5 && player.getRandom().nextInt(120) == 0) {
            int maxRange = Config.BLACKOUT_TELEPORT_RANGE.getAsInt();
            // Distance is 20% of the configured range plus a random share of the other 80%: with
            // range 100 it falls between 20 and 99.
            double tpRange = maxRange * 0.2 + player.getRandom().nextInt((int) (maxRange * 0.8));
            double angle = player.getRandom().nextDouble() * Math.PI * 2;
            double newX = player.getX() + Math.cos(angle) * tpRange;
            double newZ = player.getZ() + Math.sin(angle) * tpRange;
            // The motion-blocking heightmap at the target column puts the player on top of the
            // highest solid surface there.
            int surfaceY = player.level().getHeight(Heightmap.Types.MOTION_BLOCKING,
                    (int) Math.floor(newX), (int) Math.floor(newZ));
            player.teleportTo(newX, surfaceY, newZ);
        }

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs on every fifth tick of the remaining duration, so the 1-in-8 and 1-in-120 rolls
        // happen at that rate rather than every tick.
        return duration % 5 == 0;
    }
}
