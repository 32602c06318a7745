/*
 * Collects finger strokes into a Path while drawing mode is on, and on release draws each stroke
 * into an offscreen bitmap the size of the view. onDraw paints that bitmap and then the stroke
 * still in progress, both with DARKEN blending, which keeps the darker value per channel. The view
 * starts hidden, and setBrushDrawingMode(true) shows it. The bitmap and its canvas exist only
 * after the first onSizeChanged.
 */
package document.scanner.photo.pdf.converter.highlighter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

import app.doc.scan.pdf.core.highlight.HighlightListener;

import java.util.Objects;

public class BrushView extends View {

    /**
     * Copied into paint by initPaint and again by each enableDrawing call, so a new value takes
     * effect only at the next enableDrawing.
     */
    public float strokeWidth = 30;
    public float savedStrokeWidth = strokeWidth;

    public Paint paint, bitmapPaint;
    public Canvas canvas;
    public Path path;
    public Bitmap bitmap;
    public boolean drawingMode;

    public HighlightListener highlightListener;

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BrushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Keeps the current color, but sets square caps where initPaint set round ones, so strokes
     * made after this call end flat.
     */
    public final void enableDrawing() {
        drawingMode = true;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(strokeWidth);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
    }

    @SuppressLint("ResourceAsColor")
    public void initPaint() {
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.yellow_color_picker));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setStrokeWidth(strokeWidth);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

        setVisibility(GONE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Needs the bitmap from onSizeChanged; committed strokes come from the bitmap, the
        // unfinished one from path.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change replaces the bitmap with a new blank one, so strokes drawn before it
        // are not carried over.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public void setBrushColor(int color) {
        paint.setColor(color);
        enableDrawing();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true on ACTION_DOWN is what delivers the following MOVE and UP events; with
        // drawing off, false lets touches reach views below.
        if (drawingMode) {
            float eventX = event.getX();
            float eventY = event.getY();
            // getAction is not masked, so a second finger's pointer down and up events reach the
            // default branch.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(eventX, eventY);
                    if (highlightListener != null) {
                        // the listener is expected to be the editing screen
                        Objects.requireNonNull((EditActivity) highlightListener);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    path.lineTo(eventX, eventY);
                    break;

                case MotionEvent.ACTION_UP:
                    // The stroke is committed into the bitmap before reset, so it stays visible
                    // after the path is cleared.
                    canvas.drawPath(path, paint);
                    path.reset();
                    if (highlightListener != null) {
                        Objects.requireNonNull((EditActivity) highlightListener);
                    }
                    break;

                default:
                    // Other actions, ACTION_CANCEL included, leave path as it is and skip the
                    // redraw.
                    return false;
            }

            invalidate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passing false only stops touch handling; a shown view stays visible.
     */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        this.drawingMode = brushDrawingMode;
        if (drawingMode) {
            this.setVisibility(View.VISIBLE);
            enableDrawing();

        }
    }

    public void setOnHighlightListener(HighlightListener highlightListener) {
        this.highlightListener = highlightListener;
    }
}
