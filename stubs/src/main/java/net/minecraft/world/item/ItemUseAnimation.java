// Stand-in for the host type net.minecraft.world.item.ItemUseAnimation.
package net.minecraft.world.item;

public enum ItemUseAnimation {
    /**
     * Only three of the host enum's values exist here.
     */
    NONE, EAT, DRINK
}
