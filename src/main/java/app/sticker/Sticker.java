package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Something placed over the page: drawn in its own size, moved and scaled by its matrix. The
 * short member names are the ones the edit screen uses.
 */
public abstract class Sticker {
    /** Where the sticker sits on the view. */
    public final Matrix b = new Matrix();

    public abstract void draw(Canvas canvas);

    /** The sticker's own width. */
    public abstract int f();

    /** The sticker's own height. */
    public abstract int c();

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        RectF bounds = new RectF(0, 0, f(), c());
        b.mapRect(bounds);
        return bounds.contains(x, y);
    }
}
