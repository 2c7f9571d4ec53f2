/*
 * Stand-in for XPopup (com.lxj.xpopup): a popup laid over its activity's window. show() adds it
 * to the window (running onCreate once), places the content offsetX/offsetY from the top left,
 * dims the rest when hasShadowBg, and a touch outside the content dismisses it when the settings
 * allow. Subclasses put the content view in as their first child.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (popupInfo == null || popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        View content = getPopupContentView();
        if (content != null) {
            content.setClickable(true);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
            lp.leftMargin = popupInfo.offsetX;
            lp.topMargin = popupInfo.offsetY;
            content.setLayoutParams(lp);
            content.setAlpha(0f);
            if (popupInfo.popupAnimation == PopupAnimation.TranslateAlphaFromTop) {
                content.setTranslationY(-popupInfo.offsetY - getResources().getDisplayMetrics().density * 48);
            }
            content.animate().alpha(1f).translationY(0f).setDuration(250).start();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        // The popup is removed at once with no exit animation here, whereas XPopup animates it out
        // before taking it off the window.
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            created = false;
            onDestroy();
        }
    }
}
