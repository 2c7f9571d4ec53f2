/*
 * Style resource ids read by name (StyleIds.jm_alive_ui_dialog_fullscreen).
 */
package res;

public abstract class StyleIds {
    public static final int jm_alive_ui_dialog_fullscreen = R.style.jm_alive_ui_dialog_fullscreen;
    public static final int TransDialogAnim = R.style.TransDialogAnim;
}
