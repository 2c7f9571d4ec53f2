/*
 * Drives one beauty-effect pass per camera frame through a lazily created singleton that wraps the
 * SDK lifecycle manager. initRenderKit registers the SDK once and, on success, sets face detection
 * flags by device level and loads the face model. setListener then switches rendering on and
 * routes prepare, release, fps and tracking events to a single listener. Each renderTexture call
 * first reports fps and tracking changes, then builds a RenderInput from the frame size and the
 * camera settings inherited from CameraConfig, renders it, and returns either the output texture
 * or the original one. release switches rendering off, frees the SDK and drops the listener.
 */
package app.crypto.keys;

import android.content.Context;
import android.util.Log;

import com.mm.lib.base.utils.LTLogUtil;

import com.faceunity.core.enumeration.FUAITypeEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.beautycore.AiKit;
import com.faceunity.core.beautycore.BeautySdkManager;
import com.faceunity.core.beautycore.FaceBeautyLifecycleManager;
import com.faceunity.nama.listener.FURendererListener;
import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.sdklog.LogConfig;

import java.io.File;

public class BeautyRenderer extends CameraConfig {
    // 美颜sdk核心类
    public FaceBeautyLifecycleManager renderKit;
    // 美颜sdk人脸模型路径
    public String faceModelPath = "model" + File.separator + "ai_face_processor.bundle";
    // 美颜sdk人体模型路径
    public String humanModelPath = "model" + File.separator + "ai_human_processor.bundle";

    /**
     * Holds the single shared renderer; volatile so that the unlocked null check in getInstance
     * sees an instance published by another thread.
     */
    public static volatile BeautyRenderer instance;

    /**
     * Compared by value with the caller's thread id in runOnRenderThread; release resets it to 0.
     */
    public Long renderThreadId = 0L; // onDrawFrameSingleInput的线程Id，用于单线程调度
    public volatile boolean rendererEnabled = false; // onDrawFrameSingleInput的总开关
    public FURendererListener listener; // 监听onDrawFrameSingleInput的回调事件
    public FUAIProcessorEnum processorType = FUAIProcessorEnum.FACE_PROCESSOR;  // 默认人脸算法
    /**
     * Starts at -1 and is reset to -1 by release and setProcessorType, so notifyTrackingState
     * reports the next count it reads unless that count equals -1.
     */
    public int lastTrackingState = -1; // 上次通知的检测结果

    // 用于统计时间和帧数
    public long lastFpsTimeNs;
    /**
     * Frames seen in the current fps window; it counts only while fpsLogEnabled is true and is
     * cleared to 0 every 20 frames.
     */
    public int frameCount;
    public boolean fpsLogEnabled = false;
    public long renderStartNs;
    /**
     * Sum of the timed render spans since the last fps report; reportFps divides it by 20 and then
     * clears it.
     */
    public long renderCostNs;

    public static String getFaceModelPath(BeautyRenderer renderer) {
        return renderer.faceModelPath;
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from each creating a renderer.
     */
    public static BeautyRenderer getInstance() {
        if (instance == null) {
            synchronized (BeautyRenderer.class) {
                if (instance == null) {
                    instance = new BeautyRenderer();
                    instance.renderKit = FaceBeautyLifecycleManager.getInstance();
                }
            }
        }
        return instance;
    }

    public static FaceBeautyLifecycleManager getRenderKit(BeautyRenderer renderer) {
        return renderer.renderKit;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(FURendererListener listener) {
        // Stores the listener and turns rendering on before onPrepare. A null listener still
        // enables rendering but receives no events.
        this.listener = listener;
        rendererEnabled = true;
        runOnRenderThread(this::bindRenderThread);
        if (listener != null) {
            listener.onPrepare();
        }
    }

    /**
     * 释放能力
     */
    public void release() {
        // Rendering is switched off first, so renderTexture returns source textures rather than
        // rendering. The listener gets onRelease before it is cleared, and later events are
        // dropped.
        rendererEnabled = false;
        renderThreadId = 0L;
        renderKit.releaseAll();
        lastTrackingState = -1;
        if (listener != null) {
            listener.onRelease();
            listener = null;
        }
    }

    /**
     * 仅当当前线程为已绑定的渲染线程时执行
     *
     * @param runnable 需要执行的方法
     */
    public void runOnRenderThread(Runnable runnable) {
        // Runs the task on the caller's own thread only when the caller's id equals
        // renderThreadId; otherwise, and for null, the task is dropped without being queued.
        if (runnable == null) return;
        if (renderThreadId.longValue() == Thread.currentThread().getId()) {
            runnable.run();
        }
    }

    /**
     * 绑定渲染线程
     */
    public final void bindRenderThread() {
        renderThreadId = Thread.currentThread().getId();
    }

    public final void syncState() {
        reportFps();
        notifyTrackingState();
    }

    /**
     * Returns the texture to draw for one frame: the SDK's output texture, or textureId unchanged
     * when rendering is off or the SDK yields no usable texture.
     */
    public int renderTexture(int textureId, int width, int height) {
        // Runs before the enabled check, so fps counting and tracking-change events continue even
        // while rendering is switched off.
        syncState();

        if (!rendererEnabled) {
            LTLogUtil.callDebug("DEBUG_35370f [H-E] onDrawFrameSingleInput: mRendererSwitch=false, returning original texId=" + textureId);
            LTLogUtil.callDebug("黑屏日志排查 ==> mRendererSwitch=false");
            return textureId;
        }

        FURenderInputData inputData = new FURenderInputData(
                width,
                height
        );
        // textureFlag and the camera settings below come from fields inherited from CameraConfig;
        // whatever those fields hold at call time applies to this frame.
        inputData.setTexture(new FURenderInputData.FUTexture(textureFlag, textureId));
        // 渲染配置
        FURenderInputData.FURenderConfig config = inputData.getRenderConfig();
        // 图像输入类型
        config.setExternalInputType(externalInputType);
        config.setInputOrientation(rotationDegrees);
        config.setDeviceOrientation(landscapeRotation);
        config.setInputBufferMatrix(flipMode);
        config.setInputTextureMatrix(mirrorMode);
        config.setCameraFacing(cameraPosition);
        config.setOutputMatrix(rotationMode);

        // The timed span starts before the optional quality adjustment, so the adjustment's cost
        // is counted in the render time that reportFps reports.
        renderStartNs = System.nanoTime();
        // 性能自适应
        if (DeviceLevel.level > 1) adjustPerformanceLevel();

        FURenderOutputData outputData = renderKit.render(inputData);
        renderCostNs += (System.nanoTime() - renderStartNs);
        // A null output, a null texture, or a texture id of 0 or below all fall back to the source
        // texture id.
        if (outputData == null || outputData.getTexture() == null || outputData.getTexture().getTexId() <= 0) {
            LTLogUtil.callDebug("DEBUG_35370f [H-E] onDrawFrameSingleInput: outputData="
                    + (outputData != null ? "notNull" : "null")
                    + ", texture=" + (outputData != null && outputData.getTexture() != null ? "texId=" + outputData.getTexture().getTexId() : "null")
                    + ", mFURenderKit=" + (renderKit != null ? "notNull" : "null")
                    + ", fallback to srcTexId=" + textureId);
            LTLogUtil.callDebug("黑屏日志排查 ==> onDrawFrameSingleInput fallback to srcTexId=" + textureId);
            return textureId;
        }
        return outputData.getTexture().getTexId();
    }


    /**
     * 初始化人脸识别，只需调用一次
     *
     * @param context 上下文
     */
    public void initRenderKit(Context context) {
        BeautySdkManager.setKitLogLevel(LogConfig.Level.WARN);
        BeautySdkManager.setCoreLogLevel(LogConfig.Level.WARN);
        // Log levels are set before register, so the SDK's start-up output is already filtered at
        // WARN.
        BeautySdkManager.register(context, KeyTableGenerator.buildKeyTable(), new OperateCallback() {
            @Override
            public void onSuccess(int i, String s) {
                LTLogUtil.callDebug("黑屏日志排查 ==> 美颜初始化 Init FURender code=" + i + " SUCCESS:" + s);
                // Only code 200 applies the flags and loads the model; any other success code,
                // like onFail, only logs.
                if (i == 200) {
                    // Levels -1 and 1 share the mask with the most bits set. A level outside -1 to
                    // 4 leaves the SDK's flags unchanged.
                    switch (DeviceLevel.level) {
                        case -1:
                        case 1:
                            AiKit.getInstance().setFaceDetectFlags(0b111111);
                            break;
                        case 2:
                            AiKit.getInstance().setFaceDetectFlags(0b11110);
                            break;
                        case 3:
                            AiKit.getInstance().setFaceDetectFlags(0b10);
                            break;
                        case 4:
                            AiKit.getInstance().setFaceDetectFlags(0);
                            break;
                    }
                    // The face model is loaded only after the flags are set, from faceModelPath.
                    getRenderKit(BeautyRenderer.this).getAiController()
                            .loadAiModel(getFaceModelPath(BeautyRenderer.this), FUAITypeEnum.FUAITYPE_FACEPROCESSOR);
                }
            }

            @Override
            public void onFail(int i, String s) {
                LTLogUtil.callDebug("黑屏日志排查 ==> 美颜初始化 Init FURender code=" + i + " onFail:" + s);
            }
        });
    }

    /**
     * 设置AI处理器类型
     */
    public void setProcessorType(FUAIProcessorEnum type) {
        // Resetting lastTrackingState makes the next frame report the new type's count, even if it
        // equals the old type's count.
        processorType = type;
        lastTrackingState = -1;
    }

    /**
     * Averages over fixed 20-frame windows. For example, 20 frames spanning 0.5 s with 100 ms of
     * summed render time give fps = 20 * 1e9 / 5e8 = 40 and rendertime = 1e8 / 20 / 1e6 = 5 ms.
     */
    public final void reportFps() {
        if (!fpsLogEnabled) {
            frameCount = 0;
            renderCostNs = 0L;
            lastFpsTimeNs = 0L;
            return;
        }
        if (lastFpsTimeNs == 0L) lastFpsTimeNs = System.nanoTime();
        frameCount++;
        int fpsWindow = 20;

        if (frameCount == fpsWindow) {
            long now = System.nanoTime();
            double fps = fpsWindow * 1000000000.0 / (now - lastFpsTimeNs);
            double renderMs = renderCostNs / (double) fpsWindow / 1000000.0;

            lastFpsTimeNs = now;
            renderCostNs = 0L;
            frameCount = 0;

            Log.d("test", "fps: " + fps + ",rendertime: " + renderMs);
            if (listener != null) {
                listener.onFpsChanged(fps, renderMs);
            }
        }
    }

    public final void adjustPerformanceLevel() {
        if (AiKit.getInstance().getFaceConfidence(0) >= 0.95) {
            // A confidence for face 0 at or above 0.95 selects level 3 with high quality, and
            // anything lower selects level 2 without it. The level is written only when it differs
            // from the current one, so a steady confidence does not re-apply it on every frame.
            if (FaceBeautyLifecycleManager.getInstance() != null && FaceBeautyLifecycleManager.getInstance().getQualityController() != null &&
                    FaceBeautyLifecycleManager.getInstance().getQualityController().getQualityLevel() != 3) {
                FaceBeautyLifecycleManager.getInstance().getQualityController().setQualityLevel(3);
                FaceBeautyLifecycleManager.getInstance().getQualityController().setHighQuality(true);
            }
        } else {
            if (FaceBeautyLifecycleManager.getInstance() != null && FaceBeautyLifecycleManager.getInstance().getQualityController() != null &&
                    FaceBeautyLifecycleManager.getInstance().getQualityController().getQualityLevel() != 2) {
                FaceBeautyLifecycleManager.getInstance().getQualityController().setQualityLevel(2);
                FaceBeautyLifecycleManager.getInstance().getQualityController().setHighQuality(false);
            }
        }
    }

    public final void notifyTrackingState() {
        int currentState;
        // Hand and human processors read their own track counts; every other type, including the
        // face default, reads the face count.
        if (processorType == FUAIProcessorEnum.HAND_GESTURE_PROCESSOR) {
            currentState = renderKit.getAiController().getHandTrackCount();
        } else if (processorType == FUAIProcessorEnum.HUMAN_PROCESSOR) {
            currentState = renderKit.getAiController().getHumanTrackCount();
        } else {
            currentState = renderKit.getAiController().getFaceTrackCount();
        }
        // Only a change from the last reported value reaches the listener, so onTrackStatusChanged
        // fires once per transition rather than on every frame.
        if (currentState != lastTrackingState) {
            lastTrackingState = currentState;
            if (listener != null) {
                listener.onTrackStatusChanged(processorType, currentState);
            }
        }
    }
}
