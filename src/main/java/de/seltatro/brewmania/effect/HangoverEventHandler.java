package de.seltatro.brewmania.effect;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Turns recorded peak drunkenness into a hangover at the next sunrise.
 */
@EventBusSubscriber(modid = "brewmania")
public class HangoverEventHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Only check once per second
        if (player.tickCount % 20 != 0) return;

        // Check if it's a new morning: the first 40 ticks of the day
        long dayTime = player.level().getOverworldClockTime() % 24000;
        // The window is 40 ticks and checks run every 20, so each player is checked about twice
        // per morning; reset at the end stops a second hit.
        if (dayTime < 0 || dayTime >= 40) return; // Only near sunrise

        // Check if player was drunk (has max drunkenness data)
        int maxDrunkenness = player.getData(ModAttachments.MAX_DRUNKENNESS);
        // Zero means the player has not been drunk since the last hangover.
        if (maxDrunkenness <= 0) return;

        // Don't apply if they're currently drunk
        if (player.hasEffect(ModEffects.DRUNKENNESS)) return;

        // Apply hangover based on how drunk they were
        int hangoverDuration = maxDrunkenness * Config.HANGOVER_DURATION_PER_LEVEL.getAsInt();

        // Hangover effects scale with drunkenness level
        player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, hangoverDuration, 0));
        player.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, hangoverDuration, 0));

        // Nausea only from peak 3 upward, and for half the duration.
        if (maxDrunkenness >= 3) {
            player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, hangoverDuration / 2, 0));
        }

        // Amplifier is 0-based, so peak 1 gives hangover level 0.
        player.addEffect(new MobEffectInstance(ModEffects.HANGOVER, hangoverDuration,
                maxDrunkenness - 1));

        // Reset max drunkenness so the hangover doesn't trigger again
        player.setData(ModAttachments.MAX_DRUNKENNESS, 0);
    }
}
