/*
 * The views of layout dialog_win_ture_word_item that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.DialogWinTureWordItemBinding builds it).
 */
package app.call.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TrueWordItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvIntimacyLevelName;

    protected TrueWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvIntimacyLevelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIntimacyLevelName = tvIntimacyLevelName;
    }
}
