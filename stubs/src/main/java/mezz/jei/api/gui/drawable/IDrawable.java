// Stand-in for the host type mezz.jei.api.gui.drawable.IDrawable.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * JEI's IDrawable also reports its width and height.
 */
public interface IDrawable {
    void draw(GuiGraphicsExtractor graphics, int x, int y);
}
