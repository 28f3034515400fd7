/*
 * Client screen for the fermentation tank menu, drawn by the base class from the fermentation_tank
 * texture with a progress arrow.
 */
package de.seltatro.brewmania.screen;

import de.seltatro.brewmania.menu.FermentationTankMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FermentationTankScreen extends BrewingScreenBase<FermentationTankMenu> {
    public FermentationTankScreen(FermentationTankMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "fermentation_tank");
    }
}
