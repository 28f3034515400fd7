/*
 * Client screen for the distillery menu; the base class renders the distillery GUI texture and the
 * growing progress arrow.
 */
package de.seltatro.brewmania.screen;

import de.seltatro.brewmania.menu.DistilleryMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class DistilleryScreen extends BrewingScreenBase<DistilleryMenu> {
    public DistilleryScreen(DistilleryMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "distillery");
    }
}
