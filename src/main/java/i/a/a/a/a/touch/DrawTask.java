/*
 * Runnable that draws the given view onto the given canvas when run, so the drawing can be
 * deferred by posting it.
 */
package i.a.a.a.a.touch;

import android.graphics.Canvas;
import android.view.View;

public final class DrawTask implements Runnable {
    public final View view;
    public final Canvas canvas;

    public DrawTask(View view, Canvas canvas) {
        this.view = view;
        this.canvas = canvas;
    }

    @Override
    public void run() {
        this.view.draw(this.canvas);
    }
}
