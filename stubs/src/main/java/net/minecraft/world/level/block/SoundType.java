// Stand-in for the host type net.minecraft.world.level.block.SoundType (no sound engine: names only).
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType COPPER = new SoundType("copper");
    public static final SoundType CROP = new SoundType("crop");
}
