/*
 * Registers the brewing stations with JEI. Each registration hook except the GUI one loops over
 * every StationType constant, so one constant yields one category, its recipes and its block as
 * catalyst, all tied together by that constant's JEI recipe type. Recipes come from the client
 * recipe map and are split by comparing each recipe's station string with the constant's
 * stationId. Screen click areas are added by hand, one line per station.
 */
package de.seltatro.brewmania.jei;

import de.seltatro.brewmania.BrewMania;
import de.seltatro.brewmania.BrewManiaClient;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.recipe.BrewingStationRecipe;
import de.seltatro.brewmania.screen.AgingBarrelScreen;
import de.seltatro.brewmania.screen.BottlingStationScreen;
import de.seltatro.brewmania.screen.BrewKettleScreen;
import de.seltatro.brewmania.screen.DistilleryScreen;
import de.seltatro.brewmania.screen.FermentationTankScreen;
import de.seltatro.brewmania.screen.MashTunScreen;
import de.seltatro.brewmania.screen.MillScreen;

import java.util.Collection;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeMap;

@JeiPlugin
public class BrewManiaJeiPlugin implements IModPlugin {

    @Override
    public Identifier getPluginUid() {
        // JEI identifies the plugin by this id, built by BrewMania.id from the path jei_plugin.
        return BrewMania.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();

        // Each category keeps its StationType and takes its recipe type from it, so the categories
        // match the recipe lists registered below one to one.
        for (StationType station : StationType.values()) {
            registration.addRecipeCategories(new BrewingRecipeCategory(station, guiHelper));
        }
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        RecipeMap recipeMap = BrewManiaClient.getClientRecipeMap();
        // JEI registration runs on the client, so recipes are read from the client recipe map,
        // keeping only holders of the brewing station recipe type.
        Collection<RecipeHolder<BrewingStationRecipe>> allRecipes =
                recipeMap.byType(ModRecipeTypes.BREWING_STATION.get());

        for (StationType station : StationType.values()) {
            // The full collection is streamed once per station, and a recipe goes to a category
            // only if station() equals that stationId, for example mash_tun. A recipe naming no
            // known station is registered nowhere, and a station with no match gets an empty list.
            List<BrewingStationRecipe> filtered = allRecipes.stream()
                    .map(RecipeHolder::value)
                    .filter(r -> r.station().equals(station.stationId()))
                    .toList();

            registration.addRecipes(station.jeiRecipeType(), filtered);
        }
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        for (StationType station : StationType.values()) {
            // The block comes from the station's deferred holder, so looking up that block in JEI
            // leads to the station's category.
            registration.addCraftingStation(station.jeiRecipeType(),
                    station.block().get());
        }
    }

    /**
     * The arguments are screen class, x, y, width, height and recipe type. The 24 by 17 area
     * matches the size of the arrow drawn in BrewingRecipeCategory. This method does not loop over
     * StationType, so a new constant needs its own line here.
     */
    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Click arrow area on all station screens to open recipe category
        registration.addRecipeClickArea(MillScreen.class, 79, 35, 24, 17, StationType.MILL.jeiRecipeType());
        registration.addRecipeClickArea(MashTunScreen.class, 79, 35, 24, 17, StationType.MASH_TUN.jeiRecipeType());
        registration.addRecipeClickArea(BrewKettleScreen.class, 79, 35, 24, 17, StationType.BREW_KETTLE.jeiRecipeType());
        registration.addRecipeClickArea(FermentationTankScreen.class, 79, 35, 24, 17, StationType.FERMENTATION_TANK.jeiRecipeType());
        registration.addRecipeClickArea(AgingBarrelScreen.class, 79, 35, 24, 17, StationType.AGING_BARREL.jeiRecipeType());
        registration.addRecipeClickArea(BottlingStationScreen.class, 79, 35, 24, 17, StationType.BOTTLING_STATION.jeiRecipeType());
        registration.addRecipeClickArea(DistilleryScreen.class, 79, 35, 24, 17, StationType.DISTILLERY.jeiRecipeType());
    }
}
