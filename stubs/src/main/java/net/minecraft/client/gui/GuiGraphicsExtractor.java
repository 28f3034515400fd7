// Stand-in for the host type net.minecraft.client.gui.GuiGraphicsExtractor: records what a screen draws instead of rendering it.
package net.minecraft.client.gui;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;

public class GuiGraphicsExtractor {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** A textured rectangle: where it goes and which part of the texture it shows. */
    public record Blit(Identifier texture, int x, int y, float u, float v, int width, int height) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    private final List<Blit> blits = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();

    /**
     * The pipeline and texture size are ignored and nothing is drawn, whereas Minecraft uses the
     * size to map u and v into the texture.
     */
    public void blit(RenderPipelines pipeline, Identifier texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        if (GuiGraphicsExtractor.class.getClassLoader().getResource(path) == null) {
            LOGGER.warn("Missing texture {}", texture);
        }
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    /**
     * The font and drop-shadow flag are ignored here, unlike Minecraft, which draws with both.
     */
    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text, x, y, color));
    }

    public List<Blit> blits() {
        return blits;
    }

    public List<Text> texts() {
        return texts;
    }
}
