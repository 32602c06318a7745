/*
 * Runnable that reapplies the album collection's current selection after albums load. It moves the
 * cursor to that row and syncs the spinner's popup list and label. It then builds an Album from
 * that row and passes it to the activity's selection handler.
 */
package matisse.loader;

import android.database.Cursor;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.ui.MatisseActivity;

import matisse.internal.ui.widget.SelectionHelper;

public class AlbumLoader implements Runnable {
    public final Cursor cursor;
    public final MatisseActivity activity;

    public AlbumLoader(MatisseActivity activity, Cursor cursor) {
        this.activity = activity;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        // The cursor, the popup highlight and the spinner label all use the same
        // getCurrentSelection index, so the three stay matched.
        cursor.moveToPosition(activity.mAlbumCollection.getCurrentSelection());
        SelectionHelper albumsSpinner = activity.mAlbumsSpinner;

        albumsSpinner.listPopupWindow.setSelection(activity.mAlbumCollection.getCurrentSelection());
        albumsSpinner.setSelection(activity, activity.mAlbumCollection.getCurrentSelection());

        // The cursor is moved before Album.valueOf receives it; keep that order.
        Album album = Album.valueOf(cursor);
        album.isAll();
        activity.onAlbumSelected(album);
    }
}
