package com.dx.wmx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The name the shortcut page's layout uses for a rounded-corner image; see RoundAngleImageView.
 */
public class RoundRectImageView extends RoundAngleImageView {
    public RoundRectImageView(@NonNull Context context) {
        super(context);
    }

    public RoundRectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
