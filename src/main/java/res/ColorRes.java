/*
 * Colour resource ids of the app's shared colours, read by name (ColorRes.white).
 */
package res;

/**
 * Each field copies an id from the generated R class, so its value is whatever the resource build
 * assigned. It names a colour resource, not a colour, and has to be resolved (for example with
 * ContextCompat.getColor) before use.
 */
public abstract class ColorRes {
    /** The message lists: hint text, the read receipt. */
    public static final int color_hint_text = R.color.color_hint_text;
    public static final int color_green = R.color.color_green;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int color_primary = R.color.color_primary;
    public static final int color_main_text = R.color.color_main_text;
    public static final int color_primary_text = R.color.color_primary_text;
    public static final int color_69270B = R.color.color_69270B;
    public static final int color_AAAAAA = R.color.color_AAAAAA;
    public static final int color_FE1531 = R.color.color_FE1531;
    /**
     * This is a different id from DrawableRes.color_red, which is a drawable resource. Passing one
     * where the other is expected loads a different resource type.
     */
    public static final int color_red = R.color.color_red;
    public static final int color_666666 = R.color.color_666666;
    public static final int color_FC4F09 = R.color.color_FC4F09;
    public static final int color_333333 = R.color.color_333333;
    public static final int color_F3F5F9 = R.color.color_F3F5F9;
    public static final int color_6DB8FF = R.color.color_6DB8FF;
    public static final int color_F6F7F9 = R.color.color_F6F7F9;
    public static final int color_999999 = R.color.color_999999;
}
