/*
 * Turns one input stack into a recipe result over time, with no fuel, in a two-slot inventory
 * where slot 0 is the input and slot 1 the output. Each server tick repeats the recipe lookup only
 * after the inventory flag is set. Progress then advances while the cached recipe's result still
 * fits in slot 1. When progress reaches the limit, one input is consumed, the result is merged
 * into the output, and the flag is raised again so the next tick looks the recipe up anew.
 */
package de.seltatro.brewmania.blockentity;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.init.ModBlockEntities;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.menu.AgingBarrelMenu;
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

public class AgingBarrelBlockEntity extends BrewingBlockEntityBase {

    /**
     * Recipe found for the current input; null means nothing matched. It is refreshed only on
     * ticks where inventoryChanged is set, so any code that edits items must raise that flag for
     * the cache to follow.
     */
    private RecipeHolder<BrewingStationRecipe> cachedRecipe = null;

    public AgingBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.AGING_BARREL.get(), pos, state, 2); // 1 Input + 1 Output
        this.maxProgress = Config.AGING_TIME.getAsInt();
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

        // Looking up only after a change keeps the recipe search off most ticks; clearing the flag
        // here means the next lookup waits for the next change.
        if (inventoryChanged) {
            cachedRecipe = findRecipe().orElse(null);
            inventoryChanged = false;
        }

        // Aging braucht keinen Brennstoff
        if (cachedRecipe != null && canOutput(cachedRecipe.value().result().create(), 1)) {
            // Processing time aus Rezept verwenden wenn vorhanden
            if (cachedRecipe.value().processingTime() > 0) {
                // A positive recipe time overrides the configured aging time.
                this.maxProgress = cachedRecipe.value().processingTime();
            } else {
                // The limit is reassigned on every active tick, so a recipe time of 400 makes the
                // 400th tick craft, while a zero or negative recipe time falls back to the
                // configured value.
                this.maxProgress = Config.AGING_TIME.getAsInt();
            }
            progress++;
            // After crafting, progress restarts from zero and the flag is raised because the input
            // count shrank; markUpdated also sends the new state to clients.
            if (hasFinished()) {
                craftItem(cachedRecipe);
                resetProgress();
                inventoryChanged = true;
                markUpdated();
            }
        } else if (progress > 0) {
            // With no recipe or no room in slot 1, partial progress is discarded rather than
            // paused, and setChanged marks that for saving.
            resetProgress();
            setChanged();
        }
    }

    private Optional<RecipeHolder<BrewingStationRecipe>> findRecipe() {
        if (level == null) return Optional.empty();

        // Slot 0 is paired with an empty second stack and the station name; all four machines
        // query the same recipe type, each with its own name string.
        BrewingStationRecipeInput input = new BrewingStationRecipeInput(
                items.get(0), ItemStack.EMPTY, "aging_barrel"
        );
        // The cast to ServerLevel holds because this is reached from serverTick.
        return ((ServerLevel) level).recipeAccess()
                .getRecipeFor(ModRecipeTypes.BREWING_STATION.get(), input, level);
    }

    /**
     * Consumes exactly one input item, then stores result.getCount() items; e.g. a result of 2
     * onto an output holding 10 leaves 12.
     */
    private void craftItem(RecipeHolder<BrewingStationRecipe> recipe) {
        ItemStack result = recipe.value().result().create();

        // Einen Input verbrauchen
        items.get(0).shrink(1);

        // Output hinzufuegen
        ItemStack output = items.get(1);
        if (output.isEmpty()) {
            // When the output slot is empty, the new stack is placed as is; otherwise only its
            // count is added, as canOutput has checked the item and the room.
            items.set(1, result);
        } else {
            output.grow(result.getCount());
        }

        // Only saving is flagged here; the client update comes from markUpdated in serverTick.
        setChanged();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.brewmania.aging_barrel");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new AgingBarrelMenu(containerId, playerInventory, this);
    }
}
