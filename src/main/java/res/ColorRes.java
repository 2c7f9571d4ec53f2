/*
 * Colour resource ids of the app's shared colours, read by name (ColorRes.white).
 */
package res;

public abstract class ColorRes {
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
