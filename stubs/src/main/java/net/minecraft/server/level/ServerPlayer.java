// Stand-in for the host type net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level;
    }

    /** Makes the server menu, writes the extra data, and has the client build its menu and screen from it. */
    @Override
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(buf);
        // The client menu is opened by a direct call rather than a network packet, so it exists
        // before this method returns.
        Minecraft.getInstance().openMenuFromServer(menu.getType(), containerCounter, provider.getDisplayName(), buf);
        return OptionalInt.of(containerCounter);
    }

    /** The player uses the held item, e.g. starts drinking. */
    public InteractionResult useItem(InteractionHand hand) {
        return getItemInHand(hand).getItem().use(level, this, hand);
    }

    /** The player right-clicks a block face with the held item, e.g. places a block item on it. */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        return getItemInHand(hand).getItem().useOn(new UseOnContext(level, this, hand, new BlockHitResult(pos, face)));
    }

    /** The player right-clicks a block with an empty hand. */
    public InteractionResult useBlock(BlockPos pos) {
        return level.getBlockState(pos).useWithoutItem(level, this, new BlockHitResult(pos, Direction.UP));
    }

    /** The player breaks a block; the removal hooks drop what the block drops into the level. */
    public boolean breakBlock(BlockPos pos) {
        return level.removeBlock(pos, false);
    }

    @Override
    public void closeContainer() {
        if (containerMenu != null && Minecraft.getInstance().player != null) {
            Minecraft.getInstance().player.containerMenu = null;
            Minecraft.getInstance().setScreen(null);
        }
        super.closeContainer();
    }
}
