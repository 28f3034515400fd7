// Stand-in for the host type net.minecraft.server.packs.resources.PreparableReloadListener (run in one step).
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    /**
     * Runs at once, unlike the game's staged asynchronous reload.
     */
    void reload(ResourceManager resourceManager);
}
