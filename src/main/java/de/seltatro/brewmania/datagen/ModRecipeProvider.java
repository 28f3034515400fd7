/*
 * Generates the mod's crafting and processing recipes during data generation. Vanilla shaped and
 * shapeless builders cover the station blocks, the trellis, the drinking containers and the seed
 * conversions. BrewingStationRecipeBuilder entries, each naming a station and a recipe name, chain
 * those stations into production lines: wheat is ground to malt, mashed to wort, brewed,
 * fermented, aged and bottled, and spirit washes pass through the distillery between fermentation
 * and aging. Every intermediate item made by one stage is the input of a later one, so renaming or
 * removing an output breaks each stage after it. The nested Runner is what the data generator
 * instantiates, and it hands the base class a ModRecipeProvider to fill.
 */
package de.seltatro.brewmania.datagen;

import de.seltatro.brewmania.init.ModBlocks;
import de.seltatro.brewmania.init.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;

/**
 * Inherits the items lookup, the output sink and the has(...) unlock-criterion helper from
 * RecipeProvider; every recipe below is written into that one output.
 */
public class ModRecipeProvider extends RecipeProvider {
    /**
     * Protected, so only the nested Runner, subclasses or code in this package can construct it;
     * both arguments go straight to the base class, which exposes them as the items and output
     * fields used by every builder call.
     */
    protected ModRecipeProvider(HolderLookup.Provider lookupProvider, RecipeOutput output) {
        super(lookupProvider, output);
    }

    /**
     * The base class calls this to emit all recipes. Dropping any helper call removes that whole
     * group, which breaks every later stage that consumes its outputs.
     */
    @Override
    protected void buildRecipes() {
        buildStationBlockRecipes();
        buildContainerRecipes();
        buildMillRecipes();
        buildMashTunRecipes();
        buildBrewKettleRecipes();
        buildFermentationRecipes();
        buildAgingRecipes();
        buildBottlingRecipes();
        // Listed last but placed between fermentation and aging in the spirit lines: the aging
        // barrel takes the distilled spirits made here, not the fermented washes.
        buildDistilleryRecipes();
    }

    /**
     * Each block is a single vanilla shaped recipe with oak planks named explicitly, so other
     * plank types do not match. A space in a pattern is an empty slot, and the two-row mill
     * pattern "SIS"/"PPP" fits either the upper or the lower two rows of a 3x3 grid. The trellis
     * is the only recipe here with a count: 5 sticks and 4 planks give 4 trellises. Because
     * save(output) is given no name, the recipe id comes from the result item, so each block may
     * be the result of only one such recipe.
     */
    private void buildStationBlockRecipes() {
        // Mill: smooth stone + iron + planks
        ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, ModBlocks.MILL.get())
                .define('S', Items.SMOOTH_STONE)
                .define('I', Items.IRON_INGOT)
                .define('P', Items.OAK_PLANKS)
                .pattern("SIS")
                .pattern("PPP")
                .unlockedBy("has_iron", has(Items.IRON_INGOT))
                .save(output);

        // Mash Tun: planks + water bucket
        ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, ModBlocks.MASH_TUN.get())
                .define('P', Items.OAK_PLANKS)
                .define('B', Items.WATER_BUCKET)
                .pattern("P P")
                .pattern("PBP")
                .pattern("PPP")
                .unlockedBy("has_bucket", has(Items.WATER_BUCKET))
                .save(output);

        // Brew Kettle: copper + cauldron + iron
        ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, ModBlocks.BREW_KETTLE.get())
                .define('C', Items.COPPER_INGOT)
                .define('K', Items.CAULDRON)
                .define('I', Items.IRON_INGOT)
                .pattern("CCC")
                .pattern("CKC")
                .pattern("III")
                .unlockedBy("has_cauldron", has(Items.CAULDRON))
                .save(output);

        // Fermentation Tank: planks + glass + iron
        ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, ModBlocks.FERMENTATION_TANK.get())
                .define('P', Items.OAK_PLANKS)
                .define('G', Items.GLASS)
                .define('I', Items.IRON_INGOT)
                .pattern("PPP")
                .pattern("PGP")
                .pattern("PIP")
                .unlockedBy("has_glass", has(Items.GLASS))
                .save(output);

        // Aging Barrel: planks + barrel + iron
        ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, ModBlocks.AGING_BARREL.get())
                .define('P', Items.OAK_PLANKS)
                .define('B', Items.BARREL)
                .define('I', Items.IRON_INGOT)
                .pattern("PPP")
                .pattern("PBP")
                .pattern("PIP")
                .unlockedBy("has_barrel", has(Items.BARREL))
                .save(output);

        // Bottling Station: glass + hopper + iron + planks
        ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, ModBlocks.BOTTLING_STATION.get())
                .define('G', Items.GLASS)
                .define('H', Items.HOPPER)
                .define('I', Items.IRON_INGOT)
                .define('P', Items.OAK_PLANKS)
                .pattern("GHG")
                .pattern("PIP")
                .pattern("PPP")
                .unlockedBy("has_hopper", has(Items.HOPPER))
                .save(output);

        // Distillery: copper + cauldron + blaze rod
        ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, ModBlocks.DISTILLERY.get())
                .define('C', Items.COPPER_INGOT)
                .define('K', Items.CAULDRON)
                .define('B', Items.BLAZE_ROD)
                .pattern(" C ")
                .pattern("CKC")
                .pattern("CBC")
                .unlockedBy("has_blaze_rod", has(Items.BLAZE_ROD))
                .save(output);

        // Trellis: sticks + planks
        ShapedRecipeBuilder.shaped(items, RecipeCategory.DECORATIONS, ModBlocks.TRELLIS.get(), 4)
                .define('S', Items.STICK)
                .define('P', Items.OAK_PLANKS)
                .pattern("SPS")
                .pattern("PSP")
                .pattern("SPS")
                .unlockedBy("has_stick", has(Items.STICK))
                .save(output);
    }

    /**
     * The shaped container recipes turn few inputs into several items: 5 planks give 4 beer mugs,
     * 3 panes give 4 wine glasses and 5 panes give 8 shot glasses. The shapeless recipes convert
     * one glass bottle, one hops or one grapes into one bottle or seed. These containers are later
     * consumed as bottling secondaries: mugs for beers, wine glasses for wines, bottles for meads
     * and shot glasses for spirits.
     */
    private void buildContainerRecipes() {
        // Beer Mug: planks
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModItems.BEER_MUG.get(), 4)
                .define('P', Items.OAK_PLANKS)
                .pattern("P P")
                .pattern("PPP")
                .unlockedBy("has_planks", has(Items.OAK_PLANKS))
                .save(output);

        // Wine Glass: glass panes
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModItems.WINE_GLASS.get(), 4)
                .define('G', Items.GLASS_PANE)
                .pattern("G G")
                .pattern(" G ")
                .unlockedBy("has_glass_pane", has(Items.GLASS_PANE))
                .save(output);

        // Shot Glass: glass panes
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModItems.SHOT_GLASS.get(), 8)
                .define('G', Items.GLASS_PANE)
                .pattern("G G")
                .pattern("GGG")
                .unlockedBy("has_glass_pane", has(Items.GLASS_PANE))
                .save(output);

        // Bottle: shapeless glass bottle
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.MISC, ModItems.BOTTLE.get())
                .requires(Items.GLASS_BOTTLE)
                .unlockedBy("has_bottle", has(Items.GLASS_BOTTLE))
                .save(output);

        // Hops Seeds: from hops
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.MISC, ModItems.HOPS_SEEDS.get())
                .requires(ModItems.HOPS.get())
                .unlockedBy("has_hops", has(ModItems.HOPS.get()))
                .save(output);

        // Grape Seeds: from grapes
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.MISC, ModItems.GRAPE_SEEDS.get())
                .requires(ModItems.GRAPES.get())
                .unlockedBy("has_grapes", has(ModItems.GRAPES.get()))
                .save(output);
    }

    // ── Mill Recipes ──
    private void buildMillRecipes() {
        // Wheat to malt is the first step of every grain line. Its output is used three times
        // later: as the mash tun primary, as the IPA secondary and as the whisky wash primary.
        BrewingStationRecipeBuilder.create("mill", Items.WHEAT, ModItems.MALT)
                .processingTime(60)
                .save(output, "grind_malt");
    }

    // ── Mash Tun Recipes ──
    private void buildMashTunRecipes() {
        // This is the only recipe that produces wort, and wort is the primary input of all four
        // beer brews, so the beers depend on it.
        BrewingStationRecipeBuilder.create("mash_tun", ModItems.MALT, ModItems.WORT)
                .secondaryIngredient(Items.WATER_BUCKET)
                .processingTime(100)
                .save(output, "mash_wort");
    }

    // ── Brew Kettle Recipes ──
    private void buildBrewKettleRecipes() {
        // Beers: wort + ingredient
        BrewingStationRecipeBuilder.create("brew_kettle", ModItems.WORT, ModItems.PILS_BREW)
                .secondaryIngredient(ModItems.HOPS)
                .processingTime(200)
                .save(output, "pils_brew");

        // All four beer brews share wort as their primary, so the secondary alone (hops, wheat,
        // cocoa beans or malt) is what separates pils, weizen, stout and IPA.
        BrewingStationRecipeBuilder.create("brew_kettle", ModItems.WORT, ModItems.WEIZEN_BREW)
                .secondaryIngredient(Items.WHEAT)
                .processingTime(200)
                .save(output, "weizen_brew");

        // Same time as pils and weizen (200); only the cocoa bean secondary differs.
        BrewingStationRecipeBuilder.create("brew_kettle", ModItems.WORT, ModItems.STOUT_BREW)
                .secondaryIngredient(Items.COCOA_BEANS)
                .processingTime(200)
                .save(output, "stout_brew");

        // Malt appears here as a secondary and below as the whisky wash primary, and the two are
        // told apart by their other ingredient. IPA takes 250, longer than the other beers' 200.
        BrewingStationRecipeBuilder.create("brew_kettle", ModItems.WORT, ModItems.IPA_BREW)
                .secondaryIngredient(ModItems.MALT)
                .processingTime(250)
                .save(output, "ipa_brew");

        // Wine musts
        BrewingStationRecipeBuilder.create("brew_kettle", ModItems.GRAPES, ModItems.RED_WINE_MUST)
                .secondaryIngredient(Items.SUGAR)
                .processingTime(150)
                .save(output, "red_wine_must");

        // Shares grapes as its primary with red wine must; glowstone dust instead of sugar picks
        // white over red.
        BrewingStationRecipeBuilder.create("brew_kettle", ModItems.GRAPES, ModItems.WHITE_WINE_MUST)
                .secondaryIngredient(Items.GLOWSTONE_DUST)
                .processingTime(150)
                .save(output, "white_wine_must");

        // Sugar is the secondary in six kettle recipes (red must, fruit must, classic mead, vodka,
        // fruit brandy and rum wash), each with a different primary, so the primary decides the
        // result there.
        BrewingStationRecipeBuilder.create("brew_kettle", Items.SWEET_BERRIES, ModItems.FRUIT_WINE_MUST)
                .secondaryIngredient(Items.SUGAR)
                .processingTime(150)
                .save(output, "fruit_wine_must");

        // Mead musts
        BrewingStationRecipeBuilder.create("brew_kettle", Items.HONEY_BOTTLE, ModItems.CLASSIC_MEAD_MUST)
                .secondaryIngredient(Items.SUGAR)
                .processingTime(150)
                .save(output, "classic_mead_must");

        // Shares the honey bottle primary with classic mead must; nether wart picks the spiced
        // must, which takes 180 instead of 150.
        BrewingStationRecipeBuilder.create("brew_kettle", Items.HONEY_BOTTLE, ModItems.SPICED_MEAD_MUST)
                .secondaryIngredient(Items.NETHER_WART)
                .processingTime(180)
                .save(output, "spiced_mead_must");

        // Spirit washes
        BrewingStationRecipeBuilder.create("brew_kettle", ModItems.MALT, ModItems.WHISKY_WASH)
                .secondaryIngredient(ModItems.HOPS)
                .processingTime(200)
                .save(output, "whisky_wash");

        // Spirit washes all take 200, and each one heads into the distillery line rather than
        // straight to aging.
        BrewingStationRecipeBuilder.create("brew_kettle", Items.POTATO, ModItems.VODKA_WASH)
                .secondaryIngredient(Items.SUGAR)
                .processingTime(200)
                .save(output, "vodka_wash");

        // Apple plus sugar is the only source of fruit brandy wash.
        BrewingStationRecipeBuilder.create("brew_kettle", Items.APPLE, ModItems.FRUIT_BRANDY_WASH)
                .secondaryIngredient(Items.SUGAR)
                .processingTime(200)
                .save(output, "fruit_brandy_wash");

        // Sugar cane is the primary here while sugar is the secondary, so both come from the same
        // crop line.
        BrewingStationRecipeBuilder.create("brew_kettle", Items.SUGAR_CANE, ModItems.RUM_WASH)
                .secondaryIngredient(Items.SUGAR)
                .processingTime(200)
                .save(output, "rum_wash");
    }

    // ── Fermentation Tank Recipes ──
    private void buildFermentationRecipes() {
        // Fermentation recipes have no secondary ingredient and differ only in duration: 2400 for
        // pils, weizen, IPA and the four spirit washes, 3000 for stout, fruit wine and both meads,
        // and 3600 for the two grape wines.
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.PILS_BREW, ModItems.FERMENTED_PILS)
                .processingTime(2400).save(output, "ferment_pils");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.WEIZEN_BREW, ModItems.FERMENTED_WEIZEN)
                .processingTime(2400).save(output, "ferment_weizen");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.STOUT_BREW, ModItems.FERMENTED_STOUT)
                .processingTime(3000).save(output, "ferment_stout");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.IPA_BREW, ModItems.FERMENTED_IPA)
                .processingTime(2400).save(output, "ferment_ipa");

        // Grape wines ferment longest of all at 3600.
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.RED_WINE_MUST, ModItems.FERMENTED_RED_WINE)
                .processingTime(3600).save(output, "ferment_red_wine");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.WHITE_WINE_MUST, ModItems.FERMENTED_WHITE_WINE)
                .processingTime(3600).save(output, "ferment_white_wine");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.FRUIT_WINE_MUST, ModItems.FERMENTED_FRUIT_WINE)
                .processingTime(3000).save(output, "ferment_fruit_wine");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.CLASSIC_MEAD_MUST, ModItems.FERMENTED_CLASSIC_MEAD)
                .processingTime(3000).save(output, "ferment_classic_mead");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.SPICED_MEAD_MUST, ModItems.FERMENTED_SPICED_MEAD)
                .processingTime(3000).save(output, "ferment_spiced_mead");

        // The four fermented spirits are not aged directly; the distillery must first turn each
        // into its distilled form.
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.WHISKY_WASH, ModItems.FERMENTED_WHISKY)
                .processingTime(2400).save(output, "ferment_whisky");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.VODKA_WASH, ModItems.FERMENTED_VODKA)
                .processingTime(2400).save(output, "ferment_vodka");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.FRUIT_BRANDY_WASH, ModItems.FERMENTED_FRUIT_BRANDY)
                .processingTime(2400).save(output, "ferment_fruit_brandy");
        BrewingStationRecipeBuilder.create("fermentation_tank", ModItems.RUM_WASH, ModItems.FERMENTED_RUM)
                .processingTime(2400).save(output, "ferment_rum");
    }

    // ── Aging Barrel Recipes ──
    private void buildAgingRecipes() {
        // Beers, wines and meads go straight from fermented to aged, with times between 4800 and
        // 7200; red wine, whisky and rum share the longest, 7200.
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_PILS, ModItems.AGED_PILS)
                .processingTime(4800).save(output, "age_pils");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_WEIZEN, ModItems.AGED_WEIZEN)
                .processingTime(4800).save(output, "age_weizen");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_STOUT, ModItems.AGED_STOUT)
                .processingTime(6000).save(output, "age_stout");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_IPA, ModItems.AGED_IPA)
                .processingTime(4800).save(output, "age_ipa");

        // Red wine ages at 7200, white wine at 6000 and fruit wine at 4800.
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_RED_WINE, ModItems.AGED_RED_WINE)
                .processingTime(7200).save(output, "age_red_wine");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_WHITE_WINE, ModItems.AGED_WHITE_WINE)
                .processingTime(6000).save(output, "age_white_wine");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_FRUIT_WINE, ModItems.AGED_FRUIT_WINE)
                .processingTime(4800).save(output, "age_fruit_wine");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_CLASSIC_MEAD, ModItems.AGED_CLASSIC_MEAD)
                .processingTime(6000).save(output, "age_classic_mead");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.FERMENTED_SPICED_MEAD, ModItems.AGED_SPICED_MEAD)
                .processingTime(6000).save(output, "age_spiced_mead");

        // Spirits enter aging in distilled form. Traced for whisky across all stations: mill 60 +
        // kettle 200 + fermentation 2400 + distillery 300 + aging 7200 + bottling 40 = 10200.
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.DISTILLED_WHISKY, ModItems.AGED_WHISKY)
                .processingTime(7200).save(output, "age_whisky");
        // Vodka ages for only 4800, the shortest spirit time.
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.DISTILLED_VODKA, ModItems.AGED_VODKA)
                .processingTime(4800).save(output, "age_vodka");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.DISTILLED_FRUIT_BRANDY, ModItems.AGED_FRUIT_BRANDY)
                .processingTime(6000).save(output, "age_fruit_brandy");
        BrewingStationRecipeBuilder.create("aging_barrel", ModItems.DISTILLED_RUM, ModItems.AGED_RUM)
                .processingTime(7200).save(output, "age_rum");
    }

    // ── Bottling Station Recipes ──
    private void buildBottlingRecipes() {
        // Every bottling recipe takes 40 and consumes a container from the container recipes as
        // its secondary. A pils traced from wheat totals 60 + 100 + 200 + 2400 + 4800 + 40 = 7600.
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_PILS, ModItems.PILS)
                .secondaryIngredient(ModItems.BEER_MUG).processingTime(40).save(output, "bottle_pils");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_WEIZEN, ModItems.WEIZEN)
                .secondaryIngredient(ModItems.BEER_MUG).processingTime(40).save(output, "bottle_weizen");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_STOUT, ModItems.STOUT)
                .secondaryIngredient(ModItems.BEER_MUG).processingTime(40).save(output, "bottle_stout");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_IPA, ModItems.IPA)
                .secondaryIngredient(ModItems.BEER_MUG).processingTime(40).save(output, "bottle_ipa");

        // Wines bottle into the wine glass, which is crafted 4 at a time from 3 panes.
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_RED_WINE, ModItems.RED_WINE)
                .secondaryIngredient(ModItems.WINE_GLASS).processingTime(40).save(output, "bottle_red_wine");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_WHITE_WINE, ModItems.WHITE_WINE)
                .secondaryIngredient(ModItems.WINE_GLASS).processingTime(40).save(output, "bottle_white_wine");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_FRUIT_WINE, ModItems.FRUIT_WINE)
                .secondaryIngredient(ModItems.WINE_GLASS).processingTime(40).save(output, "bottle_fruit_wine");
        // Meads use the bottle made one-to-one from a vanilla glass bottle.
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_CLASSIC_MEAD, ModItems.CLASSIC_MEAD)
                .secondaryIngredient(ModItems.BOTTLE).processingTime(40).save(output, "bottle_classic_mead");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_SPICED_MEAD, ModItems.SPICED_MEAD)
                .secondaryIngredient(ModItems.BOTTLE).processingTime(40).save(output, "bottle_spiced_mead");

        // Spirits use the shot glass, crafted 8 at a time from 5 panes.
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_WHISKY, ModItems.WHISKY)
                .secondaryIngredient(ModItems.SHOT_GLASS).processingTime(40).save(output, "bottle_whisky");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_VODKA, ModItems.VODKA)
                .secondaryIngredient(ModItems.SHOT_GLASS).processingTime(40).save(output, "bottle_vodka");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_FRUIT_BRANDY, ModItems.FRUIT_BRANDY)
                .secondaryIngredient(ModItems.SHOT_GLASS).processingTime(40).save(output, "bottle_fruit_brandy");
        BrewingStationRecipeBuilder.create("bottling_station", ModItems.AGED_RUM, ModItems.RUM)
                .secondaryIngredient(ModItems.SHOT_GLASS).processingTime(40).save(output, "bottle_rum");
    }

    // ── Distillery Recipes ──
    private void buildDistilleryRecipes() {
        // All four distillery recipes take 300 with no secondary, and each output is the matching
        // aging barrel input.
        BrewingStationRecipeBuilder.create("distillery", ModItems.FERMENTED_WHISKY, ModItems.DISTILLED_WHISKY)
                .processingTime(300).save(output, "distill_whisky");
        BrewingStationRecipeBuilder.create("distillery", ModItems.FERMENTED_VODKA, ModItems.DISTILLED_VODKA)
                .processingTime(300).save(output, "distill_vodka");
        BrewingStationRecipeBuilder.create("distillery", ModItems.FERMENTED_FRUIT_BRANDY, ModItems.DISTILLED_FRUIT_BRANDY)
                .processingTime(300).save(output, "distill_fruit_brandy");
        BrewingStationRecipeBuilder.create("distillery", ModItems.FERMENTED_RUM, ModItems.DISTILLED_RUM)
                .processingTime(300).save(output, "distill_rum");
    }

    /**
     * The data generator creates this Runner with the pack output and a future registry lookup;
     * the base Runner waits for that lookup and then calls createRecipeProvider.
     */
    public static class Runner extends RecipeProvider.Runner {
        public Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
            super(output, lookupProvider);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider provider, RecipeOutput output) {
            // Builds a fresh provider bound to the resolved lookup and the output sink the base
            // Runner supplies.
            return new ModRecipeProvider(provider, output);
        }

        @Override
        public String getName() {
            // Names this provider in data-generation output and logs.
            return "BrewMania Recipes";
        }
    }
}
