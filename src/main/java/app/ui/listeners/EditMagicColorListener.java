/*
 * Handles a tap on the auto-magic filter. It turns off selection in the filter list and marks this
 * option by giving autoMagicLayout a black background while the other three layouts go
 * transparent. It then hands the color enhancement to EditMagicColorTask on a background thread.
 */
package app.ui.listeners;

import android.os.AsyncTask;
import android.view.View;

import app.util.Utils;
import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

public class EditMagicColorListener implements View.OnClickListener {

    public final EditActivity activity;

    public EditMagicColorListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.filterAdapter.setSelectionDisabled(true);
        Utils.setLayoutColor(activity, R.color.black, activity.autoMagicLayout);
        Utils.setLayoutColor(activity, R.color.transparent, activity.originalLayout);
        Utils.setLayoutColor(activity, R.color.transparent, activity.grayLayout);
        activity.blackWhiteLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        // Static AsyncTask.execute uses the shared serial executor, so repeated taps queue their
        // tasks in tap order.
        AsyncTask.execute(new EditMagicColorTask(this, view));
    }
}
