package com.dx.wmx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The invite-task row of the account page. The page keeps it hidden and gives it no content.
 */
public class InviteTaskView extends LinearLayout {
    public InviteTaskView(@NonNull Context context) {
        this(context, null);
    }

    public InviteTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
