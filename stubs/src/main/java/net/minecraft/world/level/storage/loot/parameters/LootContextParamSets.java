// Stand-in for the host type net.minecraft.world.level.storage.loot.parameters.LootContextParamSets: the one set the mod names.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKeySet;

public class LootContextParamSets {
    /**
     * Empty here; Minecraft's requires origin, tool and block state.
     */
    public static final ContextKeySet BLOCK = new ContextKeySet.Builder().build();
}
