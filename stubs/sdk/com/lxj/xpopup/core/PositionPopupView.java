/*
 * Stand-in for XPopup (com.lxj.xpopup): a popup whose content, inflated from getImplLayoutId(),
 * is placed at the offsets its builder gave.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), attachPopupContainer, true);
        }
    }
}
