/*
 * Client screen for the brew kettle menu; the base class renders the brew_kettle GUI texture plus
 * the progress arrow.
 */
package de.seltatro.brewmania.screen;

import de.seltatro.brewmania.menu.BrewKettleMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BrewKettleScreen extends BrewingScreenBase<BrewKettleMenu> {
    public BrewKettleScreen(BrewKettleMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "brew_kettle");
    }
}
