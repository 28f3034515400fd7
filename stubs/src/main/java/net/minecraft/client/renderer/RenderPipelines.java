// Stand-in for the host type net.minecraft.client.renderer.RenderPipelines (no renderer: pipeline names only).
package net.minecraft.client.renderer;

public enum RenderPipelines {
    GUI_TEXTURED
}
