/*
 * The abstract half of the sign-in reward dialog's binding (layout dialog_sign_reward, data
 * binding's generated form): the reward list, the submit button and the amount text, and the
 * PaySubmitViewModel variable that PaySubmitBinding binds.
 */
package app.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.module.user.vm.PaySubmitViewModel;

public abstract class PaySubmitBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView amountText;

    @Nullable
    protected PaySubmitViewModel viewModel;

    protected PaySubmitBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView itemList, TextView submitButton, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.submitButton = submitButton;
        this.amountText = amountText;
    }
}
