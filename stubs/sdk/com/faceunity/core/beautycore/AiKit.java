// Stand-in for the FaceUnity SDK's AI kit, collapsed in the app's imports to beautycore.AiKit
// (its real name is not visible there): face-detection switches and the tracked face's
// confidence. No face is tracked here, so the confidence is 0.
package com.faceunity.core.beautycore;

public class AiKit {
    private static final AiKit INSTANCE = new AiKit();
    int faceDetectFlags;

    public static AiKit getInstance() {
        return INSTANCE;
    }

    public void setFaceDetectFlags(int flags) {
        faceDetectFlags = flags;
    }

    public float getFaceConfidence(int faceIndex) {
        return 0f;
    }
}
