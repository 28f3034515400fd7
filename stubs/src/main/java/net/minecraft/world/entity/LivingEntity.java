// Stand-in for the host type net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Effects that tick down, and an item held in use until its use duration has passed. */
public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(Level level) {
        super(level);
    }

    public abstract ItemStack getItemInHand(InteractionHand hand);

    public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance existing = activeEffects.get(instance.getEffect().value());
        if (existing == null) {
            activeEffects.put(instance.getEffect().value(), instance);
            return true;
        }
        // Unlike the game, there is no check that the entity can be affected and no added or
        // updated callback: a new effect is stored and an existing one merges through its update.
        return existing.update(instance);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect.value()) != null;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            usedHand = hand;
            useItemRemaining = stack.getItem().getUseDuration(stack, this);
        }
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    @Override
    public void tick() {
        super.tick();
        if (level instanceof ServerLevel serverLevel) tickEffects(serverLevel);
        // Unlike the game, the hand is not checked to still hold the stack in use; the item simply
        // finishes once its duration has counted down, so a 32-tick use completes on the 32nd
        // tick.
        if (isUsingItem() && --useItemRemaining <= 0) completeUsingItem();
    }

    private void tickEffects(ServerLevel serverLevel) {
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().tick(serverLevel, this)) it.remove();
        }
    }

    /** Finishes the held use: the item's result takes the hand's place. */
    private void completeUsingItem() {
        ItemStack stack = useItem;
        useItem = ItemStack.EMPTY;
        setItemInHand(usedHand, stack.getItem().finishUsingItem(stack, level, this));
    }
}
