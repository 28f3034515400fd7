// Stand-in for the host type net.minecraft.advancements.CriteriaTriggers (no advancement system: triggers do nothing).
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class CriteriaTriggers {
    public static final ConsumeItemTrigger CONSUME_ITEM = new ConsumeItemTrigger();

    private CriteriaTriggers() {
    }

    public static final class ConsumeItemTrigger {
        public void trigger(ServerPlayer player, ItemStack stack) {
        }
    }
}
