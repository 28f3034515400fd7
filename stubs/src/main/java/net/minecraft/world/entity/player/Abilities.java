// Stand-in for the host type net.minecraft.world.entity.player.Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative mode: blocks and drinks are not used up. */
    public boolean instabuild;
}
