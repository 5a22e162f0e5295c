package com.midebex.beauty.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.midebex.beauty.databinding.LayoutBeautyCameraControllerBinding;

/**
 * The camera screen's bottom bar: the take and choose (gallery) buttons, the grid switch, and the
 * tabs 拍照 (0, no panel), 美颜 (1) and 贴纸 (2) that open the panels added for them above the buttons.
 */
public class BeautyCameraControllerView extends FrameLayout {

    private final LayoutBeautyCameraControllerBinding binding;
    private final PanelSwitcher panels;
    private CameraGridView gridView;

    public BeautyCameraControllerView(Context context) {
        this(context, null);
    }

    public BeautyCameraControllerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutBeautyCameraControllerBinding.inflate(LayoutInflater.from(context), this, true);
        panels = new PanelSwitcher(binding.frameContainer, binding.iconOne);
        panels.addTab(0, binding.labelOne);
        panels.addTab(1, binding.labelTwo);
        panels.addTab(2, binding.labelThree);
        binding.labelFour.setOnClickListener(v -> toggleGrid());
    }

    public View getTakeBtn() {
        return binding.iconOne;
    }

    public View getChooseBtn() {
        return binding.iconTwo;
    }

    /** Adds a panel shown by tab tabIndex, heightPx high; showTakeBtn: the take button stays while it is open. */
    public void addPanel(View panel, int heightPx, int tabIndex, boolean showTakeBtn) {
        panels.addPanel(panel, heightPx, tabIndex, showTakeBtn);
    }

    /** The grid over the preview, hidden until the grid switch turns it on. */
    public void setCameraGridView(CameraGridView gridView) {
        this.gridView = gridView;
        gridView.setVisibility(View.GONE);
        binding.labelFour.setSelected(false);
    }

    private void toggleGrid() {
        if (gridView == null) {
            return;
        }
        boolean show = gridView.getVisibility() != View.VISIBLE;
        gridView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.labelFour.setSelected(show);
    }
}
