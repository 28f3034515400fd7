/*
 * Grinds wheat into malt on the server, one wheat into one malt per finished run, with slot 0 as
 * input and slot 1 as output. The match is hard-coded and checked every tick. Progress rises while
 * it holds and is reset once the input runs out or the output fills.
 */
package de.seltatro.brewmania.blockentity;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.init.ModBlockEntities;
import de.seltatro.brewmania.init.ModItems;
import de.seltatro.brewmania.menu.MillMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class MillBlockEntity extends BrewingBlockEntityBase {

    public MillBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MILL.get(), pos, state, 2);
        this.maxProgress = Config.MILL_TIME.getAsInt();
    }

    @Override
    public int getInputSlotCount() {
        return 1;
    }

    @Override
    public int getOutputSlotCount() {
        return 1;
    }

    @Override
    public void serverTick() {
        if (level == null) return;

        if (hasRecipe()) {
            progress++;
            if (hasFinished()) {
                craftItem();
                resetProgress();
                markUpdated();
            }
        } else if (progress > 0) {
            resetProgress();
            setChanged();
        }
    }

    private boolean hasRecipe() {
        ItemStack input = items.get(0);
        if (input.isEmpty()) return false;
        if (!input.is(Items.WHEAT)) return false;

        ItemStack output = items.get(1);
        // Room means an empty output or malt below its max stack size; a full stack of malt, or
        // any other item there, blocks milling.
        return output.isEmpty() || (output.is(ModItems.MALT.get()) && output.getCount() < output.getMaxStackSize());
    }

    private void craftItem() {
        // Shrinking the last wheat leaves an empty stack, which the next hasRecipe rejects.
        items.get(0).shrink(1);

        ItemStack output = items.get(1);
        if (output.isEmpty()) {
            // A fresh stack is placed because an empty slot has nothing to grow.
            items.set(1, new ItemStack(ModItems.MALT.get(), 1));
        } else {
            output.grow(1);
        }
        setChanged();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.brewmania.mill");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new MillMenu(containerId, playerInventory, this);
    }
}
