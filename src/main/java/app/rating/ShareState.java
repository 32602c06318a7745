/*
 * Static process-wide fields for an image Uri, a PDF name, a page path and a filter flag.
 */
package app.rating;

import android.net.Uri;

public class ShareState {
    public static Uri capturedImageUri;
    public static String pdfName;
    public static String pagePath;
    public static boolean filtersEnabled;
}
