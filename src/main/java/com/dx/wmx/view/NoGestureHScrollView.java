package com.dx.wmx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A horizontal pager that only the code scrolls (scrollTo / smoothScrollTo): finger swipes are
 * ignored and passed on to the children.
 */
public class NoGestureHScrollView extends HorizontalScrollView {
    public NoGestureHScrollView(@NonNull Context context) {
        this(context, null);
    }

    public NoGestureHScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
