/*
 * Lays out and draws the JEI page for one brewing station's recipes. The StationType given to the
 * constructor fixes the recipe type, the title key and the icon. Its inputCount chooses between a
 * single input slot and a two-slot input column in setRecipe. draw adds an arrow animated on a
 * fixed cycle and shows the recipe's processing time in minutes and seconds.
 */
package de.seltatro.brewmania.jei;

import de.seltatro.brewmania.BrewMania;
import de.seltatro.brewmania.recipe.BrewingStationRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class BrewingRecipeCategory implements IRecipeCategory<BrewingStationRecipe> {

    private final StationType stationType;
    private final Component title;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;

    public BrewingRecipeCategory(StationType stationType, IGuiHelper guiHelper) {
        this.stationType = stationType;
        // The key is block.brewmania. plus the station id, for example
        // block.brewmania.brew_kettle.
        this.title = Component.translatable("block.brewmania." + stationType.stationId());
        // The icon is the station's block drawn as an item stack.
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(stationType.block().get()));

        // Use mill.png as arrow source
        IDrawableStatic arrowBackground = guiHelper.drawableBuilder(
                        BrewMania.id("textures/gui/mill.png"), 176, 0, 24, 17)
                .setTextureSize(256, 256)
                .build();
        // The 24 by 17 region at u 176, v 0 fills from the left over a 200-tick cycle, not
        // inverted, whatever the recipe's own processing time.
        this.arrow = guiHelper.createAnimatedDrawable(
                arrowBackground, 200, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public IRecipeType<BrewingStationRecipe> getRecipeType() {
        return stationType.jeiRecipeType();
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public int getWidth() {
        // The page is 120 by 40, and the slot and text positions below are placed inside this
        // size.
        return 120;
    }

    @Override
    public int getHeight() {
        return 40;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, BrewingStationRecipe recipe, IFocusGroup focuses) {
        // An inputCount of 1 gives the single layout, and any other value gives the dual one. In
        // the single layout a secondary ingredient is never shown, even when the recipe has one.
        if (stationType.inputCount() == 1) {
            // Single input: center left
            builder.addInputSlot(1, 11)
                    .add(recipe.primaryIngredient());
        } else {
            // Dual input: stacked left
            builder.addInputSlot(1, 2)
                    .add(recipe.primaryIngredient());
            // The lower slot is added only when the recipe has a secondary ingredient, so a
            // dual-input page can show just one input.
            recipe.secondaryIngredient().ifPresent(secondary ->
                    builder.addInputSlot(1, 22).add(secondary));
        }

        // Output slot: right side
        builder.addOutputSlot(99, 11)
                .add(recipe.result().create());
    }

    @Override
    public void draw(BrewingStationRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphicsExtractor guiGraphics, double mouseX, double mouseY) {
        // Draw progress arrow
        arrow.draw(guiGraphics, 46, 11);

        // Show processing time
        int seconds = recipe.processingTime() / 20;
        // processingTime is in ticks at 20 per second, and integer division drops the rest. For
        // example, 1500 ticks is 75 s, shown as 1m 15s; 1200 ticks shows 1m 0s; 19 ticks shows 0s.
        String timeText = seconds >= 60
                ? (seconds / 60) + "m " + (seconds % 60) + "s"
                : seconds + "s";
        // The colour is opaque grey in ARGB, drawn without shadow under the arrow.
        guiGraphics.text(Minecraft.getInstance().font,
                timeText, 46, 31, 0xFF808080, false);
    }
}
