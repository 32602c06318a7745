/*
 * Handles a tap on the black-and-white filter. It turns off selection in the filter list and marks
 * this option by giving its layout a black background while the other three layouts go
 * transparent. It then hands the conversion to EditBwFilterTask on a background thread.
 */
package app.ui.listeners;

import android.os.AsyncTask;
import android.view.View;

import app.util.Utils;
import document.scanner.photo.pdf.converter.R;
import document.scanner.photo.pdf.converter.activity.EditActivity;

public class EditBwFilterListener implements View.OnClickListener {

    public final EditActivity activity;

    public EditBwFilterListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.filterAdapter.setSelectionDisabled(true);

        Utils.setLayoutColor(activity, R.color.transparent, activity.autoMagicLayout);
        Utils.setLayoutColor(activity, R.color.transparent, activity.originalLayout);
        Utils.setLayoutColor(activity, R.color.transparent, activity.grayLayout);
        activity.blackWhiteLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));

        // Static AsyncTask.execute uses the shared serial executor, so repeated taps queue their
        // tasks to run one after another in tap order.
        AsyncTask.execute(new EditBwFilterTask(this, view));
    }
}
