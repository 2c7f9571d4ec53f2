/*
 * Holds camera input settings as public mutable fields, which the constructor fills with
 * front-camera, NV21-buffer defaults. Callers read the fields directly and may overwrite any of
 * them, though only textureFlag and cameraPosition have setters.
 */
package app.crypto.keys;

import Geec.Gbdc_2;
import Geec.abFf_2;
import Geec.cEcFf_2;
import Geec.dcE_2;
import Geec.fcA_2;

public abstract class CameraConfig {
    //外部输入类型
    public dcE_2 externalInputType;
    public Gbdc_2 textureFlag;
    //buffer格式
    public cEcFf_2 bufferFormat;
    public int rotationDegrees;
    public int landscapeRotation;
    //相机朝向
    public fcA_2 cameraPosition;
    public abFf_2 mirrorMode;
    public abFf_2 flipMode;
    public abFf_2 rotationMode;

    public void setTextureFlag(Gbdc_2 textureFlag) {
        this.textureFlag = textureFlag;
    }

    public void setCameraPosition(fcA_2 cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public CameraConfig() {
        externalInputType = dcE_2.EXTERNAL_INPUT_TYPE_CAMERA;
        textureFlag = Gbdc_2.FU_ADM_FLAG_COMMON_TEXTURE;
        bufferFormat = cEcFf_2.FU_FORMAT_NV21_BUFFER;
        rotationDegrees = 180;
        landscapeRotation = 90;
        //默认是前置
        cameraPosition = fcA_2.CAMERA_FRONT;
        mirrorMode = abFf_2.CCROT0_FLIPVERTICAL;
        // flipMode starts with the same value as mirrorMode, but it is a separate field, so
        // reassigning mirrorMode later leaves flipMode unchanged.
        flipMode = mirrorMode;
        //不翻转不旋转
        rotationMode = abFf_2.CCROT0;
    }
}
