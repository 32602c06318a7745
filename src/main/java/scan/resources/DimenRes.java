/*
 * Groups integer dimension resource ids as static final constants. A caller resolves one through
 * Resources, for example getDimension, to get its size in pixels for the current display. The
 * values must equal the ids assigned to the app's dimension resources; a wrong value makes the
 * lookup return another dimension or throw.
 */
package scan.resources;

public final class DimenRes {

    public static final int activity_horizontal_margin = 0x7F0602E3;

 public static final int activity_vertical_margin = 0x7F0602E4;

    public static final int bottom_bar_padding = 0x7F0602E7;

 public static final int compat_button_inset_horizontal_material = 0x7F0602FD;
 public static final int compat_button_inset_vertical_material = 0x7F0602FE;
 public static final int compat_button_padding_horizontal_material = 0x7F0602FF;
 public static final int compat_button_padding_vertical_material = 0x7F060300;
 public static final int compat_control_corner_material = 0x7F060301;
 public static final int compat_notification_large_icon_max_height = 0x7F060302;
 public static final int compat_notification_large_icon_max_width = 0x7F060303;
 public static final int notification_action_icon_size = 0x7F0603F5;
 public static final int notification_action_text_size = 0x7F0603F6;
 public static final int notification_big_circle_margin = 0x7F0603F7;
 public static final int notification_content_margin_start = 0x7F0603F8;
 public static final int notification_large_icon_height = 0x7F0603F9;
 public static final int notification_large_icon_width = 0x7F0603FA;
 public static final int notification_main_column_padding_top = 0x7F0603FB;
 public static final int notification_media_narrow_margin = 0x7F0603FC;
 public static final int notification_right_icon_size = 0x7F0603FD;
 public static final int notification_right_side_padding_top = 0x7F0603FE;
 public static final int notification_small_icon_background_padding = 0x7F0603FF;
 public static final int notification_small_icon_size_as_large = 0x7F060400;
 public static final int notification_subtext_size = 0x7F060401;
 public static final int notification_top_pad = 0x7F060402;
 public static final int notification_top_pad_large_text = 0x7F060403;
 public static final int polygonViewCircleWidth = 0x7F060404;
 public static final int polygonViewStrokeWidth = 0x7F060405;
 /**
  * ScanImageLoader reads this dimension and adds it twice to each side length of the shown bitmap.
  * The result sizes the polygon overlay, so changing this resource changes how far the overlay
  * extends past the image.
  */
 public static final int scanPadding = 0x7F060406;
 public static final int subtitle_corner_radius = 0x7F060408;

    public static final int subtitle_outline_width = 0x7F060409;

    public static final int subtitle_shadow_offset = 0x7F06040A;

    public static final int subtitle_shadow_radius = 0x7F06040B;

    /**
     * Only static constants live here, so an instance has no state; the constructor does nothing.
     */
    public DimenRes() {
    }
}
