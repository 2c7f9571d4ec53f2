/*
 * Holds camera input settings as public mutable fields, which the constructor fills with
 * front-camera, NV21-buffer defaults. Callers read the fields directly and may overwrite any of
 * them, though only textureFlag and cameraPosition have setters.
 */
package app.crypto.keys;

import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.core.enumeration.FUInputBufferEnum;
import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.CameraFacingEnum;

public abstract class CameraConfig {
    //外部输入类型
    public FUExternalInputEnum externalInputType;
    public FUInputTextureEnum textureFlag;
    //buffer格式
    public FUInputBufferEnum bufferFormat;
    public int rotationDegrees;
    public int landscapeRotation;
    //相机朝向
    public CameraFacingEnum cameraPosition;
    public FUTransformMatrixEnum mirrorMode;
    public FUTransformMatrixEnum flipMode;
    public FUTransformMatrixEnum rotationMode;

    public void setTextureFlag(FUInputTextureEnum textureFlag) {
        this.textureFlag = textureFlag;
    }

    public void setCameraPosition(CameraFacingEnum cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public CameraConfig() {
        externalInputType = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA;
        textureFlag = FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE;
        bufferFormat = FUInputBufferEnum.FU_FORMAT_NV21_BUFFER;
        rotationDegrees = 180;
        landscapeRotation = 90;
        //默认是前置
        cameraPosition = CameraFacingEnum.CAMERA_FRONT;
        mirrorMode = FUTransformMatrixEnum.CCROT0_FLIPVERTICAL;
        // flipMode starts with the same value as mirrorMode, but it is a separate field, so
        // reassigning mirrorMode later leaves flipMode unchanged.
        flipMode = mirrorMode;
        //不翻转不旋转
        rotationMode = FUTransformMatrixEnum.CCROT0;
    }
}
