package de.seltatro.brewmania.data;

import net.minecraft.util.RandomSource;

/**
 * Utility class for drink quality calculations.
 * Quality ranges from 1 (poor) to 5 (excellent).
 */
public final class DrinkQuality {

    private DrinkQuality() {
    }

    /**
     * Calculate drink quality based on brewing parameters.
     *
     * @param recipeCorrectness 0.0-1.0, how well the recipe was followed
     * @param playerSkill The player's brewing skill data
     * @param random Random source for variance
     * @return Quality from 1-5
     */
    public static int calculate(float recipeCorrectness, BrewingSkillData playerSkill, RandomSource random) {
        // Random variance
        float randomFactor = random.nextFloat();

        // Skill bonus (0-0.5)
        float skillBonus = playerSkill.qualityBonus();

        // Final quality: recipe is 40%, random is 30%, skill is 30%
        float finalScore = (recipeCorrectness * 0.4f) + (randomFactor * 0.3f) + (skillBonus * 0.3f);

        // Map to 1-5 range
        if (finalScore >= 0.8f) return 5;
        // The skill term adds at most 0.15, so without luck a perfect recipe scores 0.55 and lands
        // on quality 3.
        if (finalScore >= 0.6f) return 4;
        if (finalScore >= 0.4f) return 3;
        if (finalScore >= 0.2f) return 2;
        return 1;
    }

    /**
     * Get the effect multiplier based on quality.
     * Quality 1 = 0.5x, Quality 3 = 1x, Quality 5 = 1.5x
     */
    public static float effectMultiplier(int quality) {
        // Quality values outside 1 to 5 fall back to the neutral multiplier.
        return switch (quality) {
            case 1 -> 0.5f;
            case 2 -> 0.75f;
            case 3 -> 1.0f;
            case 4 -> 1.25f;
            case 5 -> 1.5f;
            default -> 1.0f;
        };
    }

    /**
     * Calculate the duration for a potion effect.
     * Higher quality = longer effect duration.
     */
    public static int effectDuration(int quality) {
        // Default duration is 1800 ticks (90 seconds)
        // Quality 1 = 600 ticks (30s), Quality 5 = 3600 ticks (180s)
        return switch (quality) {
            case 1 -> 600;
            case 2 -> 1200;
            case 3 -> 1800;
            case 4 -> 2400;
            case 5 -> 3600;
            // Quality values outside 1 to 5 get the default of 1800 ticks.
            default -> 1800;
        };
    }
}
