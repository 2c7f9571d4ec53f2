// Stand-in for FaceUnity's FaceBeautyDataFactory (from its nama module; the SDK is native): holds
// the FaceBeauty settings that the control panel edits and the render kit draws. The pass-through
// render kit draws no effects, so binding to it has nothing to hand over.
package com.faceunity.nama.data;

import com.faceunity.core.model.facebeauty.FaceBeauty;

public class FaceBeautyDataFactory {
    public final FaceBeauty faceBeauty = new FaceBeauty();
    private final int styleTypeIndex;

    /** styleTypeIndex: the selected beauty style, -1 for none. */
    public FaceBeautyDataFactory(int styleTypeIndex) {
        this.styleTypeIndex = styleTypeIndex;
    }

    public int getStyleTypeIndex() {
        return styleTypeIndex;
    }

    public void bindCurrentRenderer() {
    }
}
