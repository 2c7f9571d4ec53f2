/*
 * Attach-style bubble popup that inflates LayoutRes.bubble_popup and, once created, sets up its
 * bubble: it sets the radius, arrow width and arrow height to fixed values, then points the bubble's corner to
 * the right and gives it the shape_info_bg background.
 */
package com.mm.lib.common.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.widget.BubbleLayout;
import com.mm.lib.base.utils.DensityUtil;
import com.mm.lib.common.LayoutRes;
import res.DrawableRes;

public final class BubblePopup extends BubbleAttachPopupView {
    public BubblePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return LayoutRes.bubble_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBubbleRadius(8);
        setArrowWidth(DensityUtil.dp2px(14.0f));
        setArrowHeight(DensityUtil.dp2px(7.0f));
        bubbleContainer.arrowOffset = 15;
        bubbleContainer.setLook(BubbleLayout.Look.RIGHT);    //设置尖角的样式和方向。
        bubbleContainer.getLookPosition();
        bubbleContainer.setBubbleImageBgRes(DrawableRes.shape_info_bg);
    }
}
