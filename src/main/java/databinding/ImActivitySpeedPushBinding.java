/*
 * The binding type of the speed-match waiting screen's layout im_activity_speed_push: the time
 * waited, the matching indicator and the status bar's stand-in view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

public abstract class ImActivitySpeedPushBinding extends ViewDataBinding {
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final ImageView loadingView;
    @NonNull
    public final View statusBarView;

    protected ImActivitySpeedPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CountdownView countdownView, ImageView loadingView, View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.loadingView = loadingView;
        this.statusBarView = statusBarView;
    }
}
