/*
 * Holds the scroll view and three text views of a layout together with its BaseViewModel variable;
 * subclasses pass the views found in the layout to this constructor.
 */
package app.user.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.vm.BaseViewModel;

public abstract class ScrollTitleBinding extends ViewDataBinding {
    // variables
    public BaseViewModel viewModel;
    // widgets
    public final ScrollView scrollView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView footerText;

    /**
     * Takes titleText before subtitleText, unlike the field order, so callers must follow the
     * parameter order.
     */
    public ScrollTitleBinding(Object bindingComponent, View root, int localFieldCount
        , ScrollView scrollView
        , TextView titleText
        , TextView subtitleText
        , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
