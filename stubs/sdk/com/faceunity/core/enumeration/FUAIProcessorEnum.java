// Stand-in for the FaceUnity SDK's FUAIProcessorEnum (the real SDK is native): which tracker's results are reported.
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum {
    FACE_PROCESSOR, HAND_GESTURE_PROCESSOR, HUMAN_PROCESSOR
}
