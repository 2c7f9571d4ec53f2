/*
 * Stand-in for the FaceUnity SDK's CameraRenderer (the real one opens the camera and renders each
 * frame with OpenGL into a GLTextureView). No camera or GL surface exists here, so it draws no
 * frames: it keeps the renderer's life cycle and reports the surface events to its listener on the
 * main thread - created and changed on the first onResume, destroyed on onDestroy.
 */
package com.faceunity.core.renderer.texture;

import android.os.Handler;
import android.os.Looper;

import com.faceunity.core.entity.FUCameraConfig;
import com.faceunity.core.glview.GLTextureView;
import com.faceunity.core.listener.OnGlRendererListener;

public class CameraRenderer {
    private final GLTextureView glTextureView;
    private final FUCameraConfig cameraConfig;
    private final OnGlRendererListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean surfaceCreated;
    boolean resumed;
    boolean cameraOpen;

    public CameraRenderer(GLTextureView glTextureView, FUCameraConfig cameraConfig, OnGlRendererListener listener) {
        this.glTextureView = glTextureView;
        this.cameraConfig = cameraConfig;
        this.listener = listener;
    }

    public void onResume() {
        resumed = true;
        cameraOpen = true;
        if (!surfaceCreated) {
            surfaceCreated = true;
            mainHandler.post(() -> {
                listener.onSurfaceCreated();
                listener.onSurfaceChanged(cameraConfig.cameraHeight, cameraConfig.cameraWidth);
            });
        }
    }

    public void onPause() {
        resumed = false;
        cameraOpen = false;
    }

    public void onDestroy() {
        onPause();
        if (surfaceCreated) {
            surfaceCreated = false;
            mainHandler.post(listener::onSurfaceDestroy);
        }
    }

    public void reopenCamera() {
        cameraOpen = true;
    }

    public void closeCamera() {
        cameraOpen = false;
    }
}
