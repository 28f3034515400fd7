// Stand-in for the host type net.minecraft.client.Minecraft: the one client, joined to the integrated server.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class Minecraft {
    /** The window size in GUI pixels that screens are laid out in. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Screens are always laid out at a fixed 427x240 here; the game uses the window's
        // GUI-scaled size.
        if (screen != null) screen.init(GUI_WIDTH, GUI_HEIGHT);
    }

    /** Queues work for the client's main thread; it runs at the end of the current tick. */
    public CompletableFuture<Void> submit(Runnable task) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        tasks.add(() -> {
            task.run();
            future.complete(null);
        });
        return future;
    }

    public void runAllTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }

    public void connect(ServerPlayer serverPlayer) {
        level = new ClientLevel(serverPlayer.serverLevel());
        player = new LocalPlayer(level, serverPlayer.getInventory().getNonEquipmentItems());
    }

    public void disconnect() {
        player = null;
        level = null;
        screen = null;
        tasks.clear();
    }

    /** Builds the client menu from the server's extra data through its type's factory, then its screen. */
    public void openMenuFromServer(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
        AbstractContainerMenu menu = type.create(containerId, player.getInventory(), extraData);
        player.containerMenu = menu;
        setScreen(MenuScreens.create(type, menu, player.getInventory(), title));
    }

    /** Copies the server menu's data values into the client's copy of the same menu. */
    public void syncMenuData(AbstractContainerMenu serverMenu) {
        if (player == null || player.containerMenu == null || player.containerMenu.containerId != serverMenu.containerId) return;
        var values = serverMenu.getDataValues();
        for (int i = 0; i < values.size(); i++) player.containerMenu.setData(i, values.get(i));
    }
}
