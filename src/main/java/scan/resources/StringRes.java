/*
 * Groups integer string resource ids as static final constants, to be resolved through getString.
 * Each value must equal the id assigned to that string, or different text is shown.
 */
package scan.resources;

public final class StringRes {

    public static final int action_settings = 0x7F11001D;

    public static final int app_name = 0x7F110022;

    public static final int cantCrop = 0x7F11002F;
    public static final int done = 0x7F110061;
    public static final int hello_world = 0x7F11007B;
    public static final int loading = 0x7F11007F;
    public static final int scan = 0x7F1100D0;
    public static final int scanning = 0x7F1100D1;
    public static final int ok = 0x7F1100B9;
    public static final int applying_filter = 0x7F110024;
    public static final int status_bar_notification_info_overflow = 0x7F1100D6;

    /**
     * The two low-memory strings are declared together, with adjacent values.
     */
    public static final int low_memory = 0x7F110084;
    public static final int low_memory_message = 0x7F110085;
}
