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
 * shrinking it between the largest and smallest size.
 */
public class TextSticker extends Sticker {
    /** The background drawable; its size is the sticker's size. */
    public Drawable drawable;
    /** The drawable's bounds. */
    public final Rect realBounds = new Rect();
    /** The area the text is laid out in. */
    public final Rect textRect = new Rect();
    /** The text. */
    public String text;
    /** The text's paint: colour, typeface and size. */
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** The text's alignment. */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /** The largest and the smallest text size, in pixels. */
    public float maxTextSizePixels;
    public float minTextSizePixels;
    /** The laid-out text, once fitted. */
    public StaticLayout staticLayout;

    /**
     * Sizes follow the user's font scale: at a scaledDensity of 2 the text is fitted between 64 px
     * and 12 px.
     */
    public TextSticker(Context context) {
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSizePixels = 32 * scaled;
        minTextSizePixels = 6 * scaled;
        // The paint starts at the largest size, the top of the range the text is fitted in.
        textPaint.setTextSize(maxTextSizePixels);
    }

    /** The height the text takes at this width and size, with the line spacing the sticker uses. */
    public int getTextHeightPixels(CharSequence text, int width, float size) {
        // Measures on a copy, so trying a size leaves the sticker's own paint size unchanged.
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(size);
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.8f, 0f, true).getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }
        if (staticLayout != null) {
            canvas.save();
            // Centres the layout vertically in textRect. A 100 px rect with a 60 px layout puts
            // the text 20 px below the top. A layout taller than the rect gives a negative offset
            // and starts above it.
            canvas.translate(textRect.left, textRect.top + (textRect.height() - staticLayout.getHeight()) / 2f);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getWidth() {
        // Width and height come from the drawable, so it must be set before the sticker is
        // measured.
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
