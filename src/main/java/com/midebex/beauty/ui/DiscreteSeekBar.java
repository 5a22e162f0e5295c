package com.midebex.beauty.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The level slider of the face-beauty control panel (layout_face_beauty_control). */
public class DiscreteSeekBar extends AppCompatSeekBar {

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
