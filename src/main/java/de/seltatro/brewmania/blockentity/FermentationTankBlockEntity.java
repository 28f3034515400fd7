/*
 * Runs a one-input, one-output fermentation step on the server. Each tick it matches slot 0
 * against brewing-station recipes, passing this station's name with the input. Progress counts up
 * while a recipe matches and the output can take its result, and once the run finishes one input
 * item becomes that result. The lookup is cached and redone only when the inventoryChanged flag is
 * set, and crafting sets that flag again. Progress is reset whenever no recipe applies or the
 * output is blocked.
 */
package de.seltatro.brewmania.blockentity;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.init.ModBlockEntities;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.menu.FermentationTankMenu;
import de.seltatro.brewmania.recipe.BrewingStationRecipe;
import de.seltatro.brewmania.recipe.BrewingStationRecipeInput;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class FermentationTankBlockEntity extends BrewingBlockEntityBase {

    /**
     * Last recipe matched against slot 0, or null when none matched; it is refreshed only on ticks
     * where inventoryChanged is set.
     */
    private RecipeHolder<BrewingStationRecipe> cachedRecipe = null;

    public FermentationTankBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FERMENTATION_TANK.get(), pos, state, 2);
        // Starting value only; serverTick overwrites maxProgress on every tick that a recipe
        // applies.
        this.maxProgress = Config.FERMENTATION_TIME.getAsInt();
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

        if (inventoryChanged) {
            cachedRecipe = findRecipe().orElse(null);
            inventoryChanged = false;
        }

        if (cachedRecipe != null && canOutput(cachedRecipe.value().result().create(), 1)) {
            // A processingTime of zero or less falls back to the configured fermentation time, so
            // a recipe saved with processingTime(0) takes FERMENTATION_TIME ticks while one saved
            // with 400 takes 400.
            if (cachedRecipe.value().processingTime() > 0) {
                maxProgress = cachedRecipe.value().processingTime();
            } else {
                maxProgress = Config.FERMENTATION_TIME.getAsInt();
            }
            progress++;
            if (hasFinished()) {
                craftItem(cachedRecipe);
                resetProgress();
                // Forces a fresh lookup next tick, since the input just shrank and may now be
                // empty or no longer match.
                inventoryChanged = true;
                markUpdated();
            }
        } else if (progress > 0) {
            resetProgress();
            setChanged();
        }
    }

    private Optional<RecipeHolder<BrewingStationRecipe>> findRecipe() {
        if (level == null) return Optional.empty();
        // Only slot 0 is offered; the secondary stack is always empty, so recipes needing a second
        // ingredient are matched against nothing there.
        BrewingStationRecipeInput input = new BrewingStationRecipeInput(
            items.get(0),
            ItemStack.EMPTY,
            "fermentation_tank"
        );
        // The cast assumes a server level; findRecipe is reached only from serverTick.
        ServerLevel serverLevel = (ServerLevel) level;
        return serverLevel.recipeAccess().getRecipeFor(
            ModRecipeTypes.BREWING_STATION.get(),
            input,
            level
        );
    }

    private void craftItem(RecipeHolder<BrewingStationRecipe> recipe) {
        ItemStack result = recipe.value().result().create();
        items.get(0).shrink(1);

        ItemStack outputSlot = items.get(1);
        if (outputSlot.isEmpty()) {
            items.set(1, result);
        } else {
            // Grows by the result's count without checking the item type; serverTick calls
            // craftItem only after canOutput accepted that result.
            outputSlot.grow(result.getCount());
        }
        setChanged();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.brewmania.fermentation_tank");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new FermentationTankMenu(containerId, playerInventory, this);
    }
}
