// Stand-in for the host type net.minecraft.world.item.Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only these items exist in this stub, unlike the game's Items, which registers every vanilla
 * item.
 */
public final class Items {
    public static final Item AIR = register("air", 64);
    public static final Item APPLE = register("apple", 64);
    public static final Item BARREL = register("barrel", 64);
    public static final Item BLAZE_ROD = register("blaze_rod", 64);
    public static final Item BUCKET = register("bucket", 16);
    public static final Item CAULDRON = register("cauldron", 64);
    public static final Item CHARCOAL = register("charcoal", 64);
    public static final Item COAL = register("coal", 64);
    public static final Item COAL_BLOCK = register("coal_block", 64);
    public static final Item COCOA_BEANS = register("cocoa_beans", 64);
    public static final Item COPPER_INGOT = register("copper_ingot", 64);
    public static final Item DRIED_KELP_BLOCK = register("dried_kelp_block", 64);
    public static final Item GLASS = register("glass", 64);
    public static final Item GLASS_BOTTLE = register("glass_bottle", 64);
    public static final Item GLASS_PANE = register("glass_pane", 64);
    public static final Item GLOWSTONE_DUST = register("glowstone_dust", 64);
    public static final Item HONEY_BOTTLE = register("honey_bottle", 16);
    public static final Item HOPPER = register("hopper", 64);
    public static final Item IRON_INGOT = register("iron_ingot", 64);
    public static final Item NETHER_WART = register("nether_wart", 64);
    public static final Item OAK_PLANKS = register("oak_planks", 64);
    public static final Item POTATO = register("potato", 64);
    public static final Item SMOOTH_STONE = register("smooth_stone", 64);
    public static final Item STICK = register("stick", 64);
    public static final Item SUGAR = register("sugar", 64);
    public static final Item SUGAR_CANE = register("sugar_cane", 64);
    public static final Item SWEET_BERRIES = register("sweet_berries", 64);
    public static final Item WATER_BUCKET = register("water_bucket", 1);
    public static final Item WHEAT = register("wheat", 64);
    public static final Item WHEAT_SEEDS = register("wheat_seeds", 64);

    private Items() {
    }

    /**
     * Every entry is a plain Item, even barrel, hopper or cauldron, unlike the game, where block
     * items are BlockItems tied to their blocks.
     */
    private static Item register(String name, int maxStackSize) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return BuiltInRegistries.ITEM.register(id,
                new Item(new Item.Properties().stacksTo(maxStackSize).setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
