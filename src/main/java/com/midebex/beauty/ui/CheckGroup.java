package com.midebex.beauty.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row holding the check boxes of the face-beauty control panel (layout_face_beauty_control). */
public class CheckGroup extends LinearLayout {

    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
