/*
 * Client screen for the aging barrel menu; the base class draws the aging_barrel GUI texture and
 * its progress arrow.
 */
package de.seltatro.brewmania.screen;

import de.seltatro.brewmania.menu.AgingBarrelMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AgingBarrelScreen extends BrewingScreenBase<AgingBarrelMenu> {
    public AgingBarrelScreen(AgingBarrelMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "aging_barrel");
    }
}
