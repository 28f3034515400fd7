package de.seltatro.brewmania.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Brewing skill data.
 * Tracks XP and level for the brewing skill.
 */
public record BrewingSkillData(int xp, int level) {

    /**
     * Once this level is reached, addXp pins XP at zero.
     */
    public static final int MAX_LEVEL = 100;

    public static final Codec<BrewingSkillData> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            Codec.INT.fieldOf("xp").forGetter(BrewingSkillData::xp),
            Codec.INT.fieldOf("level").forGetter(BrewingSkillData::level)
        ).apply(instance, BrewingSkillData::new)
    );

    public static BrewingSkillData empty() {
        return new BrewingSkillData(0, 0);
    }

    /**
     * XP required to reach the next level.
     * Simple linear scaling: level * 100 + 50.
     */
    public int xpForNextLevel() {
        return level * 100 + 50;
    }

    /**
     * Add XP and level up if threshold is reached.
     * Returns a new BrewingSkillData with updated values.
     */
    public BrewingSkillData addXp(int amount) {
        int newXp = xp + amount;
        int newLevel = level;

        // A large gain can climb several levels in one call, each step costing level * 100 + 50 at
        // the level being left. Example: from level 0 with 0 XP, adding 200 spends 50 to reach
        // level 1 and then 150 to reach level 2, leaving 0.
        while (newLevel < MAX_LEVEL && newXp >= xpForNextLevelAt(newLevel)) {
            newXp -= xpForNextLevelAt(newLevel);
            newLevel++;
        }

        // At the cap any leftover XP is discarded.
        if (newLevel >= MAX_LEVEL) {
            newLevel = MAX_LEVEL;
            newXp = 0;
        }

        return new BrewingSkillData(newXp, newLevel);
    }

    private static int xpForNextLevelAt(int level) {
        return level * 100 + 50;
    }

    /**
     * Quality bonus based on skill level.
     * Returns 0.0 at level 0, up to 0.5 at max level.
     */
    public float qualityBonus() {
        // Example: level 100 gives 0.5 and level 40 gives 0.2.
        return level * 0.005f;
    }
}
