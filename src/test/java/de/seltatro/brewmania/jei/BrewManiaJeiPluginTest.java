/*
 * Loads a JEI runtime once for all tests, after a player has joined so the client holds the
 * recipes. The tests check what the plugin registers per station and how a recipe is laid out:
 * slot positions, the arrow and the time text.
 */
package de.seltatro.brewmania.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.init.ModItems;
import de.seltatro.brewmania.recipe.BrewingStationRecipe;
import de.seltatro.brewmania.screen.FermentationTankScreen;

import java.util.List;
import java.util.Map;

import mezz.jei.JeiRuntime;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BrewManiaJeiPluginTest {
    private static JeiRuntime jei;

    @BeforeAll
    static void loadJeiOnceTheClientHasItsRecipes() {
        TestHost.start("jei").joinPlayer();
        jei = JeiRuntime.load();
    }

    /**
     * Returns the first recipe JEI lists for the station that passes the filter, and fails the
     * test if none does.
     */
    private static BrewingStationRecipe recipe(StationType station, java.util.function.Predicate<BrewingStationRecipe> which) {
        return jei.recipes(station.jeiRecipeType()).stream().filter(which).findFirst().orElseThrow();
    }

    @Test
    void pluginRegistersCategoriesRecipesCatalystsAndClickAreas() {
        // There is one category per station, 7 in all, with the same per-station counts as the
        // generated data, 58 recipes.
        assertEquals(7, jei.categories().size());
        assertEquals("Fermentation Tank", jei.categories().get(StationType.FERMENTATION_TANK.jeiRecipeType().getUid()).getTitle().getString());
        Map<StationType, Integer> expected = Map.of(StationType.MILL, 1, StationType.MASH_TUN, 1, StationType.BREW_KETTLE, 13,
                StationType.FERMENTATION_TANK, 13, StationType.AGING_BARREL, 13, StationType.BOTTLING_STATION, 13, StationType.DISTILLERY, 4);
        expected.forEach((station, count) -> assertEquals(count, jei.recipes(station.jeiRecipeType()).size(), station.name()));
        assertTrue(jei.catalysts(StationType.DISTILLERY.jeiRecipeType()).get(0).is(ModItems.DISTILLERY_ITEM.get()));
        var area = jei.clickAreas().stream().filter(a -> a.screenClass() == FermentationTankScreen.class).findFirst().orElseThrow();
        // The click area is x, y, width and height on the tank screen, and it opens only the
        // tank's recipe type.
        assertEquals(List.of(79, 35, 24, 17), List.of(area.x(), area.y(), area.width(), area.height()));
        assertEquals(List.of(StationType.FERMENTATION_TANK.jeiRecipeType()), List.copyOf(area.recipeTypes()));
    }

    @Test
    void recipesShowTheirSlotsArrowAndTime() {
        var stout = jei.show(StationType.BREW_KETTLE.jeiRecipeType(),
                recipe(StationType.BREW_KETTLE, r -> r.result().item() == ModItems.STOUT_BREW.get()));
        // The two inputs share a column at y 2 and y 22, and the result sits at (99, 11). The
        // second slot shows cocoa beans for stout.
        assertEquals(List.of(List.of(1, 2), List.of(1, 22), List.of(99, 11)),
                stout.slots().stream().map(slot -> List.of(slot.x(), slot.y())).toList());
        assertTrue(stout.slots().get(1).stacks().get(0).is(net.minecraft.world.item.Items.COCOA_BEANS));
        assertEquals("10s", stout.graphics().texts().get(0).text());

        var pils = jei.show(StationType.FERMENTATION_TANK.jeiRecipeType(),
                recipe(StationType.FERMENTATION_TANK, r -> r.result().item() == ModItems.FERMENTED_PILS.get()));
        // With a single input, the input slot sits at y 11, level with the result at (99, 11).
        assertEquals(List.of(List.of(1, 11), List.of(99, 11)), pils.slots().stream().map(slot -> List.of(slot.x(), slot.y())).toList());
        GuiGraphicsExtractor.Blit arrow = pils.graphics().blits().get(0);
        // The arrow is drawn from the mill texture at (46, 11), and the time text sits 20 pixels
        // below it at (46, 31).
        assertEquals("brewmania:textures/gui/mill.png", arrow.texture().toString());
        assertEquals(List.of(46, 11), List.of(arrow.x(), arrow.y()));
        GuiGraphicsExtractor.Text time = pils.graphics().texts().get(0);
        assertEquals("2m 0s", time.text());
        assertEquals(List.of(46, 31), List.of(time.x(), time.y()));
    }
}
