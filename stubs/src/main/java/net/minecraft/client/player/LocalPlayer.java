// Stand-in for the host type net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The client's player; its inventory shows the same slots as its server player's. */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, NonNullList<ItemStack> serverItems) {
        super(level, serverItems);
    }
}
