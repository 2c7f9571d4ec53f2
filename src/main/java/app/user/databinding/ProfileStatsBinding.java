/*
 * Keeps final references to the icon and three text views of a profile statistics layout, each set
 * once in the constructor after the ViewDataBinding setup.
 */
package app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileStatsBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView countText;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * Arguments map by position, so swapping the three TextView parameters would still compile.
     */
    public ProfileStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView countText, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.countText = countText;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
