/*
 * Client screen for the bottling station menu, drawn by the base class using the bottling_station
 * texture and progress arrow.
 */
package de.seltatro.brewmania.screen;

import de.seltatro.brewmania.menu.BottlingStationMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BottlingStationScreen extends BrewingScreenBase<BottlingStationMenu> {
    public BottlingStationScreen(BottlingStationMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "bottling_station");
    }
}
