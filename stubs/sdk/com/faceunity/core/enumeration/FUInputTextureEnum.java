// Stand-in for the FaceUnity SDK's FUInputTextureEnum (the real SDK is native): the kind of texture a frame arrives in.
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum {
    FU_ADM_FLAG_COMMON_TEXTURE
}
