/*
 * Defines a drinkable item whose name and extra effects come from a drink definition looked up by
 * the id in the stack's CUSTOM_DRINK_ID component. Right-clicking starts a 32-tick drinking use,
 * and when it completes finishUsingItem fires the consume trigger, applies effects on the server
 * and swaps one drink for the empty container. applyEffects stacks drunkenness one level per
 * drink, scales its duration by the definition's multiplier, records the peak level in a player
 * attachment and adds the definition's extra effects.
 */
package de.seltatro.brewmania.item;

import de.seltatro.brewmania.data.DrinkQuality;
import de.seltatro.brewmania.drink.CustomDrinkDefinition;
import de.seltatro.brewmania.drink.CustomDrinkLoader;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModDataComponents;
import de.seltatro.brewmania.init.ModEffects;

import java.util.function.Supplier;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;

public class CustomDrinkItem extends Item {

    /**
     * Resolved only when a drink finishes, so it may point at an item registered after this one.
     */
    private final Supplier<? extends Item> emptyContainer;

    public CustomDrinkItem(Properties properties, Supplier<? extends Item> emptyContainer) {
        super(properties);
        this.emptyContainer = emptyContainer;
    }

    @Override
    public Component getName(ItemStack stack) {
        // A missing id, or an id with no loaded definition, falls back to the item's own
        // registered name.
        String drinkId = stack.get(ModDataComponents.CUSTOM_DRINK_ID.get());
        if (drinkId != null) {
            CustomDrinkDefinition def = CustomDrinkLoader.get(drinkId);
            if (def != null) {
                return Component.translatable(def.translationKey());
            }
        }
        return super.getName(stack);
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
        // Triggers and effects run only for the server-side player, so the client skips this
        // block.
        if (livingEntity instanceof ServerPlayer serverPlayer) {
            CriteriaTriggers.CONSUME_ITEM.trigger(serverPlayer, stack);
            applyEffects(stack, serverPlayer);
        }

        // Creative players (instabuild) keep the drink and receive no container.
        if (livingEntity instanceof Player player && !player.getAbilities().instabuild) {
            stack.shrink(1);
            ItemStack container = new ItemStack(this.emptyContainer.get());
            // If this was the last drink, the container is returned to take the emptied slot;
            // otherwise it goes into the inventory, or is dropped if the inventory is full.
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
        // Stacks without a quality component count as quality 3.
        int quality = stack.getOrDefault(ModDataComponents.DRINK_QUALITY.get(), 3);
        int baseDuration = DrinkQuality.effectDuration(quality);

        // Per-recipe drunkenness multiplier
        float multiplier = 1.0f;
        String drinkId = stack.get(ModDataComponents.CUSTOM_DRINK_ID.get());
        CustomDrinkDefinition def = drinkId != null ? CustomDrinkLoader.get(drinkId) : null;
        if (def != null) {
            multiplier = def.drunkennessMultiplier();
        }

        // The cast truncates toward zero: a base of 1200 ticks with multiplier 1.5 gives 1800, and
        // 10 ticks with 0.25 gives 2.
        int duration = (int)(baseDuration * multiplier);

        MobEffectInstance existing = player.getEffect(ModEffects.DRUNKENNESS);
        int newAmplifier = 0;
        if (existing != null) {
            // Each drink taken while the effect is active raises the amplifier by one, capped at
            // 4: with none active it is 0, amplifier 2 becomes 3, and 4 stays 4.
            newAmplifier = Math.min(existing.getAmplifier() + 1, 4);
        }

        player.addEffect(new MobEffectInstance(ModEffects.DRUNKENNESS, duration, newAmplifier));

        // The peak is stored as amplifier plus one (1 to 5), and this code only ever raises it.
        int currentMax = player.getData(ModAttachments.MAX_DRUNKENNESS);
        if (newAmplifier + 1 > currentMax) {
            player.setData(ModAttachments.MAX_DRUNKENNESS, newAmplifier + 1);
        }

        // Apply additional effects from recipe definition (vanilla or custom mobeffect)
        if (def != null && def.additionalEffects().isPresent()) {
            for (CustomDrinkDefinition.EffectEntry effectEntry : def.additionalEffects().get()) {
                MobEffect effect = BuiltInRegistries.MOB_EFFECT.getValue(effectEntry.effect());
                // Ids that resolve to no registered effect are skipped, so the other effects are
                // still applied.
                if (effect == null) continue;
                Holder<MobEffect> holder = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
                // Clamp duration and amplifier
                int clampedDuration = Math.min(effectEntry.duration(), 20 * 60 * 60); // max 1 hour
                int clampedAmplifier = Math.min(effectEntry.amplifier(), 4); // max amplifier 4
                player.addEffect(new MobEffectInstance(holder, clampedDuration, clampedAmplifier));
            }
        }
    }
}
