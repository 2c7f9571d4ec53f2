// Stand-in for the FaceUnity SDK's FUInputBufferEnum (the real SDK is native): the pixel format of a frame buffer.
package com.faceunity.core.enumeration;

public enum FUInputBufferEnum {
    FU_FORMAT_NV21_BUFFER
}
