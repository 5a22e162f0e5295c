package com.midebex.beauty.ui.camera;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The panels of a controller by tab: a tab shows its panel (and hides the others), a second tap on
 * it closes the panel; while a panel that does not keep the take button is open, that button is
 * hidden.
 */
final class PanelSwitcher {

    private final FrameLayout container;
    private final View[] takeBtn;
    private final SparseArray<View> tabs = new SparseArray<>();
    private final SparseArray<View> panels = new SparseArray<>();
    private final SparseBooleanArray showTakeBtn = new SparseBooleanArray();
    private int current;

    PanelSwitcher(FrameLayout container, View... takeBtn) {
        this.container = container;
        this.takeBtn = takeBtn;
    }

    void addTab(int index, View tab) {
        tabs.put(index, tab);
        tab.setOnClickListener(v -> select(current == index && panels.get(index) != null ? 0 : index));
        tab.setSelected(index == current);
    }

    void addPanel(View panel, int heightPx, int index, boolean keepTakeBtn) {
        container.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        panels.put(index, panel);
        showTakeBtn.put(index, keepTakeBtn);
        panel.setVisibility(index == current ? View.VISIBLE : View.GONE);
    }

    void select(int index) {
        current = index;
        for (int i = 0; i < panels.size(); i++) {
            panels.valueAt(i).setVisibility(panels.keyAt(i) == index ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabs.valueAt(i).setSelected(tabs.keyAt(i) == index);
        }
        boolean open = panels.get(index) != null;
        for (View v : takeBtn) {
            v.setVisibility(!open || showTakeBtn.get(index) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
