/*
 * Groups integer drawable resource ids as static final constants, to be resolved through the app's
 * resources. Each value must equal the id assigned to the matching drawable, or the wrong image is
 * loaded.
 */
package scan.resources;

public final class DrawableRes {

    public static final int camera_img = 0x7F070071;

 public static final int gallery = 0x7F0700CB;
 public static final int ic_black_and_white = 0x7F0700D3;
 public static final int ic_enhamce_image = 0x7F0700D8;
 public static final int ic_gray = 0x7F0700DB;
 public static final int ic_image = 0x7F0700DC;
 public static final int ic_launcher = 0x7F0700DD;
 public static final int notification_action_background = 0x7F070116;
 public static final int notification_bg = 0x7F070117;
 public static final int notification_bg_low = 0x7F070118;
 public static final int notification_bg_low_normal = 0x7F070119;
 public static final int notification_bg_low_pressed = 0x7F07011A;
 public static final int notification_bg_normal = 0x7F07011B;
 public static final int notification_bg_normal_pressed = 0x7F07011C;
 public static final int notification_icon_background = 0x7F07011D;
 public static final int notification_template_icon_bg = 0x7F07011E;
 public static final int notification_template_icon_low_bg = 0x7F07011F;
 public static final int notification_tile_bg = 0x7F070120;
 public static final int notify_panel_notification_icon_bg = 0x7F070121;
 /**
  * Listed after the notification drawables although its value is lower; declaration order does not
  * affect lookups.
  */
 public static final int circle = 0x7F07007A;
}
