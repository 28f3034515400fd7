package de.seltatro.brewmania.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModEffects;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.levelgen.Heightmap;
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
        player.setPos(0.5, 0, 0.5);
        player.addEffect(new MobEffectInstance(ModEffects.DRUNKENNESS, 72000, 4));
        for (int tick = 0; tick < 72000 && player.getX() == 0.5 && player.getZ() == 0.5; tick++) {
            server.tick();
        }
        double distance = Math.hypot(player.getX() - 0.5, player.getZ() - 0.5);
        int range = Config.BLACKOUT_TELEPORT_RANGE.getAsInt();
        assertTrue(distance >= 0.2 * range && distance < range, "teleported " + distance);
        assertEquals(server.overworld().getHeight(Heightmap.Types.MOTION_BLOCKING, (int) player.getX(), (int) player.getZ()), player.getY());
    }

    @Test
    void hangoverComesAtSunriseOncePerPeak() {
        player.setData(ModAttachments.MAX_DRUNKENNESS, 3);
        server.tick(20);
        int duration = 3 * Config.HANGOVER_DURATION_PER_LEVEL.getAsInt();
        assertEquals(duration, player.getEffect(MobEffects.SLOWNESS).getDuration());
        assertEquals(duration, player.getEffect(MobEffects.MINING_FATIGUE).getDuration());
        assertEquals(duration / 2, player.getEffect(MobEffects.NAUSEA).getDuration());
        assertEquals(2, player.getEffect(ModEffects.HANGOVER).getAmplifier());
        assertEquals(0, player.getData(ModAttachments.MAX_DRUNKENNESS));
    }

    @Test
    void noHangoverOutsideSunriseWhileDrunkTwiceOrNauseaBelowPeakThree() {
        player.setData(ModAttachments.MAX_DRUNKENNESS, 2);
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
        assertEquals(1, player.getEffect(ModEffects.HANGOVER).getAmplifier());
        assertNull(player.getEffect(MobEffects.NAUSEA));
        player.removeEffect(ModEffects.HANGOVER);
        server.overworld().setDayTime(72000 - 10);
        server.tick(60);
        assertNull(player.getEffect(ModEffects.HANGOVER));
    }
}
