/*
 * Menu for the aging barrel, with one input and one output slot backed by the block entity, added
 * through the BrewingMenuBase hooks. The server constructor passes the block entity's own
 * container data. The client constructor reads a block position from the buffer, finds the block
 * entity at that position in the player's level, and starts with a new two-value data holder.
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
 * Menu for the Aging Barrel block.
 * Layout: 1 input slot (56,35), 1 output slot (116,35), player inventory.
 */
public class AgingBarrelMenu extends BrewingMenuBase {

    public AgingBarrelMenu(int containerId, Inventory playerInventory,
                           BrewingBlockEntityBase blockEntity) {
        super(ModMenuTypes.AGING_BARREL.get(), containerId, playerInventory,
                blockEntity, blockEntity.getContainerData());
    }

    /**
     * Client path: the buffer's next value must be a block position, and the two data values start
     * at zero.
     */
    public AgingBarrelMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.AGING_BARREL.get(), containerId, playerInventory,
                getBlockEntity(playerInventory, buf), new SimpleContainerData(2));
    }

    /**
     * Throws IllegalStateException when the position holds no block entity or one that is not a
     * BrewingBlockEntityBase, so the menu is not built.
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
     * Slots are added in handler index order, 0 then 1. The last argument is true for the input
     * and false for the output.
     */
    @Override
    protected void addStationSlots() {
        // Input
        addSlot(new SlotItemHandlerBE(blockEntity, 0, 56, 35, true));

        // Output
        addSlot(new SlotItemHandlerBE(blockEntity, 1, 116, 35, false));
    }

    /**
     * Equals the number of addSlot calls in addStationSlots; change both together.
     */
    @Override
    protected int getStationSlotCount() {
        return 2;
    }
}
