// Stand-in for the host type net.minecraft.data.loot.LootTableProvider: block loot tables only; fails when a known block has none.
package net.minecraft.data.loot;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Function<HolderLookup.Provider, BlockLootSubProvider> blockLoot;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Function<HolderLookup.Provider, BlockLootSubProvider> blockLoot,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.blockLoot = blockLoot;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenAccept(lookup -> {
            BlockLootSubProvider loot = blockLoot.apply(lookup);
            loot.generate();
            Path data = output.getOutputFolder(PackOutput.Target.DATA_PACK);
            for (Block block : loot.getKnownBlocks()) {
                if (!loot.tables.containsKey(block)) throw new IllegalStateException("Missing loot table for block " + BuiltInRegistries.BLOCK.getKey(block));
            }
            loot.tables.forEach((block, table) -> {
                Identifier id = BuiltInRegistries.BLOCK.getKey(block);
                DataProvider.saveStable(cache, table.toJson("minecraft:block"),
                        data.resolve(id.getNamespace()).resolve("loot_table").resolve("blocks").resolve(id.getPath() + ".json")).join();
            });
        });
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }
}
