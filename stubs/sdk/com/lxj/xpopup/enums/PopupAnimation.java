/*
 * Stand-in for XPopup (com.lxj.xpopup): how a popup enters. Without one, a popup fades in.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromTop
}
