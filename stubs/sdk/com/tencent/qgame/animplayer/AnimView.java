/*
 * Stand-in for VAP (com.tencent.qgame.animplayer, not served by any registry): the view that
 * plays an alpha-channel MP4 gift. Decoding and drawing the video is the library's own renderer
 * and is not rebuilt here: the stand-in reads the file's frame count and duration, then reports
 * config, start, each frame at the video's pace and the end to its IAnimListener on the main
 * thread. A file it cannot read is reported through onFailed, followed by onVideoComplete.
 */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    /** The error type the library reports for a video file it cannot open. */
    private static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private boolean enableVersion1;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int videoMode;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets videos without a vapc config box play, laid out by the video mode. */
    public void enableVersion1(boolean enable) {
        enableVersion1 = enable;
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
    }

    /** Where the alpha half of the frame lies beside the colour half (1..4). */
    public void setVideoMode(int mode) {
        videoMode = mode;
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void startPlay(File file) {
        AnimConfig config = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String frames = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (frames != null && duration != null && Long.parseLong(duration) > 0) {
                config = new AnimConfig();
                config.setTotalFrames(Integer.parseInt(frames));
                config.setFps((int) Math.max(1, config.getTotalFrames() * 1000L / Long.parseLong(duration)));
            }
        } catch (RuntimeException e) {
            config = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        AnimConfig ready = config;
        mainHandler.post(() -> play(ready, file));
    }

    private void play(AnimConfig config, File file) {
        IAnimListener listener = animListener;
        if (listener == null) {
            return;
        }
        if (config == null) {
            listener.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, "cannot read video " + file.getPath());
            listener.onVideoComplete();
            return;
        }
        if (!listener.onVideoConfigReady(config)) {
            return;
        }
        listener.onVideoStart();
        long frameTime = 1000L / config.getFps();
        for (int i = 0; i < config.getTotalFrames(); i++) {
            int frame = i;
            mainHandler.postDelayed(() -> listener.onVideoRender(frame, config), frame * frameTime);
        }
        mainHandler.postDelayed(listener::onVideoComplete, config.getTotalFrames() * frameTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mainHandler.removeCallbacksAndMessages(null);
        if (animListener != null) {
            animListener.onVideoDestroy();
        }
    }
}
