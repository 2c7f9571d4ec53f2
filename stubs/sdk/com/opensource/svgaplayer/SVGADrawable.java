/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry): the drawable
 * an SVGAImageView plays, one movie frame at a time. The stand-in does not render the movie's
 * vector shapes and bitmaps (SVGA rendering is the library's own renderer); it keeps the frame
 * position so that playback and its callbacks run.
 */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int currentFrame) {
        if (this.currentFrame != currentFrame) {
            this.currentFrame = currentFrame;
            invalidateSelf();
        }
    }

    /** Frees what the library holds for playing (sounds, bitmaps); the stand-in decodes neither. */
    public void clear() {
    }

    @Override
    public void draw(Canvas canvas) {
        // Frames are not rendered by the stand-in.
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
