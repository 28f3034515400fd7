// Stand-in for the host type mezz.jei.api.ingredients.IIngredientType.
package mezz.jei.api.ingredients;

/**
 * JEI's type also reports its ingredient class.
 */
public interface IIngredientType<T> {
}
