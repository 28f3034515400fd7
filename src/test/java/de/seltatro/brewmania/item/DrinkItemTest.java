/*
 * Starts a drinks server with one player before each test and drinks stacks from the main hand.
 * The tests check the drunkenness duration per quality, how levels stack, the peak recorded for
 * the hangover, and where the empty vessel goes.
 */
package de.seltatro.brewmania.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.data.DrinkQuality;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModDataComponents;
import de.seltatro.brewmania.init.ModEffects;
import de.seltatro.brewmania.init.ModItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrinkItemTest {
    private MinecraftServer server;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        server = TestHost.start("drinks");
        player = server.joinPlayer();
    }

    /** The player holds the stack, uses it and keeps using it for its 32 ticks. */
    private void drink(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.useItem(InteractionHand.MAIN_HAND);
        server.tick(32);
    }

    /**
     * Sets the quality data component that the drunkenness duration depends on.
     */
    private static ItemStack withQuality(Item drink, int quality) {
        ItemStack stack = new ItemStack(drink);
        stack.set(ModDataComponents.DRINK_QUALITY.get(), quality);
        return stack;
    }

    @Test
    void drinkingGivesDrunkennessForTheQualityAndHandsBackTheVessel() {
        // Quality 2 gives 1200 ticks at amplifier 0. The recorded peak is 1, one above the
        // amplifier.
        drink(withQuality(ModItems.PILS.get(), 2));
        var drunk = player.getEffect(ModEffects.DRUNKENNESS);
        assertEquals(1200, drunk.getDuration());
        assertEquals(0, drunk.getAmplifier());
        assertTrue(player.getMainHandItem().is(ModItems.BEER_MUG.get()));
        assertEquals(1, player.getData(ModAttachments.MAX_DRUNKENNESS));
    }

    @Test
    void qualityTableAndMissingQualityDefault() {
        // Quality 1 gives 600 and quality 5 gives 3600. Quality 0 and a stack with no quality
        // component both give 1800.
        assertEquals(600, DrinkQuality.effectDuration(1));
        assertEquals(3600, DrinkQuality.effectDuration(5));
        assertEquals(1800, DrinkQuality.effectDuration(0));
        drink(new ItemStack(ModItems.RED_WINE.get()));
        assertEquals(1800, player.getEffect(ModEffects.DRUNKENNESS).getDuration());
    }

    @Test
    void eachDrinkWhileDrunkRaisesTheLevelUpToFive() {
        // Six drinks, each taken while still drunk, raise the amplifier until it stops at 4, and
        // the peak stays at 5.
        for (int i = 0; i < 6; i++) {
            drink(new ItemStack(ModItems.VODKA.get()));
        }
        assertEquals(4, player.getEffect(ModEffects.DRUNKENNESS).getAmplifier());
        assertEquals(5, player.getData(ModAttachments.MAX_DRUNKENNESS));
    }

    @Test
    void vesselGoesToTheHandTheInventoryOrTheGroundAndCreativeKeepsTheDrink() {
        // From a stack of 2, one drink stays in hand, so the shot glass cannot go there and lands
        // in the inventory.
        drink(new ItemStack(ModItems.WHISKY.get(), 2));
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(1, player.getInventory().countItem(ModItems.SHOT_GLASS.get()));

        // Slots 1 to 35 full of sticks and slot 0 cleared for the drink leave no room, so the
        // mead's bottle drops as the only item entity.
        for (int slot = 1; slot < 36; slot++) player.getInventory().setItem(slot, new ItemStack(Items.STICK, 64));
        player.getInventory().setItem(0, ItemStack.EMPTY);
        drink(new ItemStack(ModItems.CLASSIC_MEAD.get(), 2));
        var dropped = server.overworld().getDroppedItems();
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).getItem().is(ModItems.BOTTLE.get()));

        // In creative mode the drink stays in hand and no vessel drops, so the dropped count stays
        // 1.
        player.getAbilities().instabuild = true;
        drink(new ItemStack(ModItems.STOUT.get()));
        assertTrue(player.getMainHandItem().is(ModItems.STOUT.get()));
        assertEquals(1, server.overworld().getDroppedItems().size());
    }
}
