/*
 * Four providers are added to the client data event, each writing through the generator's pack
 * output. The recipe runner and the loot table provider also receive the registry lookup future,
 * which they resolve when they run rather than here.
 */
package de.seltatro.brewmania.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Hooks the data providers into data generation. The client event covers both the assets
 * (block states, models) and the server data (recipes, loot tables).
 */
@EventBusSubscriber(modid = "brewmania")
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent.Client event) {
        PackOutput packOutput = event.getGenerator().getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        event.addProvider(new ModBlockStateProvider(packOutput));
        event.addProvider(new ModItemModelProvider(packOutput));
        event.addProvider(new ModRecipeProvider.Runner(packOutput, lookupProvider));
        // Set.of() names no loot tables that must exist; the single sub-provider is built through
        // its constructor reference and uses the BLOCK context parameter set.
        event.addProvider(new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTableProvider::new, LootContextParamSets.BLOCK)),
                lookupProvider));
    }
}
