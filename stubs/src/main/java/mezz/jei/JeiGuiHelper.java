// Stand-in JEI runtime: the gui helper and its drawables, which draw through the recording GuiGraphicsExtractor.
package mezz.jei;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public final class JeiGuiHelper implements IGuiHelper {
    @Override
    public IDrawableBuilder drawableBuilder(Identifier texture, int u, int v, int width, int height) {
        return new TextureDrawable(texture, u, v, width, height, 256, 256);
    }

    @Override
    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle,
                                                    IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        // startDirection is ignored, so it always grows from the left, and only a TextureDrawable
        // is accepted; JEI honours the direction.
        return new AnimatedDrawable((TextureDrawable) drawable, ticksPerCycle, inverted);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new IngredientDrawable(ingredient);
    }

    /** Blits its texture region with its top left corner at (x, y); it is also its own builder. */
    public record TextureDrawable(Identifier texture, int u, int v, int width, int height, int textureWidth,
                                  int textureHeight) implements IDrawableStatic, IDrawableBuilder {
        @Override
        public IDrawableBuilder setTextureSize(int textureWidth, int textureHeight) {
            return new TextureDrawable(texture, u, v, width, height, textureWidth, textureHeight);
        }

        @Override
        public IDrawableStatic build() {
            return this;
        }

        @Override
        public void draw(GuiGraphicsExtractor graphics, int x, int y) {
            draw(graphics, x, y, width);
        }

        void draw(GuiGraphicsExtractor graphics, int x, int y, int shownWidth) {
            graphics.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, u, v, shownWidth, height, textureWidth, textureHeight);
        }
    }

    /**
     * Shows the left part of its region, growing with JeiRuntime.clientTick: width 0 at tick 0 of a cycle, full at
     * tick ticksPerCycle - 1, then it restarts (inverted: shrinks instead). A width-0 blit is still recorded.
     */
    public record AnimatedDrawable(TextureDrawable drawable, int ticksPerCycle, boolean inverted)
            implements IDrawableAnimated {
        @Override
        public void draw(GuiGraphicsExtractor graphics, int x, int y) {
            int last = Math.max(1, ticksPerCycle - 1);
            int grown = drawable.width() * (int) Math.floorMod(JeiRuntime.clientTick, (long) ticksPerCycle) / last;
            drawable.draw(graphics, x, y, inverted ? drawable.width() - grown : grown);
        }
    }

    /** Shows one ingredient, such as an item stack; with no item renderer, drawing records nothing. */
    public record IngredientDrawable(Object ingredient) implements IDrawable {
        @Override
        public void draw(GuiGraphicsExtractor graphics, int x, int y) {
        }
    }
}
