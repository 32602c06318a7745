package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator {

    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        File obj1 = (File) o1;
        File obj2 = (File) o2;
        // Newest first. Compares instead of subtracting, because a long difference can overflow
        // int.
        return obj1.lastModified() > obj2.lastModified() ? -1 : (obj1.lastModified() < obj2.lastModified() ? 1 : 0);
    }
}
