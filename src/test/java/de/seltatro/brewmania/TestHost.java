package de.seltatro.brewmania;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Starts the host with the mod in a fresh run folder per test, and plays the player's part.
 */
public final class TestHost {
    private TestHost() {
    }

    public static Path runDir(String name) {
        Path dir = Path.of("target", "test-runs", name);
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                // Reverse order removes files before their folders, since a folder only deletes
                // when empty.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // The folder is not created here; the first start or the caller creates it.
        return dir;
    }

    public static MinecraftServer start(String name) {
        return MinecraftServer.start(runDir(name));
    }

    /** Places the item's block at pos from the player's hand, onto the ground below it. */
    public static void place(ServerPlayer player, ItemLike blockItem, BlockPos pos) {
        // Whatever the selected hotbar slot held is replaced by one item.
        player.getInventory().setItem(player.getInventory().getSelectedSlot(), new ItemStack(blockItem));
        // Clicking the top face of the block below puts the new block at pos.
        player.useItemOn(InteractionHand.MAIN_HAND, pos.below(), Direction.UP);
    }

    /** Places a station, right-clicks it and returns the menu the server opened. */
    public static AbstractContainerMenu placeAndOpen(ServerPlayer player, ItemLike station, BlockPos pos) {
        place(player, station, pos);
        player.useBlock(pos);
        return player.containerMenu;
    }

    /** Puts the stack into a menu slot the way a player does: pick it up, click the slot. */
    public static void insert(AbstractContainerMenu menu, ServerPlayer player, int slot, ItemStack stack) {
        // Carrying the stack and then a left PICKUP click on the slot puts the whole stack into
        // it.
        menu.setCarried(stack);
        menu.clicked(slot, 0, ClickType.PICKUP, player);
    }
}
