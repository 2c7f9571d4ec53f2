// Stand-in for the FaceUnity SDK's OnGlRendererListener (the real SDK is native): the surface and
// per-frame events of a CameraRenderer.
package com.faceunity.core.listener;

import com.faceunity.core.entity.FURenderFrameData;
import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;

public interface OnGlRendererListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onRenderBefore(FURenderInputData inputData);

    void onRenderAfter(FURenderOutputData outputData, FURenderFrameData frameData);

    void onDrawFrameAfter();

    void onSurfaceDestroy();
}
