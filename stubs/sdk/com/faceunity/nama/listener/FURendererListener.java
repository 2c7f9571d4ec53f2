// Stand-in for FaceUnity's FURendererListener (from its nama module; the SDK is native): the
// events of a beauty renderer - prepared, tracking count changed, frame rate, released.
package com.faceunity.nama.listener;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

public interface FURendererListener {
    void onPrepare();

    void onTrackStatusChanged(FUAIProcessorEnum type, int status);

    void onFpsChanged(double fps, double callTime);

    void onRelease();
}
