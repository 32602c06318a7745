/*
 * Shows the activity's tempBitmap in the image view; the magic-color filter task posts it to the
 * UI thread.
 */
package app.ui.listeners;

public class EditMagicUpdateRunnable implements Runnable {

    public final EditMagicColorTask task;

    public EditMagicUpdateRunnable(EditMagicColorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.activity.imageView.setImageBitmap(task.listener.activity.tempBitmap);
    }
}
