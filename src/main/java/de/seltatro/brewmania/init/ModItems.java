/*
 * Declares every item of the mod in one deferred item register under "brewmania". The items follow
 * the production chain: machine block items and seeds, then raw ingredients. Next come a brew,
 * must or wash per drink, then fermented and aged stages, with a distilled stage for the four
 * spirits. Last are stackable empty containers and finished drinks, each naming the container it
 * belongs to. Custom datapack drinks reuse four generic drink items that a data component tells
 * apart, and custom intermediates reuse seven generic items. No item object exists until register
 * attaches ITEMS to the mod event bus and the factories run.
 */
package de.seltatro.brewmania.init;

import de.seltatro.brewmania.item.CustomDrinkItem;
import de.seltatro.brewmania.item.CustomIntermediateItem;
import de.seltatro.brewmania.item.DrinkItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static holders, which callers read with get() after registration has run.
 */
public class ModItems {

    /**
     * registerItem hands each factory the properties built for that item name, and
     * registerSimpleBlockItem wraps a block holder in a plain BlockItem.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("brewmania");

    // === Blöcke als Items ===
    public static final DeferredItem<BlockItem> MILL_ITEM = ITEMS.registerSimpleBlockItem("mill", ModBlocks.MILL);
    /**
     * The block holders come from ModBlocks, whose own register must also be attached to the bus.
     * Each block is looked up only when its item is created during item registration.
     */
    public static final DeferredItem<BlockItem> MASH_TUN_ITEM = ITEMS.registerSimpleBlockItem("mash_tun", ModBlocks.MASH_TUN);
    public static final DeferredItem<BlockItem> BREW_KETTLE_ITEM = ITEMS.registerSimpleBlockItem("brew_kettle", ModBlocks.BREW_KETTLE);
    public static final DeferredItem<BlockItem> FERMENTATION_TANK_ITEM = ITEMS.registerSimpleBlockItem("fermentation_tank", ModBlocks.FERMENTATION_TANK);
    public static final DeferredItem<BlockItem> AGING_BARREL_ITEM = ITEMS.registerSimpleBlockItem("aging_barrel", ModBlocks.AGING_BARREL);
    public static final DeferredItem<BlockItem> BOTTLING_STATION_ITEM = ITEMS.registerSimpleBlockItem("bottling_station", ModBlocks.BOTTLING_STATION);
    public static final DeferredItem<BlockItem> DISTILLERY_ITEM = ITEMS.registerSimpleBlockItem("distillery", ModBlocks.DISTILLERY);
    public static final DeferredItem<BlockItem> TRELLIS_ITEM = ITEMS.registerSimpleBlockItem("trellis", ModBlocks.TRELLIS);

    // === Zutaten ===
    // Seeds place their crop, so they are the crops' block items under their own item names.
    public static final DeferredItem<BlockItem> HOPS_SEEDS = ITEMS.registerItem("hops_seeds",
            props -> new BlockItem(ModBlocks.HOPS_CROP.get(), props));
    /**
     * The crop block is fetched inside the factory, not while this static field is built, because
     * the block holder is bound only once block registration has run; calling get() earlier
     * throws.
     */
    public static final DeferredItem<BlockItem> GRAPE_SEEDS = ITEMS.registerItem("grape_seeds",
            props -> new BlockItem(ModBlocks.GRAPE_VINE.get(), props));
    /**
     * Plain items built from default properties, so they stack to the default maximum; the same
     * holds for every Item::new entry here without a properties function.
     */
    public static final DeferredItem<Item> MALT = ITEMS.registerItem("malt", Item::new);
    public static final DeferredItem<Item> WORT = ITEMS.registerItem("wort", Item::new);
    public static final DeferredItem<Item> HOPS = ITEMS.registerItem("hops", Item::new);
    public static final DeferredItem<Item> GRAPES = ITEMS.registerItem("grapes", Item::new);

    // === Zwischenprodukte ===
    public static final DeferredItem<Item> PILS_BREW = ITEMS.registerItem("pils_brew", Item::new);
    /**
     * One first-stage intermediate per drink: a brew for each beer, a must for each wine and mead,
     * a wash for each spirit. Like all stage items here they are plain items, told apart only by
     * registry name.
     */
    public static final DeferredItem<Item> WEIZEN_BREW = ITEMS.registerItem("weizen_brew", Item::new);
    public static final DeferredItem<Item> STOUT_BREW = ITEMS.registerItem("stout_brew", Item::new);
    public static final DeferredItem<Item> IPA_BREW = ITEMS.registerItem("ipa_brew", Item::new);

    public static final DeferredItem<Item> RED_WINE_MUST = ITEMS.registerItem("red_wine_must", Item::new);
    public static final DeferredItem<Item> WHITE_WINE_MUST = ITEMS.registerItem("white_wine_must", Item::new);
    public static final DeferredItem<Item> FRUIT_WINE_MUST = ITEMS.registerItem("fruit_wine_must", Item::new);

    public static final DeferredItem<Item> CLASSIC_MEAD_MUST = ITEMS.registerItem("classic_mead_must", Item::new);
    public static final DeferredItem<Item> SPICED_MEAD_MUST = ITEMS.registerItem("spiced_mead_must", Item::new);

    public static final DeferredItem<Item> WHISKY_WASH = ITEMS.registerItem("whisky_wash", Item::new);
    public static final DeferredItem<Item> VODKA_WASH = ITEMS.registerItem("vodka_wash", Item::new);
    public static final DeferredItem<Item> FRUIT_BRANDY_WASH = ITEMS.registerItem("fruit_brandy_wash", Item::new);
    public static final DeferredItem<Item> RUM_WASH = ITEMS.registerItem("rum_wash", Item::new);

    // === Closed-System: Fermented ===
    public static final DeferredItem<Item> FERMENTED_PILS = ITEMS.registerItem("fermented_pils", Item::new);
    /**
     * The fermented stage exists for all thirteen drinks, spirits included.
     */
    public static final DeferredItem<Item> FERMENTED_WEIZEN = ITEMS.registerItem("fermented_weizen", Item::new);
    public static final DeferredItem<Item> FERMENTED_STOUT = ITEMS.registerItem("fermented_stout", Item::new);
    public static final DeferredItem<Item> FERMENTED_IPA = ITEMS.registerItem("fermented_ipa", Item::new);

    public static final DeferredItem<Item> FERMENTED_RED_WINE = ITEMS.registerItem("fermented_red_wine", Item::new);
    public static final DeferredItem<Item> FERMENTED_WHITE_WINE = ITEMS.registerItem("fermented_white_wine", Item::new);
    public static final DeferredItem<Item> FERMENTED_FRUIT_WINE = ITEMS.registerItem("fermented_fruit_wine", Item::new);

    public static final DeferredItem<Item> FERMENTED_CLASSIC_MEAD = ITEMS.registerItem("fermented_classic_mead", Item::new);
    public static final DeferredItem<Item> FERMENTED_SPICED_MEAD = ITEMS.registerItem("fermented_spiced_mead", Item::new);

    public static final DeferredItem<Item> FERMENTED_WHISKY = ITEMS.registerItem("fermented_whisky", Item::new);
    public static final DeferredItem<Item> FERMENTED_VODKA = ITEMS.registerItem("fermented_vodka", Item::new);
    public static final DeferredItem<Item> FERMENTED_FRUIT_BRANDY = ITEMS.registerItem("fermented_fruit_brandy", Item::new);
    public static final DeferredItem<Item> FERMENTED_RUM = ITEMS.registerItem("fermented_rum", Item::new);

    // === Closed-System: Aged ===
    public static final DeferredItem<Item> AGED_PILS = ITEMS.registerItem("aged_pils", Item::new);
    /**
     * This aged stage covers only beers, wines and meads; the spirits get their aged items after
     * distilling, further down.
     */
    public static final DeferredItem<Item> AGED_WEIZEN = ITEMS.registerItem("aged_weizen", Item::new);
    public static final DeferredItem<Item> AGED_STOUT = ITEMS.registerItem("aged_stout", Item::new);
    public static final DeferredItem<Item> AGED_IPA = ITEMS.registerItem("aged_ipa", Item::new);

    public static final DeferredItem<Item> AGED_RED_WINE = ITEMS.registerItem("aged_red_wine", Item::new);
    public static final DeferredItem<Item> AGED_WHITE_WINE = ITEMS.registerItem("aged_white_wine", Item::new);
    public static final DeferredItem<Item> AGED_FRUIT_WINE = ITEMS.registerItem("aged_fruit_wine", Item::new);

    public static final DeferredItem<Item> AGED_CLASSIC_MEAD = ITEMS.registerItem("aged_classic_mead", Item::new);
    public static final DeferredItem<Item> AGED_SPICED_MEAD = ITEMS.registerItem("aged_spiced_mead", Item::new);

    // === Closed-System: Spirituosen Distilled + Aged ===
    public static final DeferredItem<Item> DISTILLED_WHISKY = ITEMS.registerItem("distilled_whisky", Item::new);
    /**
     * Each spirit thus has four plain stage items: wash, fermented, distilled and aged.
     */
    public static final DeferredItem<Item> DISTILLED_VODKA = ITEMS.registerItem("distilled_vodka", Item::new);
    public static final DeferredItem<Item> DISTILLED_FRUIT_BRANDY = ITEMS.registerItem("distilled_fruit_brandy", Item::new);
    public static final DeferredItem<Item> DISTILLED_RUM = ITEMS.registerItem("distilled_rum", Item::new);

    /**
     * These four close the spirit chain before the finished spirit drink items WHISKY to RUM.
     */
    public static final DeferredItem<Item> AGED_WHISKY = ITEMS.registerItem("aged_whisky", Item::new);
    public static final DeferredItem<Item> AGED_VODKA = ITEMS.registerItem("aged_vodka", Item::new);
    public static final DeferredItem<Item> AGED_FRUIT_BRANDY = ITEMS.registerItem("aged_fruit_brandy", Item::new);
    public static final DeferredItem<Item> AGED_RUM = ITEMS.registerItem("aged_rum", Item::new);

    // === Behälter ===
    public static final DeferredItem<Item> BEER_MUG = ITEMS.registerItem("beer_mug", Item::new, props -> props.stacksTo(16));
    /**
     * Empty containers stack to 16, while every drink below is capped at 1 per stack; each
     * container holder is handed to the matching drinks.
     */
    public static final DeferredItem<Item> WINE_GLASS = ITEMS.registerItem("wine_glass", Item::new, props -> props.stacksTo(16));
    public static final DeferredItem<Item> SHOT_GLASS = ITEMS.registerItem("shot_glass", Item::new, props -> props.stacksTo(16));
    public static final DeferredItem<Item> BOTTLE = ITEMS.registerItem("bottle", Item::new, props -> props.stacksTo(16));

    // === Closed-System Vanilla Drinks ===
    // Jedes Getränk erhält das passende leere Behälter-Item.

    // Bier
    public static final DeferredItem<DrinkItem> PILS = ITEMS.registerItem("pils",
            props -> new DrinkItem(props, BEER_MUG), props -> props.stacksTo(1));
    /**
     * Each drink passes its container's DeferredItem to DrinkItem, not the Item itself. The lambda
     * reads BEER_MUG only when the factory runs during registration, and by then every static
     * field of this class is already set. The pairing is fixed per group: mug for beer, wine glass
     * for wine, bottle for mead, shot glass for spirits.
     */
    public static final DeferredItem<DrinkItem> WEIZEN = ITEMS.registerItem("weizen",
            props -> new DrinkItem(props, BEER_MUG), props -> props.stacksTo(1));
    public static final DeferredItem<DrinkItem> STOUT = ITEMS.registerItem("stout",
            props -> new DrinkItem(props, BEER_MUG), props -> props.stacksTo(1));
    public static final DeferredItem<DrinkItem> IPA = ITEMS.registerItem("ipa",
            props -> new DrinkItem(props, BEER_MUG), props -> props.stacksTo(1));

    // Wein
    public static final DeferredItem<DrinkItem> RED_WINE = ITEMS.registerItem("red_wine",
            props -> new DrinkItem(props, WINE_GLASS), props -> props.stacksTo(1));
    public static final DeferredItem<DrinkItem> WHITE_WINE = ITEMS.registerItem("white_wine",
            props -> new DrinkItem(props, WINE_GLASS), props -> props.stacksTo(1));
    public static final DeferredItem<DrinkItem> FRUIT_WINE = ITEMS.registerItem("fruit_wine",
            props -> new DrinkItem(props, WINE_GLASS), props -> props.stacksTo(1));

    // Met
    public static final DeferredItem<DrinkItem> CLASSIC_MEAD = ITEMS.registerItem("classic_mead",
            props -> new DrinkItem(props, BOTTLE), props -> props.stacksTo(1));
    public static final DeferredItem<DrinkItem> SPICED_MEAD = ITEMS.registerItem("spiced_mead",
            props -> new DrinkItem(props, BOTTLE), props -> props.stacksTo(1));

    // Hochprozentiges
    public static final DeferredItem<DrinkItem> WHISKY = ITEMS.registerItem("whisky",
            props -> new DrinkItem(props, SHOT_GLASS), props -> props.stacksTo(1));
    public static final DeferredItem<DrinkItem> VODKA = ITEMS.registerItem("vodka",
            props -> new DrinkItem(props, SHOT_GLASS), props -> props.stacksTo(1));
    public static final DeferredItem<DrinkItem> FRUIT_BRANDY = ITEMS.registerItem("fruit_brandy",
            props -> new DrinkItem(props, SHOT_GLASS), props -> props.stacksTo(1));
    public static final DeferredItem<DrinkItem> RUM = ITEMS.registerItem("rum",
            props -> new DrinkItem(props, SHOT_GLASS), props -> props.stacksTo(1));

    // === Custom Datapack Drinks ===
    public static final DeferredItem<CustomDrinkItem> CUSTOM_BEER = ITEMS.registerItem("custom_beer",
            props -> new CustomDrinkItem(props, BEER_MUG), props -> props.stacksTo(1));
    /**
     * The four custom drink items, one per container, stand in for every datapack drink, since
     * those get no registrations of their own. The creative tab maps a definition's category to
     * one of them, sends unknown categories to CUSTOM_BEER, and stores the drink id in
     * CUSTOM_DRINK_ID.
     */
    public static final DeferredItem<CustomDrinkItem> CUSTOM_WINE = ITEMS.registerItem("custom_wine",
            props -> new CustomDrinkItem(props, WINE_GLASS), props -> props.stacksTo(1));
    public static final DeferredItem<CustomDrinkItem> CUSTOM_SPIRIT = ITEMS.registerItem("custom_spirit",
            props -> new CustomDrinkItem(props, SHOT_GLASS), props -> props.stacksTo(1));
    public static final DeferredItem<CustomDrinkItem> CUSTOM_BOTTLE_DRINK = ITEMS.registerItem("custom_bottle_drink",
            props -> new CustomDrinkItem(props, BOTTLE), props -> props.stacksTo(1));

    // === Custom Zwischenprodukte ===
    public static final DeferredItem<CustomIntermediateItem> CUSTOM_BREW = ITEMS.registerItem("custom_brew",
            props -> new CustomIntermediateItem(props, " Brew"));
    /**
     * The seven custom intermediates, one per stage, each get a suffix string that starts with a
     * space; how the suffix is used is up to CustomIntermediateItem. They have no properties
     * function and so use the default properties.
     */
    public static final DeferredItem<CustomIntermediateItem> CUSTOM_MUST = ITEMS.registerItem("custom_must",
            props -> new CustomIntermediateItem(props, " Must"));
    public static final DeferredItem<CustomIntermediateItem> CUSTOM_WASH = ITEMS.registerItem("custom_wash",
            props -> new CustomIntermediateItem(props, " Wash"));
    public static final DeferredItem<CustomIntermediateItem> CUSTOM_FERMENTED = ITEMS.registerItem("custom_fermented",
            props -> new CustomIntermediateItem(props, " Fermented"));
    public static final DeferredItem<CustomIntermediateItem> CUSTOM_AGED = ITEMS.registerItem("custom_aged",
            props -> new CustomIntermediateItem(props, " Aged"));
    public static final DeferredItem<CustomIntermediateItem> CUSTOM_DISTILLED = ITEMS.registerItem("custom_distilled",
            props -> new CustomIntermediateItem(props, " Distilled"));
    public static final DeferredItem<CustomIntermediateItem> CUSTOM_AGED_SPIRIT = ITEMS.registerItem("custom_aged_spirit",
            props -> new CustomIntermediateItem(props, " Aged Spirit"));

    /**
     * Call once with the mod event bus; the item factories, and with them the block and container
     * lookups above, run only after this.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
