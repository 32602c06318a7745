package document.scanner.photo.pdf.converter.stikermaster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.sticker.Sticker;

/**
 * A text sticker: text laid out over a background drawable. The edit screen fits the text by
 * shrinking it between the largest and smallest size, so the fields keep the names it reads.
 */
public class TextSticker extends Sticker {
    /** The background drawable; its size is the sticker's size. */
    public Drawable f_4;
    /** The drawable's bounds. */
    public final Rect i = new Rect();
    /** The area the text is laid out in. */
    public final Rect m = new Rect();
    /** The text. */
    public String k;
    /** The text's paint: colour, typeface and size. */
    public final TextPaint l = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** The text's alignment. */
    public Layout.Alignment d = Layout.Alignment.ALIGN_CENTER;
    /** The largest and the smallest text size, in pixels. */
    public float g;
    public float h;
    /** The laid-out text, once fitted. */
    public StaticLayout j;

    public TextSticker(Context context) {
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        g = 32 * scaled;
        h = 6 * scaled;
        l.setTextSize(g);
    }

    /** The height the text takes at this width and size, with the line spacing the sticker uses. */
    public int h(CharSequence text, int width, float size) {
        TextPaint paint = new TextPaint(l);
        paint.setTextSize(size);
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.8f, 0f, true).getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (f_4 != null) {
            f_4.setBounds(i);
            f_4.draw(canvas);
        }
        if (j != null) {
            canvas.save();
            canvas.translate(m.left, m.top + (m.height() - j.getHeight()) / 2f);
            j.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int f() {
        return f_4.getIntrinsicWidth();
    }

    @Override
    public int c() {
        return f_4.getIntrinsicHeight();
    }
}
