// Stand-in host's example: loads the mod, starts the server, joins a player and lets a mill grind wheat into malt.
package standin;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        MinecraftServer server = MinecraftServer.start(Path.of(args.length > 0 ? args[0] : "run"));
        ServerPlayer player = server.joinPlayer();
        player.setYRot(180.0F);
        System.out.println("Player joined, looking north");

        BlockPos millPos = new BlockPos(0, 0, -2);
        player.getInventory().setItem(0, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("brewmania:mill"))));
        player.useItemOn(InteractionHand.MAIN_HAND, millPos.below(), Direction.UP);
        System.out.println("Placed " + server.overworld().getBlockState(millPos) + " at " + millPos);

        player.useBlock(millPos);
        AbstractContainerMenu menu = player.containerMenu;
        System.out.println("Opened " + menu.getClass().getSimpleName() + "; the client shows "
                + Minecraft.getInstance().screen.getClass().getSimpleName() + " titled \"" + Minecraft.getInstance().screen.getTitle().getString() + "\"");

        menu.setCarried(new ItemStack(Items.WHEAT, 3));
        menu.clicked(0, 0, ClickType.PICKUP, player);
        System.out.println("Put " + menu.getSlot(0).getItem() + " into the input slot");

        int ticks = 0;
        while (!menu.getSlot(0).getItem().isEmpty() && ticks < 100_000) {
            server.tick();
            ticks++;
        }
        ItemStack output = menu.getSlot(1).getItem();
        System.out.println("After " + ticks + " ticks the output slot holds " + output + " (" + output.getHoverName().getString() + ")");
    }
}
