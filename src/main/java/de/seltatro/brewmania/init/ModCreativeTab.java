/*
 * Registers one creative-mode tab in the "brewmania" namespace and fills it with the mod's block
 * items, ingredients, empty containers and fixed drinks, plus one extra stack for each custom
 * drink definition the loader holds. Both the tab and its contents are deferred. The builder
 * supplier runs when the register fires on the mod event bus. The displayItems callback runs
 * whenever the game builds the tab contents, so it lists whatever drinks the loader holds at that
 * time. Nothing here takes effect until register is called with the mod event bus.
 */
package de.seltatro.brewmania.init;

import de.seltatro.brewmania.drink.CustomDrinkLoader;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static members and is used without instances.
 */
public class ModCreativeTab {
    /**
     * Collects the tab definition, which stays inert until register(IEventBus) attaches this
     * register to the bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "brewmania");

    /**
     * The icon is a supplier, so ModItems.PILS is resolved only when the icon is first needed,
     * after item registration, because calling get() on a still unbound holder throws.
     * withTabsBefore(COMBAT) puts this tab after the vanilla combat tab, and the order of
     * output.accept calls is the order players see.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BREWERY_TAB =
            CREATIVE_MODE_TABS.register("brewery_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.brewmania.brewery"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> ModItems.PILS.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Blöcke
                        output.accept(ModItems.MILL_ITEM.get());
                        output.accept(ModItems.MASH_TUN_ITEM.get());
                        output.accept(ModItems.BREW_KETTLE_ITEM.get());
                        output.accept(ModItems.FERMENTATION_TANK_ITEM.get());
                        output.accept(ModItems.AGING_BARREL_ITEM.get());
                        output.accept(ModItems.BOTTLING_STATION_ITEM.get());
                        output.accept(ModItems.DISTILLERY_ITEM.get());
                        output.accept(ModItems.TRELLIS_ITEM.get());

                        // Zutaten
                        output.accept(ModItems.HOPS_SEEDS.get());
                        output.accept(ModItems.GRAPE_SEEDS.get());
                        output.accept(ModItems.HOPS.get());
                        output.accept(ModItems.GRAPES.get());
                        output.accept(ModItems.MALT.get());

                        // Behälter
                        output.accept(ModItems.BEER_MUG.get());
                        output.accept(ModItems.WINE_GLASS.get());
                        output.accept(ModItems.SHOT_GLASS.get());
                        output.accept(ModItems.BOTTLE.get());

                        // Closed-System Vanilla Drinks
                        // Bier
                        output.accept(ModItems.PILS.get());
                        output.accept(ModItems.WEIZEN.get());
                        output.accept(ModItems.STOUT.get());
                        output.accept(ModItems.IPA.get());

                        // Wein
                        output.accept(ModItems.RED_WINE.get());
                        output.accept(ModItems.WHITE_WINE.get());
                        output.accept(ModItems.FRUIT_WINE.get());

                        // Met
                        output.accept(ModItems.CLASSIC_MEAD.get());
                        output.accept(ModItems.SPICED_MEAD.get());

                        // Hochprozentiges
                        output.accept(ModItems.WHISKY.get());
                        output.accept(ModItems.VODKA.get());
                        output.accept(ModItems.FRUIT_BRANDY.get());
                        output.accept(ModItems.RUM.get());

                        // Custom Datapack Drinks
                        var customDrinks = CustomDrinkLoader.getAll();
                        // Runs again on every rebuild of the tab contents. Entries follow the
                        // map's iteration order, and an empty map adds nothing after the rum.
                        for (var entry : customDrinks.entrySet()) {
                            String id = entry.getKey();
                            var def = entry.getValue();

                            // Category bestimmt das Item:
                            // "beer" -> mug, "wine" -> wine_glass,
                            // "mead" -> bottle, "spirit" -> shot_glass
                            var templateItem = switch (def.category()) {
                                case "beer" -> ModItems.CUSTOM_BEER.get();
                                case "wine" -> ModItems.CUSTOM_WINE.get();
                                case "spirit" -> ModItems.CUSTOM_SPIRIT.get();
                                case "mead" -> ModItems.CUSTOM_BOTTLE_DRINK.get();
                                // Any category other than the four exact, case-sensitive strings
                                // lands here, so a definition with category "cider" or "Beer"
                                // appears as a custom beer in a mug.
                                default -> ModItems.CUSTOM_BEER.get();
                            };

                            // ItemStack mit custom_drink_id Component
                            var stack = new ItemStack(templateItem);
                            // All custom drinks of one category share a single item and differ
                            // only by this component, which holds the map key. Two wine
                            // definitions therefore give two custom_wine stacks with different
                            // ids, each on its own new stack.
                            stack.set(ModDataComponents.CUSTOM_DRINK_ID.get(), id);
                            output.accept(stack);
                        }
                    })
                    .build());

    /**
     * Call once with the mod event bus while the mod is being constructed; without it the tab is
     * never registered.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
