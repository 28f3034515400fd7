package de.seltatro.brewmania.screen;

import de.seltatro.brewmania.BrewMania;
import de.seltatro.brewmania.menu.BrewingMenuBase;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Base screen for all BrewMania machine GUIs.
 *
 * <p>Renders the machine's GUI texture via the
 * {@link AbstractContainerScreen#extractBackground(GuiGraphicsExtractor, int, int, float)}
 * hook, plus a progress arrow.</p>
 */
public abstract class BrewingScreenBase<T extends BrewingMenuBase> extends AbstractContainerScreen<T> {

    private final Identifier guiTexture;

    protected BrewingScreenBase(T menu, Inventory playerInventory, Component title, String textureName) {
        super(menu, playerInventory, title);
        // For example, "mill" resolves to textures/gui/mill.png in the mod namespace.
        this.guiTexture = BrewMania.id("textures/gui/" + textureName + ".png");
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Standard 256x256 GUI texture, draw the full image at the menu's left/top corner.
        guiGraphics.blit(
                RenderPipelines.GUI_TEXTURED,
                guiTexture,
                this.leftPos, this.topPos,
                0.0F, 0.0F,
                this.imageWidth, this.imageHeight,
                256, 256
        );

        // Drawn after the background so that the arrow sits on top of it.
        renderProgressArrow(guiGraphics);
    }

    /**
     * Renders the progress arrow, taken from u=176, v=0 of the GUI texture,
     * as a horizontally growing slice up to 24 pixels wide.
     */
    protected void renderProgressArrow(GuiGraphicsExtractor guiGraphics) {
        float progress = menu.getProgressPercent();
        // Nothing is drawn at zero progress, which skips a zero-width blit.
        if (progress > 0.0F) {
            // The width is truncated and not rounded: progress 0.5 gives 12 px, and 0.99 gives 23
            // px, so the full 24 px needs progress 1.0.
            int arrowWidth = (int) (24 * progress);
            guiGraphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    guiTexture,
                    this.leftPos + 79, this.topPos + 35,
                    176.0F, 0.0F,
                    arrowWidth, 17,
                    256, 256
            );
        }
    }
}
