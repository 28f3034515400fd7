/*
 * Turns one malt plus one water bucket into one wort on the server. Slot 0 holds malt, slot 1 the
 * water bucket and slot 2 the wort. The match is hard-coded and rechecked every tick rather than
 * cached. Progress climbs only while both inputs match and the output has room, and is reset once
 * that stops being true.
 */
package de.seltatro.brewmania.blockentity;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.init.ModBlockEntities;
import de.seltatro.brewmania.init.ModItems;
import de.seltatro.brewmania.menu.MashTunMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class MashTunBlockEntity extends BrewingBlockEntityBase {

    public MashTunBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MASH_TUN.get(), pos, state, 3);
        this.maxProgress = Config.MASH_TUN_TIME.getAsInt();
    }

    @Override
    public int getInputSlotCount() {
        return 2;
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
        ItemStack malt = items.get(0);
        ItemStack water = items.get(1);
        if (malt.isEmpty() || water.isEmpty()) return false;
        if (!malt.is(ModItems.MALT.get())) return false;
        if (!water.is(Items.WATER_BUCKET)) return false;

        ItemStack output = items.get(2);
        // Room means an empty output, or wort below its max stack size; with 63 of 64 one more
        // craft fits, after which this returns false and any progress is reset.
        return output.isEmpty() || (output.is(ModItems.WORT.get()) && output.getCount() < output.getMaxStackSize());
    }

    private void craftItem() {
        items.get(0).shrink(1);
        // The water slot is replaced by a single empty bucket, so no further craft starts until a
        // water bucket is put back.
        items.set(1, new ItemStack(Items.BUCKET));

        ItemStack output = items.get(2);
        if (output.isEmpty()) {
            items.set(2, new ItemStack(ModItems.WORT.get(), 1));
        } else {
            output.grow(1);
        }
        setChanged();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.brewmania.mash_tun");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new MashTunMenu(containerId, playerInventory, this);
    }
}
