/*
 * Colour resource ids of the app's shared colours, read by name (ColorRes.white).
 */
package res;

public abstract class ColorRes {
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int color_primary = R.color.color_primary;
    public static final int color_main_text = R.color.color_main_text;
    public static final int color_69270B = R.color.color_69270B;
    public static final int color_FE1531 = R.color.color_FE1531;
}
