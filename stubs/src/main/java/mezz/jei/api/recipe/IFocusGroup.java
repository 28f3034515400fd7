// Stand-in for the host type mezz.jei.api.recipe.IFocusGroup.
package mezz.jei.api.recipe;

/**
 * Empty here; JEI's group lists its focuses.
 */
public interface IFocusGroup {
}
