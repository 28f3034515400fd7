// Stand-in for the host type net.minecraft.world.item.crafting.PlacementInfo.
package net.minecraft.world.item.crafting;

public final class PlacementInfo {
    /**
     * Carries no slot data here.
     */
    public static final PlacementInfo NOT_PLACEABLE = new PlacementInfo();

    private PlacementInfo() {
    }
}
