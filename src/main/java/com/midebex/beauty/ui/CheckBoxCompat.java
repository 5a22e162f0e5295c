package com.midebex.beauty.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** A check box of the face-beauty control panel (layout_face_beauty_control). */
public class CheckBoxCompat extends AppCompatCheckBox {

    public CheckBoxCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
