// Stand-in for the host type mezz.jei.api.gui.ingredient.IRecipeSlotsView.
package mezz.jei.api.gui.ingredient;

/**
 * Empty here; JEI's view lists the recipe's slots.
 */
public interface IRecipeSlotsView {
}
