package matisse.internal.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.zhihu.matisse.internal.entity.Album;

/**
 * The picker's album selector: a popup list of the albums and the name of the one shown.
 */
public class SelectionHelper {
    public final ListPopupWindow listPopupWindow;
    public final TextView selected;
    public final Cursor albums;

    public SelectionHelper(Context context, TextView selected, Cursor albums) {
        this.listPopupWindow = new ListPopupWindow(context);
        this.selected = selected;
        this.albums = albums;
    }

    /** Makes the album at position the current one and shows its name. */
    public void setSelection(Context context, int position) {
        // Album.valueOf reads the cursor's current row, so the cursor is moved first and the name
        // shown is that of the row at position.
        albums.moveToPosition(position);
        selected.setText(Album.valueOf(albums).getDisplayName());
    }
}
