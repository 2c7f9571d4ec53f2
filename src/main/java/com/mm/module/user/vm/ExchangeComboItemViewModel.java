/*
 * Builds one row of the exchange list from a combo bean. Coin combos and all other categories each
 * get their own icon, amount text and action label, and every row shows the point cost. Whether
 * the action is enabled depends on the account balance read through the host's getAccount. A tap
 * hands this item back to the host's exchange method.
 */
package com.mm.module.user.vm;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.mm.lib.base.component.command.BindingAction;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.utils.NumberUtil;
import com.mm.lib.base.utils.SpanBuilder;
import com.mm.lib.common.AppContext;
import com.mm.lib.common.vm.BaseViewModel3;
import com.mm.module.user.UserDrawableRes;
import com.mm.module.user.model.ExchangeComboBean;

import res.DrawableRes;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ExchangeComboItemViewModel extends BaseViewModel3 {
    public ExchangeComboBean.ComboBean combo;
    /**
     * Field initializers run right after super(host) returns, so this cast sees parentViewModel as
     * BaseViewModel3's constructor left it. The white rounded shape is the only background
     * assigned in this class.
     */
    public MutableLiveData<Drawable> background = new MutableLiveData<>(((ExchangeViewModel2) parentViewModel).getDrawable(DrawableRes.shape_white_radius12));
    public MutableLiveData<Drawable> iconBackground = new MutableLiveData<>();
    public MutableLiveData<Integer> coinIconVisibility = new MutableLiveData<>(View.INVISIBLE);
    public MutableLiveData<Integer> pointIconVisibility = new MutableLiveData<>(View.INVISIBLE);
    public MutableLiveData<SpannableString> amountText = new MutableLiveData<>();
    public MutableLiveData<CharSequence> pointAmountText = new MutableLiveData<>();
    public MutableLiveData<String> descriptionText = new MutableLiveData<>();
    public MutableLiveData<String> actionText = new MutableLiveData<>();
    public MutableLiveData<Boolean> actionEnabled = new MutableLiveData<>();
    public BindingCommand exchangeCommand;


    public ExchangeComboItemViewModel(ExchangeViewModel2 host, ExchangeComboBean.ComboBean bean) {
        super(host);
        exchangeCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                ((ExchangeViewModel2) parentViewModel).exchange(ExchangeComboItemViewModel.this);
            }
        });

        combo = bean;
        // Only the exact text "coin" takes the coin branch. Any other category is shown as a cash
        // amount in 元 with the withdraw label.
        if (bean.getExchange_combo_category().equals("coin")) {
            coinIconVisibility.setValue(View.VISIBLE);
            amountText.setValue(new SpannableString(String.format("%s枚金币", bean.getExchange_combo_get_value())));
            if (NumberUtil.sum(((AccountViewModel) host.getAccount()).getBalance(), ((AccountViewModel) host.getAccount()).getAssets().getFrozen_dot()) >= bean.getExchange_combo_dot()) {
                iconBackground.setValue(host.getDrawable(UserDrawableRes.ic_coin_item_bg));
            } else {
                iconBackground.setValue(host.getDrawable(UserDrawableRes.ic_coin_item_bg));
            }
            // The action is enabled when the balance is at least the cost. For example, a balance
            // of 100 against a 100-point combo shows 兑换 and enables the action. Frozen points
            // are not counted in this check, unlike the sum computed just above.
            actionText.setValue(((AccountViewModel) host.getAccount()).getBalance() >= bean.getExchange_combo_dot() ? "兑换" : "积分不足");
            actionEnabled.setValue(((AccountViewModel) host.getAccount()).getBalance() >= bean.getExchange_combo_dot());
        } else {
            pointIconVisibility.setValue(View.VISIBLE);
            amountText.setValue(new SpannableString(String.format("%s元人民币", bean.getExchange_combo_get_value())));
            // A value of 50 gives "50元", with the "元" part sized to 16 sp and converted to pixels
            // through AutoSizeUtils.
            pointAmountText.setValue(SpanBuilder.factory.create()
                    .append(String.format("%s元", bean.getExchange_combo_get_value())).sizeSpan("元", AutoSizeUtils.sp2px(AppContext.instance, 16.0F)).build());
            if (NumberUtil.sum(((AccountViewModel) host.getAccount()).getBalance(), ((AccountViewModel) host.getAccount()).getAssets().getFrozen_dot()) >= bean.getExchange_combo_dot()) {
                iconBackground.setValue(host.getDrawable(UserDrawableRes.ic_point_item_bg));
            } else {
                iconBackground.setValue(host.getDrawable(UserDrawableRes.ic_point_item_bg));
            }
            actionText.setValue(((AccountViewModel) host.getAccount()).getBalance() >= bean.getExchange_combo_dot() ? "提现" : "积分不足");
            actionEnabled.setValue(((AccountViewModel) host.getAccount()).getBalance() >= bean.getExchange_combo_dot());
        }
        // The (int) cast drops any fractional part of the cost before it is formatted, so every
        // row shows a whole number of points.
        descriptionText.setValue(String.format("%s积分", (int) bean.getExchange_combo_dot()));
    }
}
