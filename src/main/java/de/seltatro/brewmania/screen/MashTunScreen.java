/*
 * Client screen for the mash tun menu; the base class draws the mash_tun texture and the progress
 * arrow.
 */
package de.seltatro.brewmania.screen;

import de.seltatro.brewmania.menu.MashTunMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MashTunScreen extends BrewingScreenBase<MashTunMenu> {
    public MashTunScreen(MashTunMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "mash_tun");
    }
}
