/*
 * Lists the seven brewing stations and what the JEI integration needs for each one. That is an id
 * string, the station's deferred block, how many ingredient inputs JEI shows, and a JEI recipe
 * type built once per constant.
 */
package de.seltatro.brewmania.jei;

import de.seltatro.brewmania.init.ModBlocks;
import de.seltatro.brewmania.recipe.BrewingStationRecipe;

import mezz.jei.api.recipe.types.IRecipeType;

import net.neoforged.neoforge.registries.DeferredBlock;

public enum StationType {
    MILL("mill", ModBlocks.MILL, 1),
    MASH_TUN("mash_tun", ModBlocks.MASH_TUN, 2),
    BREW_KETTLE("brew_kettle", ModBlocks.BREW_KETTLE, 2),
    FERMENTATION_TANK("fermentation_tank", ModBlocks.FERMENTATION_TANK, 1),
    AGING_BARREL("aging_barrel", ModBlocks.AGING_BARREL, 1),
    BOTTLING_STATION("bottling_station", ModBlocks.BOTTLING_STATION, 2),
    DISTILLERY("distillery", ModBlocks.DISTILLERY, 1);

    /**
     * Compared with BrewingStationRecipe.station() when recipes are split, and appended to the
     * category's translation key.
     */
    private final String stationId;
    private final DeferredBlock<?> block;
    /**
     * A value of 1 selects the single-slot input layout in BrewingRecipeCategory, and any other
     * value the dual layout.
     */
    private final int inputCount;
    private final IRecipeType<BrewingStationRecipe> jeiRecipeType;

    StationType(String stationId, DeferredBlock<?> block, int inputCount) {
        this.stationId = stationId;
        this.block = block;
        this.inputCount = inputCount;
        // Built once in the constructor, so the plugin and the category use one shared type
        // object. Its namespace is brewmania and its path is the station id.
        this.jeiRecipeType = IRecipeType.create("brewmania", stationId, BrewingStationRecipe.class);
    }

    public String stationId() {
        return stationId;
    }

    public DeferredBlock<?> block() {
        return block;
    }

    public int inputCount() {
        return inputCount;
    }

    public IRecipeType<BrewingStationRecipe> jeiRecipeType() {
        return jeiRecipeType;
    }
}
