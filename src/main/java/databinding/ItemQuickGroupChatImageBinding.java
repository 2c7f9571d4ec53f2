/*
 * The views of a quick group chat picture row that QuickGroupChatImageAdapter reads (data
 * binding's generated form: the abstract binding): the picture (rcImage) in its frame (rlContent).
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuickGroupChatImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rcImage;
    @NonNull
    public final RelativeLayout rlContent;

    protected ItemQuickGroupChatImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView rcImage,
        RelativeLayout rlContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcImage = rcImage;
        this.rlContent = rlContent;
    }
}
