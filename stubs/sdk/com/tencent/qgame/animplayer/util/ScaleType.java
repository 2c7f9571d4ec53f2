/*
 * Stand-in for VAP (com.tencent.qgame.animplayer, not served by any registry): how an AnimView
 * fits the video into itself.
 */
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_CENTER
}
