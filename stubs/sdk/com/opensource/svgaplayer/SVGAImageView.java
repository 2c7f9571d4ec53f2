/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry): an ImageView
 * that plays the SVGADrawable it holds, frame by frame at the movie's frame rate, loops times
 * (0 = for ever), reporting steps, repeats and the end to its SVGACallback. With FillMode.Clear
 * the drawable is taken away at the end; otherwise the last frame stays.
 */
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public enum FillMode {
        Clear
    }

    private boolean clearsAfterDetached = true;
    private FillMode fillMode;
    private int loops;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        stopAnimation();
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        SVGADrawable drawable = (SVGADrawable) getDrawable();
        SVGAVideoEntity videoItem = drawable.getVideoItem();
        int frames = Math.max(videoItem.getFrames(), 1);
        ValueAnimator playing = ValueAnimator.ofInt(0, frames - 1);
        playing.setInterpolator(new LinearInterpolator());
        playing.setDuration(frames * 1000L / videoItem.getFPS());
        playing.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        playing.addUpdateListener(animation -> {
            int frame = (int) animation.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        playing.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (fillMode == FillMode.Clear) {
                    setImageDrawable(null);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = playing;
        playing.start();
    }

    /** Stops playing where it is, without reporting an end to the callback. */
    public void stopAnimation() {
        ValueAnimator playing = animator;
        animator = null;
        if (playing != null) {
            playing.removeAllListeners();
            playing.removeAllUpdateListeners();
            playing.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        if (clearsAfterDetached) {
            setImageDrawable(null);
        }
    }
}
