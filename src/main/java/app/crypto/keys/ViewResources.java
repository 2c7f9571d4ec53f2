/*
 * Mirrors R.id view ids as non-final static int fields, grouped under Dialog and Face headings.
 * Each field name matches its id name, and each field holds the same value as its R.id entry.
 */
package app.crypto.keys;

public abstract class ViewResources  {
    //Dialog
    public static int cyt_main = R.id.cyt_main;
    public static int tv_confirm = R.id.tv_confirm;
    public static int tv_cancel = R.id.tv_cancel;
    public static int tv_content = R.id.tv_content;
    //Face
    public static int fyt_bottom_view = R.id.fyt_bottom_view;
    public static int control_beauty_shape = R.id.control_beauty_shape;
    public static int control_beauty_skin = R.id.control_beauty_skin;
    public static int radio_shape_beauty = R.id.radio_shape_beauty;
    public static int radio_skin_beauty = R.id.radio_skin_beauty;
    public static int lin_beauty_relevance = R.id.lin_beauty_relevance;
    public static int rb_left_beauty_relevance = R.id.rb_left_beauty_relevance;
    public static int rb_right_beauty_relevance = R.id.rb_right_beauty_relevance;
    public static int radio_body = R.id.radio_body;
    public static int lin_seek_bar = R.id.lin_seek_bar;
    public static int tv_control = R.id.tv_control;
    public static int seek_bar = R.id.seek_bar;
    public static int line = R.id.line;
    public static int iv_line = R.id.iv_line;
    public static int recycler_view = R.id.recycler_view;
    public static int iv_control = R.id.iv_control;
    public static int group_function = R.id.group_function;
    public static int control_filter = R.id.control_filter;
    public static int radio_filter = R.id.radio_filter;
    public static int control_body = R.id.control_body;
    public static int control_makeup = R.id.control_makeup;
    public static int radio_makeup = R.id.radio_makeup;
    public static int control_prop = R.id.control_prop;
    public static int radio_sticker = R.id.radio_sticker;
    /**
     * switch_compat and the three beauty_recover ids for the layout, icon and text close the Face
     * group.
     */
    public static int switch_compat = R.id.switch_compat;
    public static int lyt_beauty_recover = R.id.lyt_beauty_recover;
    public static int iv_beauty_recover = R.id.iv_beauty_recover;
    public static int tv_beauty_recover = R.id.tv_beauty_recover;
}
