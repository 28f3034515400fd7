/*
 * Implements a plain drinkable item: right-clicking starts a 32-tick drinking use, and on
 * completion the server applies a stacking drunkenness effect whose duration depends on the
 * stack's quality, then one drink is swapped for the empty container. Unlike the definition-driven
 * drink item, it has no per-drink name, duration multiplier or extra effects.
 */
package de.seltatro.brewmania.item;

import de.seltatro.brewmania.data.DrinkQuality;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModDataComponents;
import de.seltatro.brewmania.init.ModEffects;

import java.util.function.Supplier;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredItem;

public class DrinkItem extends Item {

    private final Supplier<? extends Item> emptyContainer;

    /**
     * Takes a DeferredItem but keeps it only as a Supplier, resolved when a drink finishes, so the
     * container may be registered later.
     */
    public DrinkItem(Properties properties, DeferredItem<? extends Item> emptyContainer) {
        super(properties);
        this.emptyContainer = emptyContainer;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 32;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (livingEntity instanceof ServerPlayer serverPlayer) {
            CriteriaTriggers.CONSUME_ITEM.trigger(serverPlayer, stack);
            applyEffects(stack, serverPlayer);
        }

        // Creative players keep the stack and get no container; otherwise the container replaces
        // an emptied stack, or is added to the inventory and dropped if that fails.
        if (livingEntity instanceof Player player && !player.getAbilities().instabuild) {
            stack.shrink(1);
            ItemStack container = new ItemStack(this.emptyContainer.get());
            if (stack.isEmpty()) {
                return container;
            }
            if (!player.getInventory().add(container)) {
                player.drop(container, false);
            }
        }

        return stack;
    }

    private void applyEffects(ItemStack stack, ServerPlayer player) {
        // Missing quality defaults to 3, and the duration from DrinkQuality is used unscaled.
        int quality = stack.getOrDefault(ModDataComponents.DRINK_QUALITY.get(), 3);
        int duration = DrinkQuality.effectDuration(quality);

        // Check existing drunkenness effect amplifier
        MobEffectInstance existing = player.getEffect(ModEffects.DRUNKENNESS);
        int newAmplifier = 0;
        if (existing != null) {
            // Adds one level per drink while still drunk, capped at 4: amplifier 1 becomes 2, and
            // 4 stays 4.
            newAmplifier = Math.min(existing.getAmplifier() + 1, 4);
        }

        player.addEffect(new MobEffectInstance(ModEffects.DRUNKENNESS, duration, newAmplifier));

        // Update max drunkenness attachment if this is a new peak
        int currentMax = player.getData(ModAttachments.MAX_DRUNKENNESS);
        // The stored peak is the amplifier plus one, so a first drink records 1 and a drink at the
        // cap records 5.
        if (newAmplifier + 1 > currentMax) {
            player.setData(ModAttachments.MAX_DRUNKENNESS, newAmplifier + 1);
        }
    }
}
