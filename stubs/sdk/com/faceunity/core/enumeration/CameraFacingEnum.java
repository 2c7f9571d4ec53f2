// Stand-in for the FaceUnity SDK's CameraFacingEnum (the real SDK is native): which camera a frame comes from.
package com.faceunity.core.enumeration;

public enum CameraFacingEnum {
    CAMERA_FRONT, CAMERA_BACK
}
