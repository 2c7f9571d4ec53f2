// Stand-in for FaceUnity's FaceUnityView (the beauty control panel of its nama module; the SDK is
// native): a plain View bound to the FaceBeautyDataFactory whose settings the panel edits. It
// shows no sliders, so there is no open panel to hide.
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.faceunity.nama.data.FaceBeautyDataFactory;

public class FaceUnityView extends View {
    FaceBeautyDataFactory dataFactory;

    public FaceUnityView(Context context) {
        super(context);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindDataFactory(FaceBeautyDataFactory dataFactory) {
        this.dataFactory = dataFactory;
    }

    public void hideControlView() {
    }
}
