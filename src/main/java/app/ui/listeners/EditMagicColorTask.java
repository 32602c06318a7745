/*
 * Runs off the UI thread: applies the magic-color conversion to ImageHolder.currentBitmap into the
 * activity's tempBitmap, then posts EditMagicUpdateRunnable to show it.
 */
package app.ui.listeners;

import android.view.View;

import com.scanlibrary.ScanActivity;

import i.a.a.a.a.model.ImageHolder;

public class EditMagicColorTask implements Runnable {

    public final EditMagicColorListener listener;
    public final View view;

    public EditMagicColorTask(EditMagicColorListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            listener.activity.tempBitmap = ScanActivity.getMagicColorBitmap(ImageHolder.currentBitmap);
        } catch (OutOfMemoryError error) {
            // Posted ahead of the update runnable, so on the UI thread the fallback runs first and
            // the update then shows currentBitmap.
            listener.activity.runOnUiThread(new EditMagicOomRunnable(this, error));
        }
        listener.activity.runOnUiThread(new EditMagicUpdateRunnable(this));
    }
}
