/*
 * Stand-in for XPopup (com.lxj.xpopup): the settings one popup is shown with.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public PopupAnimation popupAnimation = null;
    public int offsetX;
    public int offsetY;
}
