// Stand-in for the FaceUnity SDK's FURenderInputData (the real SDK is native): one camera frame,
// as a texture, and how it is oriented, handed to the render kit.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

public class FURenderInputData {
    final int width;
    final int height;
    private FUTexture texture;
    private final FURenderConfig renderConfig = new FURenderConfig();

    public FURenderInputData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public FUTexture getTexture() {
        return texture;
    }

    public void setTexture(FUTexture texture) {
        this.texture = texture;
    }

    public FURenderConfig getRenderConfig() {
        return renderConfig;
    }

    public static class FUTexture {
        private final FUInputTextureEnum inputTextureType;
        private final int texId;

        public FUTexture(FUInputTextureEnum inputTextureType, int texId) {
            this.inputTextureType = inputTextureType;
            this.texId = texId;
        }

        public int getTexId() {
            return texId;
        }
    }

    /**
     * These settings are only stored here. The pass-through FaceBeautyLifecycleManager.render
     * reads just the input texture's id, whereas the real SDK uses the orientations, camera facing
     * and matrices to rotate and flip the frame.
     */
    public static class FURenderConfig {
        FUExternalInputEnum externalInputType;
        int inputOrientation;
        int deviceOrientation;
        CameraFacingEnum cameraFacing;
        FUTransformMatrixEnum inputTextureMatrix;
        FUTransformMatrixEnum inputBufferMatrix;
        FUTransformMatrixEnum outputMatrix;

        public void setExternalInputType(FUExternalInputEnum externalInputType) {
            this.externalInputType = externalInputType;
        }

        public void setInputOrientation(int inputOrientation) {
            this.inputOrientation = inputOrientation;
        }

        public void setDeviceOrientation(int deviceOrientation) {
            this.deviceOrientation = deviceOrientation;
        }

        public void setCameraFacing(CameraFacingEnum cameraFacing) {
            this.cameraFacing = cameraFacing;
        }

        public void setInputTextureMatrix(FUTransformMatrixEnum inputTextureMatrix) {
            this.inputTextureMatrix = inputTextureMatrix;
        }

        public void setInputBufferMatrix(FUTransformMatrixEnum inputBufferMatrix) {
            this.inputBufferMatrix = inputBufferMatrix;
        }

        public void setOutputMatrix(FUTransformMatrixEnum outputMatrix) {
            this.outputMatrix = outputMatrix;
        }
    }
}
