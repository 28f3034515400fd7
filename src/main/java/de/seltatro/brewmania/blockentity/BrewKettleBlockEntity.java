/*
 * Brews one result from two input stacks while burning fuel, using slots 0 and 1 for inputs, slot
 * 2 for fuel and slot 3 for output. Each server tick first burns one tick of fuel and repeats the
 * recipe lookup after inventory changes. While the result fits in slot 3, a new fuel item is lit
 * once the burn has run out. Progress advances only on ticks with fuel left, and a craft consumes
 * one of each input and merges the result into the output. Fuel time and its maximum are saved
 * with the block.
 */
package de.seltatro.brewmania.blockentity;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.init.ModBlockEntities;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.menu.BrewKettleMenu;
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

public class BrewKettleBlockEntity extends BrewingBlockEntityBase {

    /**
     * Ticks of burn left; it counts down every tick even when nothing is brewing, so fuel lit for
     * one batch keeps burning after the inputs run out.
     */
    private int fuelTime = 0;
    /**
     * Burn length of the last fuel item lit; it keeps its value after fuelTime reaches zero.
     */
    private int maxFuelTime = 0;
    private RecipeHolder<BrewingStationRecipe> cachedRecipe = null;

    public BrewKettleBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BREW_KETTLE.get(), pos, state, 4); // 2 Inputs + 1 Fuel + 1 Output
        this.maxProgress = Config.BREW_KETTLE_TIME.getAsInt();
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

        // Brennstoff verbrennen
        if (fuelTime > 0) {
            fuelTime--;
        }

        if (inventoryChanged) {
            cachedRecipe = findRecipe().orElse(null);
            inventoryChanged = false;
        }

        // Slot 3 is the output; a missing recipe or a full output stops both brewing and the
        // lighting of new fuel.
        if (cachedRecipe != null && canOutput(cachedRecipe.value().result().create(), 3)) {
            // Brennstoff nachlegen falls noetig
            if (fuelTime <= 0) {
                // Fuel is consumed only when the burn has ended and a brew can proceed, one item
                // per lighting; e.g. coal lights for 1600 ticks.
                ItemStack fuel = items.get(2);
                if (isFuel(fuel)) {
                    int burnTime = getFuelBurnTime(fuel);
                    fuelTime = Math.max(burnTime, 200); // Min 200 Ticks (10s)
                    maxFuelTime = fuelTime;
                    fuel.shrink(1);
                    // Shrinking the fuel stack counts as an inventory change, so the recipe is
                    // looked up again on the next tick even though the inputs are unchanged.
                    inventoryChanged = true;
                }
            }

            // Without fuel, progress is held rather than reset, so brewing resumes where it
            // stopped once fuel is added.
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
            // Progress is discarded only when the recipe is lost or the output has no room.
            resetProgress();
            setChanged();
        }
    }

    /**
     * Passes both input slots with the name brew_kettle; the fuel and output slots take no part in
     * matching.
     */
    private Optional<RecipeHolder<BrewingStationRecipe>> findRecipe() {
        if (level == null) return Optional.empty();

        BrewingStationRecipeInput input = new BrewingStationRecipeInput(
                items.get(0), items.get(1), "brew_kettle"
        );
        return ((ServerLevel) level).recipeAccess()
                .getRecipeFor(ModRecipeTypes.BREWING_STATION.get(), input, level);
    }

    /**
     * Takes one item from each input, then places the result in slot 3 when it is empty, or adds
     * its count to the stack there, which canOutput already checked for matching item and room.
     */
    private void craftItem(RecipeHolder<BrewingStationRecipe> recipe) {
        ItemStack result = recipe.value().result().create();

        // Beide Inputs verbrauchen (1x jeweils)
        items.get(0).shrink(1);
        items.get(1).shrink(1);

        // Output hinzufuegen
        ItemStack output = items.get(3);
        if (output.isEmpty()) {
            items.set(3, result);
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

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("FuelTime", fuelTime);
        output.putInt("MaxFuelTime", maxFuelTime);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Absent keys load as zero, which leaves the kettle unlit.
        fuelTime = input.getIntOr("FuelTime", 0);
        maxFuelTime = input.getIntOr("MaxFuelTime", 0);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.brewmania.brew_kettle");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new BrewKettleMenu(containerId, playerInventory, this);
    }
}
