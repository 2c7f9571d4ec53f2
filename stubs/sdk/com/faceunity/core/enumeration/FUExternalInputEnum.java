// Stand-in for the FaceUnity SDK's FUExternalInputEnum (the real SDK is native): where the frames come from.
package com.faceunity.core.enumeration;

public enum FUExternalInputEnum {
    EXTERNAL_INPUT_TYPE_CAMERA
}
