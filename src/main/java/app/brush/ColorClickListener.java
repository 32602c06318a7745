/*
 * Handles a tap on a color swatch. When the adapter has a select listener, it reads the color at
 * the holder's current position and applies it to the brush view of the activity reached through
 * that listener. It does nothing if no listener is set or the brush view is null.
 */
package app.brush;

import android.view.View;

import document.scanner.photo.pdf.converter.highlighter.BrushView;

import app.ui.listeners.EditActivityCallback;

/**
 * Applies the clicked color to the brush.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter.ColorViewHolder holder;

    public ColorClickListener(ColorAdapter.ColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ColorAdapter adapter = this.holder.adapter;
        ColorAdapter.ColorSelectListener listener = adapter.selectListener;
        if (listener != null) {
            int colorCode = adapter.colors.get(this.holder.getAdapterPosition());
            BrushView brushView = ((EditActivityCallback) listener).activity.highlighter.brushView;
            if (brushView != null) {
                brushView.setBrushColor(colorCode);
            }
        }
    }
}
