/*
 * Client screen for the mill menu; the base class draws the mill GUI texture and the progress
 * arrow.
 */
package de.seltatro.brewmania.screen;

import de.seltatro.brewmania.menu.MillMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MillScreen extends BrewingScreenBase<MillMenu> {
    public MillScreen(MillMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "mill");
    }
}
