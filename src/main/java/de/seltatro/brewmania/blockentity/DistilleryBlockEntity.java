/*
 * Distills one input stack into a result while burning fuel, using slot 0 for input, slot 1 for
 * fuel and slot 2 for output. Each server tick burns down one tick of fuel and repeats the recipe
 * lookup after inventory changes. A new fuel item is lit only when the burn has ended and the
 * result fits in slot 2. Progress advances only on ticks with fuel and is held, not reset, while
 * fuel is out. Every craft also raises a distillation counter that is saved along with the fuel
 * times.
 */
package de.seltatro.brewmania.blockentity;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.init.ModBlockEntities;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.menu.DistilleryMenu;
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
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class DistilleryBlockEntity extends BrewingBlockEntityBase {

    private int fuelTime = 0;
    private int maxFuelTime = 0;
    /**
     * Number of crafts completed by this block; it only grows and is kept across saves.
     */
    private int distillationCount = 0;
    private RecipeHolder<BrewingStationRecipe> cachedRecipe = null;

    public DistilleryBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DISTILLERY.get(), pos, state, 3); // 1 Input + 1 Fuel + 1 Output
        this.maxProgress = Config.DISTILLATION_TIME.getAsInt();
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

        // Brennstoff verbrennen
        if (fuelTime > 0) {
            // The burn counts down before any other check, so it runs out even while no recipe is
            // active.
            fuelTime--;
        }

        if (inventoryChanged) {
            cachedRecipe = findRecipe().orElse(null);
            inventoryChanged = false;
        }

        // A missing recipe or a full output slot 2 stops both distilling and the lighting of fuel.
        if (cachedRecipe != null && canOutput(cachedRecipe.value().result().create(), 2)) {
            if (fuelTime <= 0) {
                // One fuel item from slot 1 is consumed per lighting; e.g. a blaze rod gives 2400
                // ticks, and the shrink triggers a recipe lookup on the next tick.
                ItemStack fuel = items.get(1);
                if (isFuel(fuel)) {
                    int burnTime = getFuelBurnTime(fuel);
                    fuelTime = Math.max(burnTime, 200); // Min 200 Ticks (10s)
                    maxFuelTime = fuelTime;
                    fuel.shrink(1);
                    inventoryChanged = true;
                }
            }

            // With fuel out, progress stays where it is until a new item is lit.
            if (fuelTime > 0) {
                progress++;
                if (hasFinished()) {
                    craftItem(cachedRecipe);
                    resetProgress();
                    inventoryChanged = true;
                    markUpdated();
                }
            }
        } else if (progress > 0) {
            // Progress resets only when the recipe is lost or the output has no room.
            resetProgress();
            setChanged();
        }
    }

    /**
     * Matches slot 0 alone, with an empty second stack and the name distillery; fuel and output do
     * not affect matching.
     */
    private Optional<RecipeHolder<BrewingStationRecipe>> findRecipe() {
        if (level == null) return Optional.empty();

        BrewingStationRecipeInput input = new BrewingStationRecipeInput(
                items.get(0), ItemStack.EMPTY, "distillery"
        );
        return ((ServerLevel) level).recipeAccess()
                .getRecipeFor(ModRecipeTypes.BREWING_STATION.get(), input, level);
    }

    /**
     * Consumes one input and raises distillationCount by one per craft. It then merges the result
     * into slot 2, within the room that canOutput confirmed.
     */
    private void craftItem(RecipeHolder<BrewingStationRecipe> recipe) {
        ItemStack result = recipe.value().result().create();

        // Einen Input verbrauchen
        items.get(0).shrink(1);

        // Distillation count erhoehen
        distillationCount++;

        // Output hinzufuegen
        ItemStack output = items.get(2);
        if (output.isEmpty()) {
            items.set(2, result);
        } else {
            output.grow(result.getCount());
        }

        setChanged();
    }

    public int getFuelTime() {
        return fuelTime;
    }

    public int getMaxFuelTime() {
        return maxFuelTime;
    }

    public int getDistillationCount() {
        return distillationCount;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("FuelTime", fuelTime);
        output.putInt("MaxFuelTime", maxFuelTime);
        output.putInt("DistillationCount", distillationCount);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        fuelTime = input.getIntOr("FuelTime", 0);
        maxFuelTime = input.getIntOr("MaxFuelTime", 0);
        // Missing keys read as zero, giving an unlit distillery with no crafts counted.
        distillationCount = input.getIntOr("DistillationCount", 0);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.brewmania.distillery");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new DistilleryMenu(containerId, playerInventory, this);
    }
}
