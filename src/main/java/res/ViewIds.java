/*
 * View ids that screens look up by name (ViewIds.fl_content).
 */
package res;

public abstract class ViewIds {
    public static final int fl_content = R.id.fl_content;
}
