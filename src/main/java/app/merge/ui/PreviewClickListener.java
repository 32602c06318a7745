/*
 * When the row's left area is clicked, opens the output of the job at the bound position through
 * ConvertAdapter.openFile, the same action as the file name area.
 */
package app.merge.ui;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {
    public final ConvertAdapter adapter;
    public final int position;

    public PreviewClickListener(ConvertAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        this.adapter.openFile(this.adapter.items.get(this.position));
    }
}
