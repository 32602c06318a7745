/*
 * Groups integer color resource ids as static final constants, so each one is inlined where it is
 * used. The values are fixed here and must equal the ids assigned to the app's color resources, or
 * a lookup will resolve to a different color or fail.
 */
package scan.resources;

public final class ColorRes {

    public static final int bottom_background_color = 0x7F050025;
 public static final int notification_action_color_filter = 0x7F0500FA;
 public static final int notification_icon_bg_color = 0x7F0500FB;
 public static final int notification_material_background_media_default_color = 0x7F0500FC;
 public static final int primary_text_default_material_dark = 0x7F050107;
 public static final int ripple_material_light = 0x7F05010F;
 public static final int secondary_text_default_material_dark = 0x7F050110;
 public static final int secondary_text_default_material_light = 0x7F050111;

    /**
     * The declaration order has no effect on lookups; each constant stands on its own value.
     */
    public static final int blue = 0x7F050023;

    public static final int orange = 0x7F0500FD;

    public static final int polygonViewCircleBackground = 0x7F0500FF;

    public static final int polygonViewCircleStrokeColor = 0x7F050100;
}
