/*
 * Styleable attribute ids for a circular image view; each index constant is the position of its
 * attribute within the CircleImageView array.
 */
package ui.attrs;

public final class CircleImageAttrs {

    public static final int[] CircleImageView = {2130903218, 2130903219, 2130903220, 2130903221};

    public static final int CircleImageView_civ_border_color = 0;

    public static final int CircleImageView_civ_border_overlay = 1;

    public static final int CircleImageView_civ_border_width = 2;

    public static final int CircleImageView_civ_circle_background_color = 3;

}
