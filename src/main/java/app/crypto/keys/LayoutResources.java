/*
 * Mirrors R.layout ids as non-final static int fields that are read at run time through this
 * class; each field name matches its layout name.
 */
package app.crypto.keys;

public abstract class LayoutResources  {
    public static int dialog_confirm = R.layout.dialog_confirm;
    /**
     * One of three list_item_control_ layouts; the title_image_square and title_image_circle
     * variants are listed at the end.
     */
    public static int list_item_control_image_square = R.layout.list_item_control_image_square;
    public static int layout_faceunity = R.layout.layout_faceunity;
    public static int layout_face_beauty_control = R.layout.layout_face_beauty_control;
    public static int layout_body_beauty_control = R.layout.layout_body_beauty_control;
    public static int layout_make_up_control = R.layout.layout_make_up_control;
    public static int layout_filter_control = R.layout.layout_filter_control;
    public static int layout_effect_control = R.layout.layout_effect_control;
    public static int list_item_control_title_image_square = R.layout.list_item_control_title_image_square;
    public static int list_item_control_title_image_circle = R.layout.list_item_control_title_image_circle;
}
