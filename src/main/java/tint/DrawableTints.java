/*
 * Tints a drawable after mutate, so other drawables sharing its state keep their color, and
 * returns the mutated drawable.
 */
package tint;

import android.graphics.drawable.Drawable;

public final class DrawableTints {
    public static Drawable tint(Drawable drawable, int color) {
        Drawable mutated = drawable.mutate();
        mutated.setTint(color);
        return mutated;
    }
}
