/*
 * Builds block loot tables for data generation. Every brewing station and the trellis drop their
 * own block, while the hops crop and grape vine get two-pool crop tables. cropLootTable resolves
 * Fortune from the enchantment registry held in lookupProvider, which is why the constructor keeps
 * it. getKnownBlocks lists every block from the mod's block register as the set this provider
 * covers.
 */
package de.seltatro.brewmania.datagen;

import de.seltatro.brewmania.block.GrapeVineBlock;
import de.seltatro.brewmania.block.HopsCropBlock;
import de.seltatro.brewmania.init.ModBlocks;
import de.seltatro.brewmania.init.ModItems;

import java.util.Set;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class ModBlockLootTableProvider extends BlockLootSubProvider {

    private final HolderLookup.Provider lookupProvider;

    public ModBlockLootTableProvider(HolderLookup.Provider lookupProvider) {
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), lookupProvider);
        this.lookupProvider = lookupProvider;
    }

    @Override
    protected void generate() {
        // Brewing stations drop themselves
        dropSelf(ModBlocks.MILL.get());
        dropSelf(ModBlocks.MASH_TUN.get());
        dropSelf(ModBlocks.BREW_KETTLE.get());
        dropSelf(ModBlocks.FERMENTATION_TANK.get());
        dropSelf(ModBlocks.AGING_BARREL.get());
        dropSelf(ModBlocks.BOTTLING_STATION.get());
        dropSelf(ModBlocks.DISTILLERY.get());
        dropSelf(ModBlocks.TRELLIS.get());

        // Crops drop seeds always and the harvest only when fully grown
        cropLootTable(
            ModBlocks.HOPS_CROP.get(),
            ModItems.HOPS_SEEDS.get(),
            ModItems.HOPS.get(),
            HopsCropBlock.AGE, 3, 1
        );
        cropLootTable(
            ModBlocks.GRAPE_VINE.get(),
            ModItems.GRAPE_SEEDS.get(),
            ModItems.GRAPES.get(),
            GrapeVineBlock.AGE, 3, 2
        );
    }

    /**
     * @param crop Block to check properties against
     * @param seeds Seeds item dropped on every break
     * @param harvest Harvest item dropped when fully grown
     * @param ageProperty Age BlockState property
     * @param maxAge Maximum age value (3 for both crops)
     * @param bonusExtra Extra items with Fortune (1 for hops, 2 for grapes)
     */
    private void cropLootTable(Block crop, Item seeds, Item harvest,
                                IntegerProperty ageProperty, int maxAge, int bonusExtra) {
        // Both lookups throw when the enchantment registry or Fortune is absent, halting
        // generation rather than writing a table without the bonus.
        HolderLookup.RegistryLookup<Enchantment> enchantments = this.lookupProvider.lookupOrThrow(Registries.ENCHANTMENT);
        Holder.Reference<Enchantment> fortune = enchantments.getOrThrow(Enchantments.FORTUNE);
        // Matches only a block state whose age equals maxAge exactly, 3 for both crops here, so
        // younger crops drop seeds alone.
        var isMature = LootItemBlockStatePropertyCondition.hasBlockStateProperties(crop)
                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(ageProperty, maxAge));

        // Two independent pools of one roll each: the first gives seeds on every break that passes
        // the explosion check, the second gives one harvest item only when mature. The binomial
        // bonus runs Fortune level plus bonusExtra trials at about 0.57 each; grapes under Fortune
        // III make 5 trials, about 2.86 extra on average on top of the one base grape.
        add(crop, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .setBonusRolls(ConstantValue.exactly(0.0f))
                        .add(LootItem.lootTableItem(seeds))
                        .when(ExplosionCondition.survivesExplosion())
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .setBonusRolls(ConstantValue.exactly(0.0f))
                        .add(LootItem.lootTableItem(harvest)
                                .apply(ApplyBonusCount.addBonusBinomialDistributionCount(fortune, 0.5714286F, bonusExtra)))
                        .when(isMature)
                )
        );
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // BlockLootSubProvider checks that each known block received a table, so any block added
        // to ModBlocks.BLOCKS needs an entry in generate.
        return ModBlocks.BLOCKS.getEntries().stream().map(e -> (Block) e.get()).toList();
    }
}
