// Stand-in for the host type net.neoforged.neoforge.client.gui.ConfigurationScreen (no renderer: lists the mod's configs).
package net.neoforged.neoforge.client.gui;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

/** The generic config screen: one entry per config the mod registered. */
public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getModId() + " configuration"));
        this.mod = mod;
        this.parent = parent;
    }

    public List<ModConfig> getConfigs() {
        return mod.getConfigs();
    }

    public Screen getParent() {
        return parent;
    }
}
