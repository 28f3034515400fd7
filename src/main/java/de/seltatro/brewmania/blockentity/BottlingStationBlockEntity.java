/*
 * Fills drinks from two input stacks into a single output slot, with no fuel, and stamps each
 * result with a quality value. The recipe lookup runs only when the inventory flag is set, and
 * only while output slot 2 is empty, so each craft needs the previous result taken out first.
 * Opening the menu records the player's UUID, which is saved with the block. At craft time that
 * player, if online, supplies the brewing skill data for the quality roll and receives XP based on
 * the rolled quality.
 */
package de.seltatro.brewmania.blockentity;

import de.seltatro.brewmania.Config;
import de.seltatro.brewmania.data.BrewingSkillData;
import de.seltatro.brewmania.data.DrinkQuality;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModBlockEntities;
import de.seltatro.brewmania.init.ModDataComponents;
import de.seltatro.brewmania.init.ModRecipeTypes;
import de.seltatro.brewmania.menu.BottlingStationMenu;
import de.seltatro.brewmania.recipe.BrewingStationRecipe;
import de.seltatro.brewmania.recipe.BrewingStationRecipeInput;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class BottlingStationBlockEntity extends BrewingBlockEntityBase {

    /**
     * Recipe for the current two inputs, or null; it is null whenever the output slot held
     * something at the last lookup.
     */
    private RecipeHolder<BrewingStationRecipe> cachedRecipe = null;

    /** Last player who interacted with this block entity, used for XP/quality on craft. */
    @Nullable
    private UUID lastInteractingPlayer = null;

    public BottlingStationBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BOTTLING_STATION.get(), pos, state, 3); // 2 Inputs + 1 Output
        this.maxProgress = Config.BOTTLING_TIME.getAsInt();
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

        // Re-evaluated only after an inventory change, which covers the output being emptied or
        // filled through setStackInSlot or removeStackFromSlot.
        if (inventoryChanged) {
            cachedRecipe = findRecipe().orElse(null);
            inventoryChanged = false;
        }

        // Abfuellen braucht keinen Brennstoff
        if (cachedRecipe != null) {
            // No canOutput check is made here because a recipe is only cached when slot 2 was
            // empty at the last lookup.
            progress++;
            if (hasFinished()) {
                craftItem(cachedRecipe);
                resetProgress();
                inventoryChanged = true;
                markUpdated();
            }
        } else if (progress > 0) {
            // Losing the recipe drops partial progress to zero.
            resetProgress();
            setChanged();
        }
    }

    private Optional<RecipeHolder<BrewingStationRecipe>> findRecipe() {
        if (level == null) return Optional.empty();
        // A filled output slot blocks every recipe, so results never stack here; craftItem
        // replaces the output rather than merging it.
        if (!items.get(2).isEmpty()) return Optional.empty();

        BrewingStationRecipeInput input = new BrewingStationRecipeInput(
                items.get(0), items.get(1), "bottling_station"
        );
        return ((ServerLevel) level).recipeAccess()
                .getRecipeFor(ModRecipeTypes.BREWING_STATION.get(), input, level);
    }

    /**
     * Builds the result and rolls its quality from the interacting player's skill, or from empty
     * skill data when that player is absent or offline. It then grants XP, takes one item from
     * each input and places the result.
     */
    private void craftItem(RecipeHolder<BrewingStationRecipe> recipe) {
        ItemStack result = recipe.value().result().create();

        // Drink-Quality berechnen und auf das Item setzen
        ServerPlayer player = findInteractingPlayer();
        BrewingSkillData skillData = player != null
                ? player.getData(ModAttachments.BREWING_SKILL)
                : BrewingSkillData.empty();

        // Every craft passes the fixed factor 1.0f; the skill data and the level's random source
        // are the other inputs to the roll.
        int quality = DrinkQuality.calculate(1.0f, skillData, level.getRandom());
        result.set(ModDataComponents.DRINK_QUALITY.get(), quality);

        // XP an Spieler vergeben (basierend auf Qualitaet)
        if (player != null) {
            // XP grows by 5 per quality point on a base of 10, e.g. quality 3 gives 10 + 15 = 25;
            // the updated skill data is written back to the player's attachment.
            int xpReward = 10 + (quality * 5);
            BrewingSkillData updated = skillData.addXp(xpReward);
            player.setData(ModAttachments.BREWING_SKILL, updated);
        }

        // Inputs verbrauchen
        items.get(0).shrink(1);
        // Each input loses exactly one item whatever its stack size.
        items.get(1).shrink(1);

        // Result in Output-Slot
        items.set(2, result);
        // Slot 2 was overwritten rather than merged, relying on findRecipe having found it empty.
        setChanged();
    }

    /**
     * Looks up the last interacting player among the online players.
     * Returns null if no player is recorded or the player is offline.
     */
    @Nullable
    private ServerPlayer findInteractingPlayer() {
        // Only players currently on this server can be found, so an offline last user yields null
        // and the craft proceeds without skill data or XP.
        if (level == null || lastInteractingPlayer == null) return null;
        return level instanceof ServerLevel serverLevel
                ? serverLevel.getServer().getPlayerList().getPlayer(lastInteractingPlayer)
                : null;
    }

    /**
     * The UUID is stored as text under LastPlayer and only when set, so a block no one has opened
     * saves no such key.
     */
    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        if (lastInteractingPlayer != null) {
            output.putString("LastPlayer", lastInteractingPlayer.toString());
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing key reads as an empty string and a malformed one is caught below; both leave
        // no recorded player.
        String uuidStr = input.getStringOr("LastPlayer", "");
        if (!uuidStr.isEmpty()) {
            try {
                lastInteractingPlayer = UUID.fromString(uuidStr);
            } catch (IllegalArgumentException e) {
                lastInteractingPlayer = null;
            }
        } else {
            lastInteractingPlayer = null;
        }
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.brewmania.bottling_station");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // Within this class, opening the menu is the only place a player is recorded, so the last
        // player to open it gets the quality and XP of later crafts, even if someone else filled
        // the inputs.
        lastInteractingPlayer = player.getUUID();
        return new BottlingStationMenu(containerId, playerInventory, this);
    }
}
