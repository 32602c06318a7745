/*
 * Flips a file's selected flag when its checkbox is clicked, then tells the handler, in a message
 * with code 1, whether all files are now selected.
 */
package app.merge.ui;

import android.os.Message;
import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final int position;

    public final void onClick(View view) {
        adapter.files.get(position).selected = !adapter.files.get(position).selected;
        // Reports whether every file in the list is now selected
        boolean allSelected = false;
        int i = 0;
        boolean checked = false;
        // The loop stops at the first unselected file, leaving false, and yields true only when it
        // reaches the end after at least one selected file. With three files and the second
        // unselected, it stops at index 1 and sends false.
        while (true) {
            if (i >= adapter.files.size()) {
                allSelected = checked;
                break;
            }
            if (!adapter.files.get(i).selected) {
                break;
            }
            checked = true;
            i++;
        }
        if (adapter.handler != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = allSelected;
            adapter.handler.sendMessage(message);
        }
    }

    public SelectClickListener(SelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
