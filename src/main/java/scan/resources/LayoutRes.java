/*
 * Groups integer layout resource ids as static final constants, to be resolved by inflating the
 * matching layout. Each value must equal the id assigned to that layout, or a different layout is
 * inflated or inflation fails.
 */
package scan.resources;

public final class LayoutRes {

    public static final int notification_action = 0x7F0C007F;

 public static final int notification_action_tombstone = 0x7F0C0080;
 public static final int notification_media_action = 0x7F0C0081;
 public static final int notification_media_cancel_action = 0x7F0C0082;
 public static final int notification_template_big_media = 0x7F0C0083;
 public static final int notification_template_big_media_custom = 0x7F0C0084;
 public static final int notification_template_big_media_narrow = 0x7F0C0085;
 public static final int notification_template_big_media_narrow_custom = 0x7F0C0086;
 public static final int notification_template_custom_big = 0x7F0C0087;
 public static final int notification_template_icon_group = 0x7F0C0088;
 public static final int notification_template_lines_media = 0x7F0C0089;
 public static final int notification_template_media = 0x7F0C008A;
 public static final int notification_template_media_custom = 0x7F0C008B;
 public static final int notification_template_part_chronometer = 0x7F0C008C;
 public static final int notification_template_part_time = 0x7F0C008D;
    /**
     * The last four layouts are named for the scan flow. The class declares no constructor, so
     * Java supplies a public no-argument one.
     */
    public static final int result_layout = 0x7F0C0093;
    public static final int pick_image_fragment = 0x7F0C0091;
    public static final int scan_fragment_layout = 0x7F0C0097;
    public static final int scan_layout = 0x7F0C0098;
}
