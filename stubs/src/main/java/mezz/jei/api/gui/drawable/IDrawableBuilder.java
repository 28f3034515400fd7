// Stand-in for the host type mezz.jei.api.gui.drawable.IDrawableBuilder.
package mezz.jei.api.gui.drawable;

/** The texture is 256x256 unless set. */
public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawableStatic build();
}
