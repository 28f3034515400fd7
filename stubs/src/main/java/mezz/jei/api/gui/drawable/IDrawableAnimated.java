// Stand-in for the host type mezz.jei.api.gui.drawable.IDrawableAnimated.
package mezz.jei.api.gui.drawable;

/** A drawable revealed step by step over a cycle of client ticks. */
public interface IDrawableAnimated extends IDrawable {
    /** The edge the drawable grows from. */
    enum StartDirection {
        /**
         * JEI also has TOP, BOTTOM and RIGHT.
         */
        LEFT
    }
}
