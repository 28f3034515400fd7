// Stand-in for the host type net.minecraft.data.loot.LootTableProvider: writes each sub-provider's tables as JSON.
package net.minecraft.data.loot;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTableProvider implements DataProvider {
    /** The loot table type written for each parameter set. */
    private static final Map<ContextKeySet, String> TYPES = Map.of(LootContextParamSets.BLOCK, "minecraft:block");

    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    /**
     * requiredTables is ignored, so unlike the game's provider no missing required table is
     * reported and no table is validated.
     */
    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        Path data = output.getOutputFolder(PackOutput.Target.DATA_PACK);
        return registries.thenAccept(lookup -> {
            for (SubProviderEntry entry : subProviders) {
                entry.provider().apply(lookup).generate((key, table) -> DataProvider.saveStable(cache, table.toJson(TYPES.get(entry.paramSet())),
                        data.resolve(key.identifier().getNamespace()).resolve("loot_table").resolve(key.identifier().getPath() + ".json")).join());
            }
        });
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, ContextKeySet paramSet) {
    }
}
