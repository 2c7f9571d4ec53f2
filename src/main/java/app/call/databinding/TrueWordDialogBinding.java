/*
 * The views of layout dialog_win_ture_word that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.DialogWinTureWordBinding builds it).
 */
package app.call.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TrueWordDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;

    protected TrueWordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
    }
}
