/*
 * Draws a Drawable at its intrinsic size and leaves placement to the inherited matrix, which
 * StickerView applies before draw.
 */
package document.scanner.photo.pdf.converter.stikermaster;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.sticker.Sticker;

/**
 * A picture sticker, such as a signature.
 */
public class DrawableSticker extends Sticker {
    /** The picture. */
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once, so draw fills the same 0,0-based box that contains tests against.
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
