// Stand-in for the host type net.neoforged.neoforge.client.gui.ModListScreen: only its config button.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ModListScreen extends Screen {
    public ModListScreen() {
        super(Component.literal("Mods"));
    }

    /** The config button: opens the mod's config screen through its registered factory, if it has one. */
    public boolean openConfig(ModContainer mod) {
        return mod.getCustomExtension(IConfigScreenFactory.class).map(factory -> {
            Minecraft.getInstance().setScreen(factory.createScreen(mod, this));
            return true;
        }).orElse(false);
    }
}
