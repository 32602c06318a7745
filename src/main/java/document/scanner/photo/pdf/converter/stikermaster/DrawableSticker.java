package document.scanner.photo.pdf.converter.stikermaster;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.sticker.Sticker;

/**
 * A picture sticker, such as a signature.
 */
public class DrawableSticker extends Sticker {
    /** The picture. */
    public final Drawable d;

    public DrawableSticker(Drawable drawable) {
        d = drawable;
        d.setBounds(0, 0, f(), c());
    }

    @Override
    public void draw(Canvas canvas) {
        d.draw(canvas);
    }

    @Override
    public int f() {
        return d.getIntrinsicWidth();
    }

    @Override
    public int c() {
        return d.getIntrinsicHeight();
    }
}
