/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry): a decoded
 * SVGA movie; the stand-in keeps its frame rate and frame count.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int fps;
    private int frames;

    SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** Releases the movie: a cleared entity has no frames left to play. */
    public void clear() {
        frames = 0;
    }
}
