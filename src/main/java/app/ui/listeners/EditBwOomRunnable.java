package app.ui.listeners;

import i.a.a.a.a.model.ImageHolder;

/**
 * Posted by EditBwFilterTask when the black-and-white filter runs out of memory.
 */
public class EditBwOomRunnable implements Runnable {

    public final EditBwFilterTask task;
    public final OutOfMemoryError error;

    public EditBwOomRunnable(EditBwFilterTask task, OutOfMemoryError error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        // Show the unfiltered image and retry the filter once
        task.listener.activity.tempBitmap = ImageHolder.currentBitmap;
        task.listener.activity.imageView.setImageBitmap(ImageHolder.currentBitmap);
        error.printStackTrace();
        // The retry goes through onClick, which queues a new filter task. It is given no view, so
        // its own failure is not retried.
        if (task.view != null) {
            task.listener.onClick(null);
        }
    }
}
