/*
 * Checks the rules the stations share, on a fresh host per test, reading state through menus, the
 * block entity at one fixed position and saved value maps. blockEntity casts whatever stands at
 * that position to the type the caller assigns, so the matching station must be placed first.
 * assertStalls removes and re-places a station so one test can check output blocking for several
 * stations, and fixedRandom gives DrinkQuality a chosen roll.
 */
package de.seltatro.brewmania.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.block.BrewingStationBlock;
import de.seltatro.brewmania.data.BrewingSkillData;
import de.seltatro.brewmania.data.DrinkQuality;
import de.seltatro.brewmania.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules the station jobs rest on: slots, fuel, output room, saving, placement and quality.
 */
class StationRulesTest {
    /**
     * Tests that place a second station remove the previous block here first, because every
     * station in this class shares this position.
     */
    private static final BlockPos POS = new BlockPos(0, 0, 1);

    private MinecraftServer server;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        server = TestHost.start("station-rules");
        player = server.joinPlayer();
    }

    /**
     * The cast is unchecked: a wrong T fails only at the caller's assignment, with a
     * ClassCastException.
     */
    private <T extends BrewingBlockEntityBase> T blockEntity() {
        @SuppressWarnings("unchecked") T blockEntity = (T) server.overworld().getBlockEntity(POS);
        return blockEntity;
    }

    @Test
    void slotRulesAndShiftClicks() {
        AbstractContainerMenu menu = TestHost.placeAndOpen(player, ModItems.DISTILLERY_ITEM.get(), POS);
        // 3 station slots, then the 27 inventory slots (player slots 9-35) and the 9 hotbar slots.
        assertEquals(3 + 36, menu.slots.size());
        // The distillery's slot 1 takes fuel such as a dried kelp block but not wheat, and its
        // output slot 2 also rejects wheat.
        assertTrue(menu.getSlot(1).mayPlace(new ItemStack(Items.DRIED_KELP_BLOCK)));
        assertFalse(menu.getSlot(1).mayPlace(new ItemStack(Items.WHEAT)));
        assertFalse(menu.getSlot(2).mayPlace(new ItemStack(Items.WHEAT)));

        player.getInventory().setItem(9, new ItemStack(ModItems.FERMENTED_RUM.get(), 2));
        player.getInventory().setItem(10, new ItemStack(Items.COAL, 5));
        // Menu index 3 is player slot 9 and index 4 is player slot 10, because the inventory rows
        // come right after the three station slots.
        menu.quickMoveStack(player, 3);
        menu.quickMoveStack(player, 4);
        // The rum takes the open input slot; the coal, no longer fitting there, goes to the fuel slot.
        assertTrue(menu.getSlot(0).getItem().is(ModItems.FERMENTED_RUM.get()));
        assertEquals(5, menu.getSlot(1).getItem().getCount());

        // Shift-clicking the station input moves both rum back into the player's slots.
        menu.quickMoveStack(player, 0);
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertEquals(2, player.getInventory().countItem(ModItems.FERMENTED_RUM.get()));

        // A shift-click from the inventory never reaches an occupied output slot.
        menu.getSlot(2).set(new ItemStack(ModItems.DISTILLED_RUM.get()));
        player.getInventory().setItem(11, new ItemStack(ModItems.DISTILLED_RUM.get(), 2));
        // Index 5 is player slot 11; quickMoveStack stops its target range before the output slot,
        // so the rum there stays at 1.
        menu.quickMoveStack(player, 5);
        assertEquals(1, menu.getSlot(2).getItem().getCount());
    }

    @Test
    void fuelBurnsOneItemAtATimeAndProgressHoldsWithoutFuel() {
        // getFuelBurnTime is static, so burn times are read from plain stacks without a station.
        assertEquals(1600, BrewingBlockEntityBase.getFuelBurnTime(new ItemStack(Items.CHARCOAL)));
        assertEquals(16000, BrewingBlockEntityBase.getFuelBurnTime(new ItemStack(Items.COAL_BLOCK)));
        assertEquals(4001, BrewingBlockEntityBase.getFuelBurnTime(new ItemStack(Items.DRIED_KELP_BLOCK)));

        AbstractContainerMenu menu = TestHost.placeAndOpen(player, ModItems.BREW_KETTLE_ITEM.get(), POS);
        TestHost.insert(menu, player, 0, new ItemStack(Items.POTATO, 2));
        TestHost.insert(menu, player, 1, new ItemStack(Items.SUGAR, 2));
        // Potato and sugar fill both inputs, but with no fuel the fuel time stays 0 after 10
        // ticks.
        server.tick(10);
        BrewKettleBlockEntity kettle = blockEntity();
        assertEquals(0, kettle.getFuelTime());

        TestHost.insert(menu, player, 2, new ItemStack(Items.BLAZE_ROD, 2));
        server.tick(10);
        assertEquals(1, menu.getSlot(2).getItem().getCount());
        // One of two blaze rods is burnt, and after 10 ticks the fuel time reads 2400 - 9, one
        // tick fewer than elapsed.
        assertEquals(2400 - 9, kettle.getFuelTime());

        // Fuel that runs out mid-brew leaves the progress where it was.
        ValueOutput saved = new ValueOutput();
        // A save, an overwrite of FuelTime with 5 and a load let the fuel run out soon; the fuel
        // slot is then emptied so nothing relights.
        kettle.saveCustomOnly(saved);
        saved.putInt("FuelTime", 5);
        kettle.loadWithComponents(saved.toInput());
        menu.getSlot(2).set(ItemStack.EMPTY);
        server.tick(20);
        int held = kettle.getComparatorOutput();
        // Progress holds at 14 of 200, so the comparator reads (int) (14 / 200 * 15) = (int) 1.05
        // = 1, and container data 0 holds that progress.
        assertEquals((int) (14.0f / 200 * 15), held);
        assertEquals(14, kettle.getContainerData().get(0));
    }

    /**
     * Places a station whose output slot already holds {@code held}, fills its input slots in order
     * and checks that after the given ticks the output is unchanged and the first input is kept.
     */
    private void assertStalls(Item station, int outputSlot, ItemStack held, int ticks, ItemStack... inputs) {
        // Clears the shared position so each call can place a different station there.
        server.overworld().removeBlock(POS, false);
        AbstractContainerMenu menu = TestHost.placeAndOpen(player, station, POS);
        int heldCount = held.getCount();
        // The held stack is set directly before any input goes in, so the station finds its output
        // taken from the first tick.
        menu.getSlot(outputSlot).set(held);
        Item firstInput = inputs[0].getItem();
        for (int slot = 0; slot < inputs.length; slot++) {
            TestHost.insert(menu, player, slot, inputs[slot]);
        }
        server.tick(ticks);
        // An unchanged output count and the first input still in slot 0 mean no job finished or
        // used it up.
        assertEquals(heldCount, menu.getSlot(outputSlot).getItem().getCount());
        assertTrue(menu.getSlot(0).getItem().is(firstInput));
    }

    @Test
    void outputRoomRules() {
        AbstractContainerMenu menu = TestHost.placeAndOpen(player, ModItems.FERMENTATION_TANK_ITEM.get(), POS);
        TestHost.insert(menu, player, 0, new ItemStack(ModItems.IPA_BREW.get()));
        server.tick(100);
        FermentationTankBlockEntity tank = blockEntity();
        // Wheat set straight into the output: one tick later the progress in container data 0 is
        // 0.
        tank.setStackInSlot(1, new ItemStack(Items.WHEAT));
        server.tick();
        assertEquals(0, tank.getContainerData().get(0));
        // 3000 more ticks leave the wheat in place, so the foreign item keeps blocking the tank.
        server.tick(3000);
        assertTrue(menu.getSlot(1).getItem().is(Items.WHEAT));

        // A barrel whose output holds another drink stalls and keeps its input, and so do a kettle
        // whose output holds another brew and a distillery whose output is full.
        assertStalls(ModItems.AGING_BARREL_ITEM.get(), 1, new ItemStack(ModItems.AGED_RUM.get()), 5000,
                new ItemStack(ModItems.FERMENTED_PILS.get()));
        // The kettle output holds a different brew, and the distillery output a full stack of 64
        // of its own product, so a mismatched and a full output both stall.
        assertStalls(ModItems.BREW_KETTLE_ITEM.get(), 3, new ItemStack(ModItems.PILS_BREW.get()), 400,
                new ItemStack(ModItems.WORT.get()), new ItemStack(Items.COCOA_BEANS), new ItemStack(Items.COAL));
        assertStalls(ModItems.DISTILLERY_ITEM.get(), 2, new ItemStack(ModItems.DISTILLED_WHISKY.get(), 64), 600,
                new ItemStack(ModItems.FERMENTED_WHISKY.get()), new ItemStack(Items.CHARCOAL));

        server.overworld().removeBlock(POS, false);
        menu = TestHost.placeAndOpen(player, ModItems.BOTTLING_STATION_ITEM.get(), POS);
        TestHost.insert(menu, player, 0, new ItemStack(ModItems.AGED_RUM.get(), 2));
        TestHost.insert(menu, player, 1, new ItemStack(ModItems.SHOT_GLASS.get(), 2));
        // After 100 ticks only one rum of two is used, as the bottled drink still sits in the
        // output.
        server.tick(100);
        assertEquals(1, menu.getSlot(0).getItem().getCount());
        // Shift-clicking index 2 clears the output; 41 ticks, one more than the 40-tick bottling
        // job, then finish the second rum.
        menu.quickMoveStack(player, 2);
        server.tick(41);
        assertTrue(menu.getSlot(2).getItem().is(ModItems.RUM.get()));
        assertTrue(menu.getSlot(0).getItem().isEmpty());
    }

    @Test
    void saveAndLoadKeepItemsProgressFuelCountAndLastPlayer() {
        AbstractContainerMenu menu = TestHost.placeAndOpen(player, ModItems.DISTILLERY_ITEM.get(), POS);
        TestHost.insert(menu, player, 0, new ItemStack(ModItems.FERMENTED_VODKA.get(), 2));
        TestHost.insert(menu, player, 1, new ItemStack(Items.COAL));
        // 310 ticks: one 300-tick job completes and the next reaches 10; coal with burn time 1600
        // has 309 ticks used.
        server.tick(310);
        DistilleryBlockEntity distillery = blockEntity();
        ValueOutput saved = new ValueOutput();
        distillery.saveCustomOnly(saved);
        DistilleryBlockEntity fresh = new DistilleryBlockEntity(POS, distillery.getBlockState());
        // A new entity loaded from the saved values must report the same items, progress 10 of
        // 300, fuel and distillation count.
        fresh.loadWithComponents(saved.toInput());
        assertEquals(1, fresh.getStackInSlot(0).getCount());
        assertTrue(fresh.getStackInSlot(2).is(ModItems.DISTILLED_VODKA.get()));
        assertEquals(10, fresh.getContainerData().get(0));
        assertEquals(300, fresh.getContainerData().get(1));
        assertEquals(1600 - 309, fresh.getFuelTime());
        assertEquals(1, fresh.getDistillationCount());

        server.overworld().removeBlock(POS, false);
        TestHost.placeAndOpen(player, ModItems.BOTTLING_STATION_ITEM.get(), POS);
        BottlingStationBlockEntity bottling = blockEntity();
        saved = new ValueOutput();
        bottling.saveCustomOnly(saved);
        // LastPlayer is saved as the opener's UUID string and must survive a load and a second
        // save.
        assertEquals(player.getUUID().toString(), saved.values().get("LastPlayer"));
        BottlingStationBlockEntity freshBottling = new BottlingStationBlockEntity(POS, bottling.getBlockState());
        freshBottling.loadWithComponents(saved.toInput());
        ValueOutput again = new ValueOutput();
        freshBottling.saveCustomOnly(again);
        assertEquals(player.getUUID().toString(), again.values().get("LastPlayer"));
    }

    @Test
    void stationsFaceThePlayerGiveAComparatorSignalAndDropTheirItems() {
        player.setYRot(90.0F);
        AbstractContainerMenu menu = TestHost.placeAndOpen(player, ModItems.AGING_BARREL_ITEM.get(), POS);
        // Looking west, the player sees the front that faces east.
        assertEquals(Direction.EAST, server.overworld().getBlockState(POS).getValue(BrewingStationBlock.FACING));

        TestHost.insert(menu, player, 0, new ItemStack(ModItems.FERMENTED_STOUT.get(), 3));
        // 3000 ticks into aging three fermented stout; the block state asks the block entity for
        // the signal through getAnalogOutputSignal.
        server.tick(3000);
        assertEquals(7, server.overworld().getBlockState(POS).getAnalogOutputSignal(server.overworld(), POS, Direction.NORTH));

        // Breaking leaves air and one dropped stack of three: the stout still in the input.
        player.breakBlock(POS);
        assertTrue(server.overworld().getBlockState(POS).isAir());
        var drops = server.overworld().getDroppedItems();
        assertEquals(1, drops.size());
        assertEquals(3, drops.get(0).getItem().getCount());
    }

    @Test
    void skillLevelsAndQualityBounds() {
        // 50 XP reach level 1, 150 more reach level 2.
        assertEquals(new BrewingSkillData(0, 2), BrewingSkillData.empty().addXp(200));
        // 49 XP is one short of the 50 needed for level 1, so it stays as XP at level 0.
        assertEquals(new BrewingSkillData(49, 0), BrewingSkillData.empty().addXp(49));
        // Level stops at 100 with XP 0, even after a million XP.
        assertEquals(new BrewingSkillData(0, 100), new BrewingSkillData(0, 99).addXp(1_000_000));

        BrewingSkillData master = new BrewingSkillData(0, 100);
        // With first argument 1.0f, level 100 and a roll of 0.99 give 5, level 0 and a roll of 0
        // give 3; with 0.0f and level 0 the result is 1.
        assertEquals(5, DrinkQuality.calculate(1.0f, master, fixedRandom(0.99f)));
        assertEquals(3, DrinkQuality.calculate(1.0f, BrewingSkillData.empty(), fixedRandom(0.0f)));
        assertEquals(1, DrinkQuality.calculate(0.0f, BrewingSkillData.empty(), fixedRandom(0.0f)));
    }

    /**
     * Every overridden call returns the same value: nextInt scales it to the bound, so 0.99 with
     * bound 10 gives 9, and nextBoolean is true from 0.5 up.
     */
    private static RandomSource fixedRandom(float value) {
        return new RandomSource() {
            @Override
            public int nextInt(int bound) {
                return (int) (value * bound);
            }

            @Override
            public float nextFloat() {
                return value;
            }

            @Override
            public double nextDouble() {
                return value;
            }

            @Override
            public boolean nextBoolean() {
                return value >= 0.5f;
            }
        };
    }
}
