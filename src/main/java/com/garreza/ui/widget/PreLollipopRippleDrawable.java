package com.garreza.ui.widget;

import android.content.res.ColorStateList;

import androidx.annotation.NonNull;

/**
 * Ripple stand-in below API 21, where RippleDrawable does not exist: fills its bounds with the
 * ripple colour of the current state (e.g. a translucent colour while pressed, transparent otherwise).
 */
public class PreLollipopRippleDrawable extends SquareColorDrawable {

    public PreLollipopRippleDrawable(@NonNull ColorStateList colorStateList) {
        super(colorStateList);
    }

    public void setRippleColor(@NonNull ColorStateList colorStateList) {
        setColors(colorStateList);
        setState(getState());
        invalidateSelf();
    }
}
