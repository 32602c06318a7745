package app.scan.util;

import android.os.Environment;

/**
 * The app folder: the merge picker lists its PDFs and merged files are written to it, so they
 * also show on the main screen.
 */
public class AppPaths {
    public static final String APP_DIR = Environment.getExternalStorageDirectory() + "/Document Scanner";
    /**
     * APP_DIR with a trailing slash, so a file name can be appended directly.
     */
    public static final String OUTPUT_DIR = APP_DIR + "/";
}
