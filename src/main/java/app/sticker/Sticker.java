package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Something placed over the page: drawn in its own size, moved and scaled by its matrix.
 */
public abstract class Sticker {
    /** Where the sticker sits on the view. */
    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    /** The sticker's own width. */
    public abstract int getWidth();

    /** The sticker's own height. */
    public abstract int getHeight();

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        // The own-size rectangle mapped through the matrix; after a rotation this is the enclosing
        // box, so its empty corners also count as hits.
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds.contains(x, y);
    }
}
