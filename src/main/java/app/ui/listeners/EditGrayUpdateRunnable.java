/*
 * Shows the activity's tempBitmap in the image view; the gray filter task posts it to the UI
 * thread.
 */
package app.ui.listeners;

public class EditGrayUpdateRunnable implements Runnable {

    public final EditGrayFilterTask task;

    public EditGrayUpdateRunnable(EditGrayFilterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.activity.imageView.setImageBitmap(task.listener.activity.tempBitmap);
    }
}
