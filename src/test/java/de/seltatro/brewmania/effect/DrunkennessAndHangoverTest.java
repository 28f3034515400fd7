/*
 * Starts a fresh effects server with one joined player before each test, then ticks it to check
 * the drunkenness stages. These are stumbling at a low stage and a blackout teleport at stage
 * five. A hangover comes at sunrise, sized by the peak drunkenness, which is then reset.
 */
package de.seltatro.brewmania.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrunkennessAndHangoverTest {
    private MinecraftServer server;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        server = TestHost.start("effects");
        player = server.joinPlayer();
    }

    @Test
    void drunkPlayersStumbleWithinTheStageBound() {
        // Amplifier 1 is stage two, so each horizontal component may be at most 0.05 × 2 = 0.1.
        // The loop stops at the first tick with any movement, and that movement must be horizontal
        // only.
        player.addEffect(new MobEffectInstance(ModEffects.DRUNKENNESS, 4000, 1));
        for (int tick = 0; tick < 4000 && player.getDeltaMovement().equals(Vec3.ZERO); tick++) {
            server.tick();
            double bound = 0.05 * 2;
            assertTrue(Math.abs(player.getDeltaMovement().x()) <= bound && Math.abs(player.getDeltaMovement().z()) <= bound);
        }
        assertFalse(player.getDeltaMovement().equals(Vec3.ZERO));
        assertEquals(0.0, player.getDeltaMovement().y());
    }

    @Test
    void stageFiveBlacksOutAndLandsOnTheSurfaceWithinTheConfiguredRange() {
        int range = Config.BLACKOUT_TELEPORT_RANGE.getAsInt();
        // Every column with an even x holds a block, so a target at negative x read from the
        // neighbouring column lands one block off.
        for (int x = -3 * range; x < -range; x += 2) {
            for (int z = -3 * range; z < -range; z++) {
                server.overworld().setBlock(new BlockPos(x, 0, z), Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        // The player starts centred in a column inside the filled area. With range 10, start is
        // -19.5, dirt fills x columns -30 to -12, and z runs -30 to -11.
        double start = -2 * range + 0.5;
        player.setPos(start, 0, start);
        player.addEffect(new MobEffectInstance(ModEffects.DRUNKENNESS, 72000, 4));
        // Amplifier 4 is stage five. The loop ticks until the blackout moves the player off the
        // start x, or until 72000 ticks pass.
        for (int tick = 0; tick < 72000 && player.getX() == start; tick++) {
            server.tick();
        }
        double distance = Math.hypot(player.getX() - start, player.getZ() - start);
        // The jump must go at least a fifth of the range and less than the full range.
        assertTrue(distance >= 0.2 * range && distance < range, "teleported " + distance);
        int column = (int) Math.floor(player.getX());
        // Dirt sits at y 0, so a filled column lands the player at y 1 and an empty one at y 0.
        // Java's % keeps the sign: x -14.3 floors to -15, -15 % 2 is -1, and y 0 is expected.
        assertEquals(column % 2 == 0 ? 1 : 0, player.getY(), "landed at x " + player.getX());
    }

    @Test
    void hangoverComesAtSunriseOncePerPeak() {
        // No day time is set, and the fresh world's start counts as sunrise here, so 20 ticks
        // bring the hangover for peak 3.
        player.setData(ModAttachments.MAX_DRUNKENNESS, 3);
        server.tick(20);
        int duration = 3 * Config.HANGOVER_DURATION_PER_LEVEL.getAsInt();
        assertEquals(duration, player.getEffect(MobEffects.SLOWNESS).getDuration());
        assertEquals(duration, player.getEffect(MobEffects.MINING_FATIGUE).getDuration());
        assertEquals(duration / 2, player.getEffect(MobEffects.NAUSEA).getDuration());
        // Amplifier 2 is the peak minus one and nausea lasts half as long. The peak is reset to 0,
        // so the hangover comes once.
        assertEquals(2, player.getEffect(ModEffects.HANGOVER).getAmplifier());
        assertEquals(0, player.getData(ModAttachments.MAX_DRUNKENNESS));
    }

    @Test
    void noHangoverOutsideSunriseWhileDrunkTwiceOrNauseaBelowPeakThree() {
        player.setData(ModAttachments.MAX_DRUNKENNESS, 2);
        // Day time 1000 is past sunrise, so nothing happens. Each later jump sets the clock 10
        // ticks before a sunrise at 24000, 48000 and 72000, so 60 ticks cross it.
        server.overworld().setDayTime(1000);
        server.tick(100);
        assertNull(player.getEffect(ModEffects.HANGOVER));

        player.addEffect(new MobEffectInstance(ModEffects.DRUNKENNESS, 23000, 0));
        server.overworld().setDayTime(24000 - 10);
        server.tick(60);
        assertNull(player.getEffect(ModEffects.HANGOVER));

        player.removeEffect(ModEffects.DRUNKENNESS);
        server.overworld().setDayTime(48000 - 10);
        server.tick(60);
        // With drunkenness gone, the 48000 sunrise gives amplifier 1 for the kept peak of 2, and
        // no nausea below peak 3. The reset then leaves the 72000 sunrise without a hangover.
        assertEquals(1, player.getEffect(ModEffects.HANGOVER).getAmplifier());
        assertNull(player.getEffect(MobEffects.NAUSEA));
        player.removeEffect(ModEffects.HANGOVER);
        server.overworld().setDayTime(72000 - 10);
        server.tick(60);
        assertNull(player.getEffect(ModEffects.HANGOVER));
    }
}
