/*
 * Each test runs one station as a player would on a fresh host: the BeforeEach method starts the
 * host and joins a player, open places the station at one position and returns the menu the server
 * opened, and insert puts a stack in a slot by clicking. Checks read menu slots after a set number
 * of server ticks, so the tick counts pin each job's length and which item comes out.
 */
package de.seltatro.brewmania.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.seltatro.brewmania.TestHost;
import de.seltatro.brewmania.data.BrewingSkillData;
import de.seltatro.brewmania.init.ModAttachments;
import de.seltatro.brewmania.init.ModDataComponents;
import de.seltatro.brewmania.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each station as a player runs it: place, open, insert through the menu, tick, read the output.
 */
class StationJobsTest {
    private MinecraftServer server;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        // Every test reuses the run folder name, and runDir clears it first, so each starts from
        // an empty world.
        server = TestHost.start("stations");
        player = server.joinPlayer();
    }

    /**
     * All stations in this class go at the same position, so a test opens only one station through
     * this helper.
     */
    private AbstractContainerMenu open(ItemLike station) {
        return TestHost.placeAndOpen(player, station, new BlockPos(0, 0, 1));
    }

    private void insert(AbstractContainerMenu menu, int slot, Item item, int count) {
        TestHost.insert(menu, player, slot, new ItemStack(item, count));
    }

    @Test
    void millGrindsWheatIntoMaltAndTakingTheWheatOutResetsProgress() {
        AbstractContainerMenu menu = open(ModItems.MILL_ITEM.get());
        insert(menu, 0, Items.WHEAT, 2);
        // Two wheat and 60 ticks, the default millTime, make exactly one malt; the second wheat
        // has only started.
        server.tick(60);
        assertEquals(1, menu.getSlot(1).getItem().getCount());
        assertTrue(menu.getSlot(1).getItem().is(ModItems.MALT.get()));

        // 30 more ticks put the second job halfway; clicking slot 0 with nothing carried picks up
        // its wheat, emptying the input.
        server.tick(30);
        menu.clicked(0, 0, net.minecraft.world.inventory.ClickType.PICKUP, player);
        server.tick();
        // The comparator output scales progress to 0 to 15, as the kettle check in
        // StationRulesTest shows, so 0 here means progress went back to zero.
        assertEquals(0, ((MillBlockEntity) server.overworld().getBlockEntity(new BlockPos(0, 0, 1))).getComparatorOutput());
        insert(menu, 0, Items.WHEAT, 1);
        // Still one malt after 59 ticks: a fresh job needs the full 60, whereas kept progress
        // would have finished a second malt.
        server.tick(59);
        assertEquals(1, menu.getSlot(1).getItem().getCount());
    }

    @Test
    void mashTunMakesWortAndLeavesAnEmptyBucketThatBlocksTheNextMash() {
        AbstractContainerMenu menu = open(ModItems.MASH_TUN_ITEM.get());
        insert(menu, 0, ModItems.MALT.get(), 2);
        insert(menu, 1, Items.WATER_BUCKET, 1);
        // Within 100 ticks the malt and water make wort, and the water bucket is replaced by an
        // empty bucket in its own slot.
        server.tick(100);
        assertTrue(menu.getSlot(2).getItem().is(ModItems.WORT.get()));
        assertTrue(menu.getSlot(1).getItem().is(Items.BUCKET));
        // 200 more ticks add no second wort and leave one malt, so the empty bucket in slot 1
        // keeps the next mash from starting.
        server.tick(200);
        assertEquals(1, menu.getSlot(2).getItem().getCount());
        assertEquals(1, menu.getSlot(0).getItem().getCount());
    }

    @Test
    void brewKettleBrewsWortAndCocoaIntoStoutOnCoal() {
        AbstractContainerMenu menu = open(ModItems.BREW_KETTLE_ITEM.get());
        insert(menu, 0, ModItems.WORT.get(), 1);
        insert(menu, 1, Items.COCOA_BEANS, 1);
        insert(menu, 2, Items.COAL, 1);
        // One tick more than the 200-tick kettle job used in StationRulesTest; the single coal is
        // gone from slot 2 by then.
        server.tick(201);
        assertTrue(menu.getSlot(3).getItem().is(ModItems.STOUT_BREW.get()));
        assertTrue(menu.getSlot(2).getItem().isEmpty());
    }

    @Test
    void fermentationTankFermentsPilsBrewInTheRecipeTime() {
        AbstractContainerMenu menu = open(ModItems.FERMENTATION_TANK_ITEM.get());
        insert(menu, 0, ModItems.PILS_BREW.get(), 1);
        // Pils brew takes 2400 ticks: one tick short the output is still empty, and the next tick
        // completes it.
        server.tick(2399);
        assertTrue(menu.getSlot(1).getItem().isEmpty());
        server.tick();
        assertTrue(menu.getSlot(1).getItem().is(ModItems.FERMENTED_PILS.get()));
    }

    @Test
    void agingBarrelAgesFermentedDrinksAndDistilledSpirits() {
        AbstractContainerMenu menu = open(ModItems.AGING_BARREL_ITEM.get());
        insert(menu, 0, ModItems.DISTILLED_VODKA.get(), 1);
        // Distilled spirits are barrel inputs too; 4800 ticks turn one distilled vodka into aged
        // vodka.
        server.tick(4800);
        assertTrue(menu.getSlot(1).getItem().is(ModItems.AGED_VODKA.get()));
    }

    @Test
    void distilleryDistilsAFermentedSpiritAndCountsThePass() {
        AbstractContainerMenu menu = open(ModItems.DISTILLERY_ITEM.get());
        insert(menu, 0, ModItems.FERMENTED_WHISKY.get(), 1);
        insert(menu, 1, Items.CHARCOAL, 1);
        // One tick past the 300-tick distillation read back in StationRulesTest; the block entity
        // then counts one pass.
        server.tick(301);
        assertTrue(menu.getSlot(2).getItem().is(ModItems.DISTILLED_WHISKY.get()));
        var distillery = (DistilleryBlockEntity) server.overworld().getBlockEntity(new BlockPos(0, 0, 1));
        assertEquals(1, distillery.getDistillationCount());
    }

    @Test
    void bottlingStationStampsQualityAndGivesTheOpenerBrewingXp() {
        AbstractContainerMenu menu = open(ModItems.BOTTLING_STATION_ITEM.get());
        insert(menu, 0, ModItems.AGED_PILS.get(), 1);
        insert(menu, 1, ModItems.BEER_MUG.get(), 1);
        // 40 ticks bottle aged pils into a mug, and the result carries a DRINK_QUALITY value from
        // 1 to 5.
        server.tick(40);
        ItemStack drink = menu.getSlot(2).getItem();
        assertTrue(drink.is(ModItems.PILS.get()));
        int quality = drink.get(ModDataComponents.DRINK_QUALITY.get());
        assertTrue(quality >= 1 && quality <= 5);
        // The player who opened the station gets 10 XP plus 5 per quality point, so quality 3
        // gives 25; comparing with empty().addXp keeps the level rules out of this check.
        assertEquals(BrewingSkillData.empty().addXp(10 + 5 * quality), player.getData(ModAttachments.BREWING_SKILL));
    }

    @Test
    void screensDrawTheirTextureAndAnArrowThatFollowsTheServerProgress() {
        AbstractContainerMenu menu = open(ModItems.MILL_ITEM.get());
        insert(menu, 0, Items.WHEAT, 1);
        // 30 of the mill's 60 ticks is half the job, which the arrow's width should reflect.
        server.tick(30);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Minecraft.getInstance().screen.extractRenderState(graphics, 0, 0, 0);
        // Two blits: the background first, then the arrow drawn 79 right and 35 down from it, 12
        // pixels wide at half progress.
        assertEquals(2, graphics.blits().size());
        GuiGraphicsExtractor.Blit arrow = graphics.blits().get(1);
        assertEquals(12, arrow.width());
        assertEquals(graphics.blits().get(0).x() + 79, arrow.x());
        assertEquals(graphics.blits().get(0).y() + 35, arrow.y());

        List<ItemLike> stations = List.of(ModItems.MILL_ITEM.get(), ModItems.MASH_TUN_ITEM.get(), ModItems.BREW_KETTLE_ITEM.get(),
                ModItems.FERMENTATION_TANK_ITEM.get(), ModItems.AGING_BARREL_ITEM.get(), ModItems.BOTTLING_STATION_ITEM.get(),
                ModItems.DISTILLERY_ITEM.get());
        // Each station goes at its own x on row z 3, so earlier ones stay; the screen then showing
        // is the newest station's, and its background texture is named after the item's registry
        // path.
        for (int i = 0; i < stations.size(); i++) {
            TestHost.placeAndOpen(player, stations.get(i), new BlockPos(i, 0, 3));
            graphics = new GuiGraphicsExtractor();
            Minecraft.getInstance().screen.extractRenderState(graphics, 0, 0, 0);
            String station = BuiltInRegistries.ITEM.getKey(stations.get(i).asItem()).getPath();
            assertEquals("brewmania:textures/gui/" + station + ".png", graphics.blits().get(0).texture().toString());
        }
    }
}
