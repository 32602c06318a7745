/*
 * Runs off the UI thread: converts ImageHolder.currentBitmap to grayscale into the activity's
 * tempBitmap, then posts EditGrayUpdateRunnable to display it.
 */
package app.ui.listeners;

import android.view.View;

import com.scanlibrary.ScanActivity;

import i.a.a.a.a.model.ImageHolder;

public class EditGrayFilterTask implements Runnable {

    public final EditGrayFilterListener listener;
    public final View view;

    public EditGrayFilterTask(EditGrayFilterListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            listener.activity.tempBitmap = ScanActivity.getGrayBitmap(ImageHolder.currentBitmap);
        } catch (OutOfMemoryError error) {
            // Posted ahead of the update runnable, so on the UI thread the fallback runs first and
            // the update then shows currentBitmap.
            listener.activity.runOnUiThread(new EditGrayOomRunnable(this, error));
        }
        listener.activity.runOnUiThread(new EditGrayUpdateRunnable(this));
    }
}
