package app.scan.model;

import java.io.File;

/**
 * A file in the merge picker and whether it is ticked.
 */
public class FileItem {
    public File file;
    /**
     * Starts false, because the constructor does not set it.
     */
    public boolean selected;

    public FileItem(File file) {
        this.file = file;
    }
}
