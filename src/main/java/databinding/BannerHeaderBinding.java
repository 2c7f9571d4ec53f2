/*
 * The views of the conversation list's head row (layout view_chat_head) that its callers read (data
 * binding's generated form: the abstract binding; app.call.databinding.ViewChatHeadBinding builds it).
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    protected BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }
}
