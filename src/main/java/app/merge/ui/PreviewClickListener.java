package app.merge.ui;

import android.view.View;

/**
 * Opens the output file of the row whose position was captured at bind time.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final ConvertAdapter presenter;
    public final int position;

    public PreviewClickListener(ConvertAdapter convertAdapter, int position) {
        this.presenter = convertAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        this.presenter.openFile(this.presenter.items.get(this.position));
    }
}
