// Stand-in for the FaceUnity SDK's FUTransformMatrixEnum (the real SDK is native): the rotation and flip applied to a frame.
package com.faceunity.core.enumeration;

public enum FUTransformMatrixEnum {
    CCROT0, CCROT0_FLIPVERTICAL
}
