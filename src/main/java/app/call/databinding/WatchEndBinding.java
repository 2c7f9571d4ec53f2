/*
 * The views of layout dialog_watch_end that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.DialogWatchEndBinding builds it).
 */
package app.call.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WatchEndBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvRightWatch;
    @NonNull
    public final TextView watchStub;

    protected WatchEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent,
        TextView tvRightWatch,
        TextView watchStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvRightWatch = tvRightWatch;
        this.watchStub = watchStub;
    }
}
