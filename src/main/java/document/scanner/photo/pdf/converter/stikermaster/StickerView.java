/*
 * Keeps stickers in a list whose order sets both draw order and touch priority, and draws them
 * over the child views. A press stores the topmost sticker under the finger in currentSticker, and
 * later move events post a translation or a scale onto that sticker's matrix. lastX, lastY and
 * lastSpan carry the previous event's values between calls.
 */
package document.scanner.photo.pdf.converter.stikermaster;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.sticker.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers over the page and draws them; one finger moves the touched sticker, two
 * fingers scale it. Once locked, it only draws.
 */
public class StickerView extends FrameLayout {
    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    public StickerListener stickerListener;
    public boolean locked;
    public float lastX, lastY, lastSpan;

    public interface StickerListener {
        void onStickerDeleted(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the stickers cover them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            // Save and restore keep one sticker's matrix from carrying over into the next.
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                // Scans from the end, where the last drawn and so topmost sticker sits, and stops
                // at the first hit.
                for (int n = stickers.size() - 1; n >= 0 && currentSticker == null; n--) {
                    if (stickers.get(n).contains(event.getX(), event.getY())) {
                        currentSticker = stickers.get(n);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return currentSticker != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the finger distance as the second finger lands, so the first scale step
                // has a base.
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) {
                    return false;
                }
                // Scales by the ratio to the previous span: fingers moving from 100 to 120 px
                // apart scale by 1.2 about their midpoint. A zero span is skipped, not divided by.
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    float scale = span(event) / lastSpan;
                    currentSticker.matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastSpan = span(event);
                } else {
                    // One finger moves the sticker by the change since the previous event, in view
                    // pixels.
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            default:
                return currentSticker != null;
        }
    }
}
