// Stand-in for the Chuanglan face-verification SDK's VerifyConfig (a private, native SDK): how a
// verification runs - screen orientation, video and image capture, dialog, liveness actions,
// timeout.
package com.chuanglan.sdk.face.api;

public class VerifyConfig {
    private final String screenOrientation;
    private final boolean useVideo;
    private final boolean useBitmap;
    private final boolean useMsgBox;
    private final boolean usePrivacyProtocol;
    private final String faceProgressColor;
    private final String actionModel;
    private final int verifyTimeout;

    private VerifyConfig(Builder builder) {
        screenOrientation = builder.screenOrientation;
        useVideo = builder.useVideo;
        useBitmap = builder.useBitmap;
        useMsgBox = builder.useMsgBox;
        usePrivacyProtocol = builder.usePrivacyProtocol;
        faceProgressColor = builder.faceProgressColor;
        actionModel = builder.actionModel;
        verifyTimeout = builder.verifyTimeout;
    }

    public String getScreenOrientation() {
        return screenOrientation;
    }

    public boolean isUseVideo() {
        return useVideo;
    }

    public boolean isUseBitmap() {
        return useBitmap;
    }

    public boolean isUseMsgBox() {
        return useMsgBox;
    }

    public String getFaceProgressColor() {
        return faceProgressColor;
    }

    public String getActionModel() {
        return actionModel;
    }

    public int getVerifyTimeout() {
        return verifyTimeout;
    }

    @Override
    public String toString() {
        return "VerifyConfig{screenOrientation=" + screenOrientation + ", useVideo=" + useVideo
                + ", useBitmap=" + useBitmap + ", useMsgBox=" + useMsgBox + ", usePrivacyProtocol="
                + usePrivacyProtocol + ", faceProgressColor=" + faceProgressColor + ", actionModel="
                + actionModel + ", verifyTimeout=" + verifyTimeout + "}";
    }

    public static class Builder {
        private String screenOrientation;
        private boolean useVideo;
        private boolean useBitmap;
        private boolean useMsgBox;
        private boolean usePrivacyProtocol;
        private String faceProgressColor;
        private String actionModel;
        private int verifyTimeout;

        public Builder setScreenOrientation(String screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public Builder setUseVideo(boolean useVideo) {
            this.useVideo = useVideo;
            return this;
        }

        public Builder setUseBitmap(boolean useBitmap) {
            this.useBitmap = useBitmap;
            return this;
        }

        public Builder setUseMsgBox(boolean useMsgBox) {
            this.useMsgBox = useMsgBox;
            return this;
        }

        public Builder setUsePrivacyProtocol(boolean usePrivacyProtocol) {
            this.usePrivacyProtocol = usePrivacyProtocol;
            return this;
        }

        public Builder setFaceProgressColor(String faceProgressColor) {
            this.faceProgressColor = faceProgressColor;
            return this;
        }

        public Builder setActionModel(String actionModel) {
            this.actionModel = actionModel;
            return this;
        }

        public Builder setVerifyTimeout(int verifyTimeout) {
            this.verifyTimeout = verifyTimeout;
            return this;
        }

        public VerifyConfig build() {
            return new VerifyConfig(this);
        }
    }
}
