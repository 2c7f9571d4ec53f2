/*
 * Stand-in for XPopup (com.lxj.xpopup): a popup whose content, inflated from getImplLayoutId(),
 * sits in a speech bubble (bubbleContainer) with an arrow on one side.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends BasePopupView {
    protected BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
        addView(bubbleContainer);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), bubbleContainer, true);
        }
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleContainer.setBubbleRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        bubbleContainer.setLookWidth(width);
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubbleContainer.setLookLength(height);
        return this;
    }
}
