/*
 * Shows the activity's tempBitmap in the image view; the black-and-white filter task posts it to
 * the UI thread.
 */
package app.ui.listeners;

public class EditBwUpdateRunnable implements Runnable {

    public final EditBwFilterTask task;

    public EditBwUpdateRunnable(EditBwFilterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.activity.imageView.setImageBitmap(task.listener.activity.tempBitmap);
    }
}
