/*
 * Style resource ids of the app's dialogs: DialogTranslucentStyle is the see-through dialog theme
 * of BaseDialog and the message dialogs.
 */
package res;

public abstract class ApiService {
    public static final int DialogTranslucentStyle = R.style.DialogTranslucentStyle;
}
