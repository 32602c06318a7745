/* Replacement for the flask colour-picker library (not served here): a dialog of colour swatches that reports the chosen colour to its listeners. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A row of swatches: density hues at full saturation, then white and black; a tap selects one. */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private int[] colors = new int[0];
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        setDensity(10);
    }

    /**
     * Swatches stand in for the library's colour wheel. Density 10 gives 12 cells: hue i at 36·i
     * degrees, then white and black. A density of 0 leaves only white and black.
     */
    public void setDensity(int density) {
        colors = new int[density + 2];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        colors[density] = Color.WHITE;
        colors[density + 1] = Color.BLACK;
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, Math.max(1, width / Math.max(1, colors.length)) * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
            if (colors[i] == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                paint.setColor(Color.GRAY);
                canvas.drawRect(i * cell + 2, 2, (i + 1) * cell - 2, getHeight() - 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // The tap's x picks a cell, clamped to the ends. On a width of 600 with 12 cells, x =
            // 130 gives 130·12/600 = 2, the third swatch.
            int index = (int) (event.getX() * colors.length / getWidth());
            selectedColor = colors[Math.max(0, Math.min(colors.length - 1, index))];
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(selectedColor);
            }
            invalidate();
        }
        return true;
    }
}
