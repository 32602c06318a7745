package app.scan.model;

/**
 * A file chosen for merging: its full path and the name shown for it.
 */
public class PathPair {
    public final String path;
    /**
     * Shown to the user only; the path is what names the file.
     */
    public final String name;

    public PathPair(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
