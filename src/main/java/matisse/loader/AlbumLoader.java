package matisse.loader;

import android.database.Cursor;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.ui.MatisseActivity;

import matisse.internal.ui.widget.SelectionHelper;

/**
 * A Runnable, so this album step can be handed off and run later.
 */
public class AlbumLoader implements Runnable {
    public final Cursor cursor;
    public final MatisseActivity activity;

    public AlbumLoader(MatisseActivity activity, Cursor cursor) {
        this.activity = activity;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        cursor.moveToPosition(activity.s.d);
        SelectionHelper selectionhelper = activity.v;

        selectionhelper.c.s(activity.s.d);
        selectionhelper.a(activity, activity.s.d);

        // The cursor is moved before Album.b receives it; keep that order.
        Album album = Album.b(cursor);
        album.a();
        activity.H(album);
    }
}
