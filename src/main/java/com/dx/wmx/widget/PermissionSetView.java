/*
 * Builds one permission row from XML attributes: the constructor reads the attributes, inflates
 * and binds the row layout, then render() fills in the title, icon and subtitle. refreshButton()
 * draws the action button from the mode and the current status. It runs at the end of render() and
 * again on every setStatus(), which is the only way status changes after construction.
 */
package com.dx.wmx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dx.wmx.databinding.PermissionSetItemBinding;
import com.midebex.pretty.R;

public class PermissionSetView extends ConstraintLayout {

    /**
     * Status values that refreshButton() switches on in normal mode.
     */
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public static final int CODE_TEN = 10;
    public static final int CODE_ELEVEN = 11;

    /**
     * The attribute integer is used as an index into this declaration order, so 0 gives normal and
     * 1 gives set.
     */
    enum Mode {
        normal, set;
    }

    private final String title;
    private final String subtitle;
    private final Mode mode;
    private final int iconResId;
    private final boolean hideSubtitle;
    private String enabledText;
    private String disabledText;
    private final float textSize;
    private final int textColor;
    private final float leftMargin;

    private PermissionSetItemBinding binding;

    /**
     * Starts at 0, which is STATUS_OFF, so a new row shows the disabled label until setStatus() is
     * called.
     */
    private int status;
    private final int grayColor = 0xFF999999;

    public PermissionSetView(@NonNull Context context) {
        this(context, null);
    }

    public PermissionSetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PermissionSetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attribute indices within the styleable array
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PermissionSetView);
        title = ta.getString(R.styleable.PermissionSetView_psv_title);
        subtitle = ta.getString(R.styleable.PermissionSetView_psv_desc);
        mode = Mode.values()[ta.getInt(R.styleable.PermissionSetView_psv_type, 0)];
        iconResId = ta.getResourceId(R.styleable.PermissionSetView_psv_icon, 0);
        hideSubtitle = ta.getBoolean(R.styleable.PermissionSetView_psv_isHideDesc, false);
        enabledText = ta.getString(R.styleable.PermissionSetView_psv_onText);
        disabledText = ta.getString(R.styleable.PermissionSetView_psv_offText);
        // The default of 13sp is turned into pixels here, which is why render() applies the size
        // in pixel units so it is not scaled a second time.
        textSize = ta.getDimension(R.styleable.PermissionSetView_psv_titleSize, SizeUtils.sp2px(13.0F));
        textColor = ta.getColor(R.styleable.PermissionSetView_psv_titleColor, 0xFF4A5151);
        leftMargin = ta.getDimension(R.styleable.PermissionSetView_psv_titleMarginLeft, 0.0F);
        ta.recycle();
        // Because this view is passed as the root, the layout's children are attached to this view
        // and the returned view is this view itself, which is what gets bound.
        View view = ViewGroup.inflate(context, R.layout.permission_set_item, this);
        binding = PermissionSetItemBinding.bind(view);

        // Must come after the attributes are read and the binding exists, since render() uses
        // both.
        render(context);
    }

    private void render(Context context) {
        // A missing or empty attribute falls back to the built-in label.
        if (TextUtils.isEmpty(enabledText)) {
            enabledText = "已开启";
        }
        if (TextUtils.isEmpty(disabledText)) {
            disabledText = "开启权限";
        }

        binding.tvTitle.setText(title);
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding.tvTitle.setTextColor(textColor);

        // The layout params are changed in place without a new layout request; this works because
        // the constructor runs before the first layout pass.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.tvTitle.getLayoutParams();
        params.leftMargin = (int)leftMargin;

        // getResourceId returns 0 when the attribute is absent, so 0 means no icon.
        if (iconResId != 0) {
            binding.ivIcon.setVisibility(VISIBLE);
            binding.ivIcon.setImageResource(iconResId);
        } else {
            binding.ivIcon.setVisibility(GONE);
        }

        if (hideSubtitle) {
            binding.tvSubtitle.setVisibility(GONE);
            // Resets the title to the default typeface when it stands alone without a subtitle.
            binding.tvTitle.setTypeface(null);
        } else {
            binding.tvSubtitle.setVisibility(VISIBLE);
            binding.tvSubtitle.setText(subtitle);
        }

        refreshButton();
    }

    private void refreshButton() {
        if (mode == Mode.normal) {
            // A status other than 0 or 1 leaves the button as it was.
            switch (status) {
                case STATUS_OFF:
                    binding.tvAction.setText(disabledText);
                    binding.tvAction.setTextColor(0xFFFFFFFF);
                    binding.tvAction.setBackgroundResource(R.drawable.shape_ffdd97f5_r20);
                    break;
                case STATUS_ON:
                    binding.tvAction.setText(enabledText);
                    binding.tvAction.setTextColor(grayColor);
                    binding.tvAction.setBackgroundResource(R.drawable.shape_9aa2a2_stoke);
                    break;
            }
        } else if (mode == Mode.set) {
            binding.tvAction.setText("去设置");
            binding.tvAction.setTextColor(0xFFFFFFFF);
            binding.tvAction.setBackgroundResource(R.drawable.shape_ffdd97f5_r20);
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * The value is stored without checks and the button is redrawn immediately.
     */
    public void setStatus(int status) {
        this.status = status;
        refreshButton();
    }
}
