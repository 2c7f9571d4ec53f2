// Stand-in for the FaceUnity SDK's FUCameraConfig (the real SDK is native): the camera a
// CameraRenderer asks for.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.CameraFacingEnum;

public class FUCameraConfig {
    public CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
    public int cameraWidth = 1280;
    public int cameraHeight = 720;
}
