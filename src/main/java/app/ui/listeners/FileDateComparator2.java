/*
 * Orders File objects by last-modified time, newest first.
 */
package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator2 implements Comparator<Object> {
    public static final FileDateComparator2 INSTANCE = new FileDateComparator2();

    // Newest file first.
    @Override
    public final int compare(Object first, Object second) {
        {
            File f1 = (File) first;
            File f2 = (File) second;
            // Equal times compare as 0. File.lastModified returns 0 for a missing file, so such
            // files sort after all existing ones.
            return f1.lastModified() > f2.lastModified() ? -1 : (f1.lastModified() < f2.lastModified()) ? 1 : 0;
        }
    }
}
