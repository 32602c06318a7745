/*
 * Orders File objects by last-modified time with the newest first; one stateless INSTANCE is
 * shared by every caller.
 */
package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator {

    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        File first = (File) o1;
        File second = (File) o2;
        // Compares instead of subtracting, so large long timestamps cannot overflow an int.
        // Example: 2000 against 1000 gives -1, so the newer file sorts earlier.
        return first.lastModified() > second.lastModified() ? -1 : (first.lastModified() < second.lastModified() ? 1 : 0);
    }
}
