package app.merge.ui;

import app.scan.model.FileItem;

import java.util.Comparator;

/**
 * Orders FileItems newest first: second is compared to first, so later lastModified values sort
 * earlier.
 */
public final class ModifiedComparator implements Comparator {
    public static final ModifiedComparator INSTANCE = new ModifiedComparator();

    public final int compare(Object first, Object second) {
        return Long.valueOf(((FileItem) second).file.lastModified()).compareTo(Long.valueOf(((FileItem) first).file.lastModified()));
    }
}
