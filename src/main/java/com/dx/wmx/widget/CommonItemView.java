/*
 * Builds its children in code from layout attributes in a fixed order: the icon if a resource is
 * given, then the title, the middle view, and the arrow if requested. Whether the middle view is
 * an EditText or a TextView is decided once from civ_editable. It takes the remaining width
 * through a weight of 1. getMidText and setMidText work on either kind through their shared
 * TextView type.
 */
package com.dx.wmx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.pretty.R;

/**
 * A settings row: optional icon, title on the left, a middle text on the right and an arrow. With
 * civ_editable the middle text is an input field (phone number, verify code).
 */
public class CommonItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView midView;

    public CommonItemView(@NonNull Context context) {
        this(context, null);
    }

    public CommonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(16);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(48));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        int icon = ta.getResourceId(R.styleable.CommonItemView_civ_icon, 0);
        String title = ta.getString(R.styleable.CommonItemView_civ_title);
        String midText = ta.getString(R.styleable.CommonItemView_civ_midText);
        String midHint = ta.getString(R.styleable.CommonItemView_civ_midHint);
        boolean editable = ta.getBoolean(R.styleable.CommonItemView_civ_editable, false);
        // The arrow defaults to the opposite of editable (plain rows show one, input rows do not)
        // unless civ_showArrow is set explicitly.
        boolean showArrow = ta.getBoolean(R.styleable.CommonItemView_civ_showArrow, !editable);
        // Recycled only after every attribute is read; the code below uses the copied values, not
        // the array.
        ta.recycle();

        // getResourceId returns 0 when civ_icon is absent, so in that case no icon view is added.
        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            LayoutParams lp = new LayoutParams(dp(20), dp(20));
            lp.setMarginEnd(dp(10));
            addView(iconView, lp);
        }
        titleView = new TextView(context);
        // A missing civ_title gives null, which a TextView shows as empty text.
        titleView.setText(title);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (editable) {
            EditText input = new EditText(context);
            // Removing the background drops the input underline, so the field looks like the plain
            // text of other rows.
            input.setBackground(null);
            input.setSingleLine(true);
            // The phone input type brings up a dial-pad style keyboard, which suits both phone
            // numbers and numeric codes.
            input.setInputType(InputType.TYPE_CLASS_PHONE);
            midView = input;
        } else {
            midView = new TextView(context);
            // Only the text variant is right-aligned; the input keeps its default gravity.
            midView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
        midView.setText(midText);
        midView.setHint(midHint);
        midView.setTextColor(0xFF666666);
        midView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Zero width with weight 1 makes the middle view fill the space between the title and the
        // arrow (or the end padding).
        LayoutParams midLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        midLp.setMarginStart(dp(12));
        addView(midView, midLp);

        if (showArrow) {
            ImageView arrow = new ImageView(context);
            arrow.setImageResource(R.drawable.ic_arrow);
            LayoutParams lp = new LayoutParams(dp(8), dp(8));
            lp.setMarginStart(dp(8));
            addView(arrow, lp);
        }
    }

    /**
     * Converts dp to pixels with rounding, e.g. 16 dp at density 2.75 gives 44 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public String getMidText() {
        return midView.getText().toString();
    }

    public void setMidText(String text) {
        midView.setText(text);
    }

    public TextView getTitleView() {
        return titleView;
    }
}
