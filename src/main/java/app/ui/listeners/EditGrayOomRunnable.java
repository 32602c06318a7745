package app.ui.listeners;

import i.a.a.a.a.model.ImageHolder;

/**
 * Posted by EditGrayFilterTask when the gray filter runs out of memory on the background thread.
 */
public class EditGrayOomRunnable implements Runnable {

    public final EditGrayFilterTask task;
    public final OutOfMemoryError error;

    public EditGrayOomRunnable(EditGrayFilterTask task, OutOfMemoryError error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        // Fall back to the unfiltered image and retry the filter once
        task.listener.activity.tempBitmap = ImageHolder.currentBitmap;
        task.listener.activity.imageView.setImageBitmap(task.listener.activity.tempBitmap);
        error.printStackTrace();
        // The retry goes through onClick, which re-marks the gray option and queues another
        // background filter task. It is given no view, so its own failure is not retried.
        if (task.view != null) {
            task.listener.onClick(null);
        }
    }
}
