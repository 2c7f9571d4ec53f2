/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry): told by an
 * SVGAImageView about each frame, each repeat and the end of its animation.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
