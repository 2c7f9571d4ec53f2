// Stand-in for the FaceUnity SDK's FUAITypeEnum (the real SDK is native): the kind of AI model loaded.
package com.faceunity.core.enumeration;

public enum FUAITypeEnum {
    FUAITYPE_FACEPROCESSOR
}
