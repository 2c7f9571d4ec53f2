/*
 * Frame view that plays one gift animation, choosing the player by how the URL ends: .svga is
 * decoded by SVGAManager into a fresh SVGAImageView, .mp4 plays from a cached or downloaded file
 * in the AnimView from the layout, and .json goes to a new LottieAnimationView. loadGift stores
 * url, which every play path then reads, so url must be set before any of them run. contentLayout
 * holds only the newest SVGA or Lottie view. The registered GiftAnimationListener, which may be
 * null, gets onStart and onFinish from whichever player runs.
 */
package com.mm.lib.common.gift;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.mm.lib.base.utils.LTLogUtil;
import com.mm.lib.common.IdRes;
import com.mm.lib.common.LayoutRes;
import com.mm.lib.common.utils.FileDownloader;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGADrawable;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import dispatch.UrlDispatcher;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GiftView extends FrameLayout {




    public Context context;

    public ViewGroup container;

    /**
     * Set only when SVGA decoding succeeds, and cleared back to null in the finish callback.
     */
    public SVGADrawable svgaDrawable;

    /**
     * Comes from the inflated layout, not created per play, so one AnimView is reused for every
     * MP4 gift.
     */
    public AnimView mp4View;

    /**
     * Written by loadGift and read by every play path.
     */
    public String url;

    public LottieAnimationView lottieView;

    /**
     * May be null; every call site checks before using it.
     */
    public GiftAnimationListener listener;
    public FrameLayout contentLayout;

    public GiftView(Context context) {
        super(context);

        this.context = context;
        // Runs in the constructor so container, contentLayout and mp4View exist before any gift is
        // loaded.
        initViews(context);
    }


    public final void downloadMp4() {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(context.getCacheDir().getPath() + "/" + fileName);
        if (file.isFile() && file.exists()) {
            playMp4(file);
        } else {
            FileDownloader.download(url, fileName, new DownloadCallback() {
                @Override
                public void onSuccess(String filePath) {
                    File file1 = new File(filePath);
                    // The reported path is checked again; if no file is there the result is only
                    // logged and the listener gets no callback.
                    if (file1.isFile() && file1.exists()) {
                        playMp4(file1);
                    } else {
                        LTLogUtil.d("MP4礼物文件不存在");
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    public final void playMp4(File file) {
        mp4View.enableVersion1(true);
        mp4View.setScaleType(ScaleType.FIT_CENTER);
        // The file-name suffix picks the mode passed to setVideoMode, e.g. a URL ending
        // _t_b_vap.mp4 gives 4; any other ending falls back to 3, the same as _l_r_vap.mp4.
        if(url.endsWith("_t_b_vap.mp4")){//上下
            mp4View.setVideoMode(4);
        }else if(url.endsWith("_b_t_vap.mp4")){//下上
            mp4View.setVideoMode(2);
        }else if(url.endsWith("_l_r_vap.mp4")){//左右
            mp4View.setVideoMode(3);
        }else if(url.endsWith("_r_l_vap.mp4")){//右左
            mp4View.setVideoMode(1);
        }else{
            mp4View.setVideoMode(3);//默认左右
        }
        mp4View.setAnimListener(new IAnimListener() {


            @Override
            public void onFailed(int errorType, String errorMsg) {
                // A failure is only logged here; the listener's onFinish comes only from
                // onVideoComplete.
                LTLogUtil.d("加载map动画失败" + errorType + "   " + errorMsg);
            }

            @Override
            public void onVideoComplete() {
                LTLogUtil.d("视频播放结束(失败也会回调onComplete)");
                if (listener != null) {
                    listener.onFinish();
                }

            }

            @Override
            public void onVideoDestroy() {
                LTLogUtil.d("播放器被销毁");
            }

            @Override
            public void onVideoRender(int frameIndex, AnimConfig config) {

            }

            @Override
            public void onVideoStart() {
                LTLogUtil.d("开始播放");
                if (listener != null) {
                    listener.onStart();
                }

            }

            @Override
            public boolean onVideoConfigReady(AnimConfig config) {
                // Always returns true, accepting whatever config the player reports.
                return true;
            }
        });
        UrlDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mp4View.startPlay(file);
            }
        });
    }

    public final void playSvga() {

        SVGAImageView svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(new LayoutParams(-1, -1));
        // Both branches add the new view, and old children are removed first when there are any,
        // so at most one animation view stays in contentLayout.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
            contentLayout.addView(svgaView);
        } else {
            contentLayout.addView(svgaView);
        }


        svgaView.setClearsAfterDetached(true);
        svgaView.setFillMode(SVGAImageView.FillMode.Clear);
        // One loop means the animation plays a single time, so the onFinished callback below marks the
        // end of the gift.
        svgaView.setLoops(1);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                LTLogUtil.msgI("SVGAParser礼物 动画结束Finish");
                // The view and svgaDrawable are emptied and svgaDrawable is set to null before
                // onFinish, so a listener that starts the next gift from onFinish finds no
                // leftover drawable.
                svgaView.setVideoItem(null);
                svgaView.setImageDrawable(null);
                svgaView.stopAnimation();
                svgaDrawable.getVideoItem().clear();
                svgaDrawable.clear();
                svgaDrawable = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {
                LTLogUtil.d("SVGAParser礼物 动画循环onRepeat");
            }
        });


        try {
            // Only this exact URL string is decoded from the bundled asset probe.svga; any other
            // URL, even one differing only in case or query, is decoded from the network.
            if (url.equals("https://resources.example/static/probe.svga")) {

                SVGAManager.Companion.getInstance().decodeFromAssets("probe.svga",
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                LTLogUtil.msgI("SVGAParser礼物 --> onComplete");
                                // svgaDrawable is assigned only here, after decoding succeeds, and
                                // onStart is sent after startAnimation is called on the view.
                                svgaDrawable = new SVGADrawable(videoItem);
                                svgaView.setImageDrawable(svgaDrawable);
                                svgaView.startAnimation();
                                if (listener != null) {
                                    listener.onStart();
                                }

                            }

                            @Override
                            public void onError() {
                                // A decode error is only logged; the listener gets neither onStart
                                // nor onFinish.
                                LTLogUtil.msgE("SVGAParser礼物 --> onError");
                            }
                        },
                        new SVGAParser.PlayCallback() {
                            @Override
                            public void onPlay(List list) {
                                if (listener != null) {
                                    listener.onStart();
                                }
                            }
                        });
            } else {
                SVGAManager.Companion.getInstance().decodeFromURL(new URL(url),
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                LTLogUtil.msgI("SVGAParser礼物 --> onComplete");
                                svgaDrawable = new SVGADrawable(videoItem);
                                svgaView.setImageDrawable(svgaDrawable);
                                svgaView.startAnimation();
                                if (listener != null) {
                                    listener.onStart();
                                }

                            }

                            @Override
                            public void onError() {
                                LTLogUtil.msgI("SVGAParser礼物 --> onError");
                            }
                        },
                        new SVGAParser.PlayCallback() {
                            @Override
                            public void onPlay(List list) {
                                if (listener != null) {
                                    listener.onStart();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // A malformed url makes new URL throw; that exception is caught here and only logged,
            // so no listener callback follows.
            e.printStackTrace();
            LTLogUtil.msgE("SVGAParser礼物 --> onError" + e.getMessage());
        }

    }


    public final void initViews(Context context) {
        // inflate with attachToRoot true returns the root passed in, which is this FrameLayout, so
        // the cast holds and container is this view itself.
        container = (FrameLayout) LayoutInflater.from(context).inflate(LayoutRes.view_gift, this, true);
        contentLayout = container.findViewById(IdRes.flContent);
        mp4View = container.findViewById(IdRes.playerView);
    }

    /**
     * Matching is case-sensitive, so gift.SVGA matches no branch and only logs; a null url throws
     * NullPointerException at the first endsWith.
     */
    public void loadGift(String url) {
        this.url = url;
        if (url.endsWith("svga")) {
            playSvga();
        } else if (this.url.endsWith("mp4")) {
            downloadMp4();
        } else if (this.url.endsWith("webp")) {

        } else if (this.url.endsWith("json")) {
            playLottie();
        } else {
            LTLogUtil.d("礼物后缀类型不对");
        }
    }

    public final void playLottie() {
        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(new LayoutParams(-1, -1));
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
            contentLayout.addView(lottieView);
        } else {
            contentLayout.addView(lottieView);
        }
        lottieView.setRepeatCount(0);//动画循环次数，0代表只循环一次
        // setAnimationFromUrl receives the url and its last path segment, derived the same way as the MP4 cache
        // name.
        lottieView.setAnimationFromUrl(url, url.substring(url.lastIndexOf("/") + 1));
        lottieView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                LTLogUtil.d("lottie 文件加载完成");
            }
        });
        // Both end and cancel send onFinish, so the listener hears a finish whether the animation
        // completes or is cancelled.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        lottieView.playAnimation();//开始动画
    }

    /**
     * Replaces any earlier listener; passing null stops callbacks, since every call site checks
     * for null.
     */
    public void setiGiftAnimationListeners(GiftAnimationListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks come from the active player's own callbacks; onFinish is not sent when a download,
     * decode or URL parse fails.
     */
    public interface GiftAnimationListener {
        void onStart();

        void onFinish();
    }


    /**
     * Passed to FileDownloader.download; downloadMp4 checks the path given to onSuccess for a file
     * before playing it.
     */
    public interface DownloadCallback {
        void onSuccess(String filePath);

        void onFail();
    }
}
