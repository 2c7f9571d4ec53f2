/*
 * Stand-in for VAP (com.tencent.qgame.animplayer, not served by any registry): what an AnimView
 * found out about the video it is about to play.
 */
package com.tencent.qgame.animplayer;

public class AnimConfig {
    private int totalFrames;
    private int fps;

    public int getTotalFrames() {
        return totalFrames;
    }

    public void setTotalFrames(int totalFrames) {
        this.totalFrames = totalFrames;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }
}
