package app.rating;

import android.net.Uri;

/**
 * Static fields shared by the whole process; each write replaces the value every reader sees.
 */
public class ShareState {
    public static Uri shareUri;
    public static String shareSubject;
    public static String shareText;
    public static boolean shareEnabled;
}
