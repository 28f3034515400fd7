// Stand-in for the host type net.minecraft.data.loot.BlockLootSubProvider (the explosion-resistant set and feature flags are ignored).
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;

/**
 * Unlike the game's version, the key comes from the block's registry id rather than the block's
 * own loot table key, so no block is skipped for having no table. Tables added for blocks outside
 * getKnownBlocks are dropped silently, where the game rejects them.
 */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<Block, LootTable.Builder> tables = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
    }

    protected abstract void generate();

    /** Hands on each block's table as blocks/<block>; fails when a known block has none. */
    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            if (!tables.containsKey(block)) throw new IllegalStateException("Missing loot table for block " + id);
            output.accept(ResourceKey.create(Registries.LOOT_TABLE, id.withPath("blocks/" + id.getPath())), tables.get(block));
        }
    }

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK;
    }

    /** The block drops itself when it survives the explosion, if any. */
    protected void dropSelf(Block block) {
        add(block, LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block)).when(ExplosionCondition.survivesExplosion())));
    }

    protected void add(Block block, LootTable.Builder table) {
        tables.put(block, table);
    }
}
