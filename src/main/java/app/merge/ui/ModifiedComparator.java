package app.merge.ui;

import app.scan.model.FileItem;

import java.util.Comparator;

/**
 * Orders FileItems newest first: obj2 is compared to obj, so later lastModified values sort
 * earlier.
 */
public final class ModifiedComparator implements Comparator {
    public static final ModifiedComparator INSTANCE = new ModifiedComparator();

    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((FileItem) obj2).file.lastModified()).compareTo(Long.valueOf(((FileItem) obj).file.lastModified()));
    }
}
