// Stand-in for the host type net.minecraft.world.inventory.ClickType.
package net.minecraft.world.inventory;

public enum ClickType {
    /**
     * Only two of Minecraft's click types exist in this stub.
     */
    PICKUP, QUICK_MOVE
}
