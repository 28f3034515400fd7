/*
 * Menu for the mash tun, with two inputs side by side and one output, all slots on the block
 * entity. The server constructor takes the block entity and its container data. The client
 * constructor reads a block position from the buffer, fetches the block entity there from the
 * player's level, and starts with two zeroed data values.
 */
package de.seltatro.brewmania.menu;

import de.seltatro.brewmania.blockentity.BrewingBlockEntityBase;
import de.seltatro.brewmania.init.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Menu for the Mash Tun block.
 * Layout: 2 input slots (38,35) and (56,35), 1 output slot (116,35), player inventory.
 */
public class MashTunMenu extends BrewingMenuBase {

    public MashTunMenu(int containerId, Inventory playerInventory,
                       BrewingBlockEntityBase blockEntity) {
        super(ModMenuTypes.MASH_TUN.get(), containerId, playerInventory,
                blockEntity, blockEntity.getContainerData());
    }

    /**
     * Client path: the buffer must hold a block position first, and the data holder starts with
     * two zeros.
     */
    public MashTunMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.MASH_TUN.get(), containerId, playerInventory,
                getBlockEntity(playerInventory, buf), new SimpleContainerData(2));
    }

    /**
     * Fails with IllegalStateException when the position holds no block entity or one of another
     * type.
     */
    private static BrewingBlockEntityBase getBlockEntity(Inventory playerInventory, FriendlyByteBuf buf) {
        BlockPos pos = buf.readBlockPos();
        BlockEntity be = playerInventory.player.level().getBlockEntity(pos);
        if (be instanceof BrewingBlockEntityBase brewingBE) {
            return brewingBE;
        }
        throw new IllegalStateException("Block entity not found at " + pos);
    }

    /**
     * Three handler slots, indexes 0 to 2, in the same positions as the bottling station. Only the
     * output gets false as its last argument.
     */
    @Override
    protected void addStationSlots() {
        // Slot 0: first input
        addSlot(new SlotItemHandlerBE(blockEntity, 0, 38, 35, true));

        // Slot 1: second input
        addSlot(new SlotItemHandlerBE(blockEntity, 1, 56, 35, true));

        // Slot 2: output
        addSlot(new SlotItemHandlerBE(blockEntity, 2, 116, 35, false));
    }

    /**
     * Three, equal to the addSlot calls in addStationSlots; change both together.
     */
    @Override
    protected int getStationSlotCount() {
        return 3;
    }
}
