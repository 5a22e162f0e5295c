package com.midebex.beauty.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The root of layout_control_face_beauty: a container for the face-beauty controls. */
public class FaceBeautyControlView extends FrameLayout {

    public FaceBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
