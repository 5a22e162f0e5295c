/*
 * A FrameLayout inflates the beauty panel, builds a BeautyPanelController over it, and acts as
 * every listener the controller calls. The controller's listeners are bound when the view attaches
 * and cleared when it detaches. setCurrentSelectedTab rebuilds the four tabs, and selecting a tab
 * loads that tab's items from BeautyAdapterSource into the adapter, then moves the list and level
 * bar to the selected item. Tapping an item saves it through BeautyManager. Dragging the level bar
 * changes the intensity of the selected, fully visible adjustable item, applies it live, saves it
 * when the drag ends, and marks the style as custom.
 */
package com.midebex.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garreza.BeautyConfigObserver;
import com.garreza.BeautyManager;
import com.midebex.beauty.data.BeautyAdapterSource;
import com.midebex.beauty.data.BeautyAdjustObject;
import com.midebex.beauty.data.BeautyConfigStores;
import com.midebex.beauty.data.BeautyFilterObject;
import com.midebex.beauty.data.BeautyObject;
import com.midebex.beauty.data.CommonDatasRepository;
import com.garreza.ui.widget.BeautyRenderLevelBar;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import app.core.BackClickListener;
import app.core.HidePanelListener;
import org.jetbrains.annotations.NotNull;
import com.midebex.pretty.R;
import kotlin.jvm.functions.Function1;
import app.core.ScrollStateListener;
import app.core.SearchListener;
import app.core.TabChangeListener;
import app.core.TabSelectListener;
import app.core.TouchListener;

/**
 * BeautySettingLayout
 *
 * 这个 View 是美颜/滤镜的筛选面板。
 */
public final class BeautySettingLayout extends FrameLayout
        implements ScrollStateListener, SearchListener, HidePanelListener, TouchListener, BeautyRenderLevelBar.LevelObserver, TabChangeListener, TabSelectListener, BackClickListener {
    /**
     * Read by setMode. Any value other than these two goes to selectDefaultTab.
     */
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    private static JSONArray unusedFilterList;
    @NotNull
    public static final SharedState sharedState = new SharedState();
    /**
     * Parsed once when the class loads, so a parse failure there fails class initialization.
     */
    @NotNull
    private static final JSONObject filterTab = JSON.parseObject(CommonDatasRepository.getFilterTab());
    /**
     * Starts as the "list" array of filterTab, but SharedState.setFilterList can replace it, after
     * which the two may no longer match.
     */
    private static JSONArray filterList = BeautySettingLayout.filterTab.getJSONArray("list");

    @NotNull
    private final BeautyPanelController panelController;
    @NotNull
    private final BeautyConfigAdapter adapter;
    /** 普通的回调 **/
    private Function1<Integer, Object> commonTouchCallback;
    /**
     * The array order sets tab positions 0 to 3, and onPanelTabSelected maps each of those
     * positions to an item source.
     */
    @NotNull
    private static final String[] TAB_TITLES = new String[]{"风格", "美肤", "美颜", "滤镜"};

    public BeautySettingLayout(@NotNull Context context) {
        this(context, null);
    }

    public BeautySettingLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The adapter exists before inflation, and the layout is inflated into this view before the
     * controller is built, because the controller's constructor looks up its views by id. Turning
     * off child clipping lets children draw outside their bounds.
     */
    public BeautySettingLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 点击的filter
        this.adapter = new BeautyConfigAdapter(context, (beautyObject) -> {
            // Item taps report -1 to the common callback before the item is applied.
            invokeTouchCallback(-1);
            applyBeautyObject(beautyObject);
            return null;
        });
        setClipChildren(false);
        LayoutInflater.from(context).inflate(R.layout.layout_beauty_setting, this, true);
        panelController = new BeautyPanelController(this);
        panelController.bindAdapter(adapter);
    }

    /**
     * Receives -1 for item taps and level changes and the tab index for tab selections. It does
     * nothing until setOnCommonTouchListener has set a callback.
     */
    private void invokeTouchCallback(int position) {
        Function1<Integer, Object> callback = commonTouchCallback;
        if (callback != null) {
            callback.invoke(position);
        }
    }

    /**
     * Pressing the touch icon disables the effect, and onTouchUp enables it again.
     */
    @Override
    public void onTouchDown(@NotNull View v) {
        BeautyConfigObserver.NOTIFIER.notifyDisable(getContext());
    }

    @Override
    public void onSearchSubmitted(@NonNull View view, String name) {
        // The submitted search text is passed on as the name to save.
        BeautyConfigObserver.NOTIFIER.notifySave(getContext(), name);
    }

    @Override
    public void onTouchUp(@NotNull View v) {
        BeautyConfigObserver.NOTIFIER.notifyEnable(getContext());
    }

    /**
     * The stores are reset to their defaults before the tabs are rebuilt on the current tab, so
     * the reloaded items reflect those defaults.
     */
    @Override
    public void onResetClick(@NotNull View v) {
        BeautyConfigObserver.NOTIFIER.notifyReset(getContext());
        BeautyConfigStores.INSTANCE.setAllSelectedDefault(getContext());
        setCurrentSelectedTab(selectedTab);
    }

    /** Turns the beauty effect back on. */
    public void enableBeauty(@NotNull View v) {
        BeautyConfigObserver.NOTIFIER.notifyEnable(getContext());
    }

    /** Turns the beauty effect off until enableBeauty. */
    public void disableBeauty(@NotNull View v) {
        BeautyConfigObserver.NOTIFIER.notifyDisable(getContext());
    }

    @Override
    public void onBackClick(@NotNull View view) {
        // Forwards to the listener set through setBackClickListener and does nothing while that
        // listener is null.
        BackClickListener backClickListener = this.backClickListener;
        if (backClickListener == null) {
            return;
        }
        backClickListener.onBackClick(view);
    }

    @Override
    public void onHidePanelClick(@NotNull View v) {
        HidePanelListener hidePanelClickListener = this.hidePanelListener;
        if (hidePanelClickListener == null) {
            return;
        }
        hidePanelClickListener.onHidePanelClick(v);
    }

    @Override
    public void onTabUnselected(@NotNull TabLayout.Tab tab) {
        // to do nothing
    }

    /**
     * The remembered tab index, which attach passes to setCurrentSelectedTab.
     */
    private int selectedTab;
    @Nullable
    private HidePanelListener hidePanelListener;
    @Nullable
    private BackClickListener backClickListener;
    @Nullable
    private String pendingName;

    @Nullable
    public final HidePanelListener getHidePanelListener() {
        return hidePanelListener;
    }

    @Nullable
    public final BackClickListener getBackClickListener() {
        return backClickListener;
    }

    public final int getSelectedTab() {
        return selectedTab;
    }

    public final void setHidePanelListener(@Nullable HidePanelListener hidePanelListener) {
        this.hidePanelListener = hidePanelListener;
    }

    public final void setBackClickListener(@Nullable BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * Only stores the index. The tabs are rebuilt on the next attach or by calling
     * setCurrentSelectedTab.
     */
    public final void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void setOnCommonTouchListener(Function1<Integer, Object> commonTouchCallback) {
        this.commonTouchCallback = commonTouchCallback;
    }

    /**
     * A single instance gives static access to the class-level filter JSON, and its private
     * constructor keeps others from creating more.
     */
    public static final class SharedState {
        @NotNull
        public final JSONObject getFilterTab() {
            return BeautySettingLayout.filterTab;
        }

        public final JSONArray getFilterList() {
            return BeautySettingLayout.filterList;
        }

        public final void setFilterList(JSONArray list) {
            BeautySettingLayout.filterList = list;
        }

        private SharedState() {
        }
    }

    @Override
    public void onTabSelected(@NotNull TabLayout.Tab tab) {
        // to do nothing
    }

    /**
     * MODE_PRIMARY and MODE_SECONDARY each hide the back icon through the controller.
     */
    public final void setMode(int mode) {
        if (mode == MODE_PRIMARY) {
            panelController.hideBackIcon();
        } else if (mode == MODE_SECONDARY) {
            panelController.hideBackIconOnly();
        } else {
            panelController.selectDefaultTab();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding first matters, because tab selection inside setCurrentSelectedTab reaches
        // onPanelTabSelected only after bind has set the controller's tab listener.
        panelController.bind(this);
        setCurrentSelectedTab(selectedTab);
    }

    @Override
    public void onDetachedFromWindow() {
        // Listeners are cleared before the superclass detaches.
        panelController.unbind();
        super.onDetachedFromWindow();
    }

    public final void setFragment(@NotNull FragmentActivity activity) {
        this.adapter.setActivity(activity);
    }

    /**
     * Scrolls to the first selected item and sets the level bar to its intensity without
     * notifying. If that item is not a BeautyAdjustObject, the bar goes to 0. For example, with
     * items x, y, z and y selected and adjustable, the list scrolls to 1 and the bar shows y's
     * intensity.
     */
    public final void syncSliderWithSelection() {
        List<? extends BeautyObject> items = this.adapter.getItems();
        BeautyAdjustObject beautyAdjustObject = null;
        int index = 0;
        while (true) {
            if (index < items.size()) {
                if (!items.get(index).isSelected()) {
                    ++index;
                    continue;
                }

                if (items.get(index) instanceof BeautyAdjustObject) {
                    beautyAdjustObject = (BeautyAdjustObject) items.get(index);
                }
                break;
            }

            // Reached only when no item is selected, so the list scrolls to 0 and the bar is set
            // to 0.
            index = 0;
            break;
        }

        panelController.scrollListTo(index);
        float intensity = beautyAdjustObject != null ? (float) beautyAdjustObject.getIntensity() : 0.0f;
        panelController.setIntensity(intensity, false);
    }

    @Override
    public void onLevelChanged(float percent, boolean fromUser, boolean isEnd) {
        invokeTouchCallback(-1);
        // Only changes made by the user act on items. Changes set in code, such as setIntensity
        // with notify false, stop here once the callback has fired.
        if (fromUser) {
            if (this.adapter.getItems() == null) {
                return;
            }

            List items = this.adapter.getItems();
            LinearLayoutManager layoutManager = panelController.getLinearLayoutManager();
            int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
            // With no fully visible row both positions are NO_POSITION (-1), and no item is shown
            // to adjust.
            if (firstVisible == RecyclerView.NO_POSITION) {
                return;
            }
            // IntRange includes both ends, so a first position of 2 and a last of 5 give items 2
            // through 5.
            List<?> visibleItems = CollectionsKt.slice(items, new IntRange(firstVisible, lastVisible));

            // the selected adjustable item among the fully visible ones
            BeautyObject item = null;
            Iterator iterator = visibleItems.iterator();

            while (iterator.hasNext()) {
                BeautyObject it = (BeautyObject) iterator.next();

                if (it instanceof BeautyAdjustObject && it.isSelected()) {
                    item = it;
                    break;
                }
            }

            // Nothing changes unless the selected adjustable item is fully visible.
            if (item == null) {
                return;
            }

            BeautyAdjustObject activeObject = (BeautyAdjustObject) item;

            int position = this.adapter.getItems().indexOf(activeObject);
            if (position != -1) {
                // Rebinds the row so it reflects the new intensity, and the -1 guard skips an item
                // no longer in the list.
                this.adapter.notifyItemChanged(position);
            }

            BeautyManager beautyManager = BeautyManager.INSTANCE;
            Context ctx = this.getContext();
            // The bar reports a percent and the object stores a fraction, so a level of 75 becomes
            // 0.75.
            activeObject.setIntensity(percent / 100.0);
            beautyManager.applyObject(ctx, activeObject);
            // While a drag is in progress each step is only applied. Saving and switching to the
            // custom style wait until the drag ends.
            if (!isEnd) {
                return;
            }

            beautyManager.saveIntensity(ctx, activeObject);
            this.selectCustomStyle();
        }
    }

    /**
     * The same literal is stored as the selected style name and broadcast through notifySave.
     */
    private final void selectCustomStyle() {
        BeautyConfigStores.INSTANCE.setSelectedStyleName(this.getContext(), "自定义");
        BeautyConfigObserver.NOTIFIER.notifySave(this.getContext(), "自定义");
    }

    /**
     * Every tab is rebuilt, and the one at tabPosition is added as selected, which runs
     * selectTabAt and then onPanelTabSelected to load its items. For a position outside 0 to 3, no
     * tab is selected and the items are not reloaded.
     */
    public final void setCurrentSelectedTab(int tabPosition) {

        selectedTab = tabPosition;
        panelController.clearTabs();
        int index = 0;

        for (int count = TAB_TITLES.length; index < count; ++index) {
            panelController.addTab(TAB_TITLES[index], index == tabPosition);
        }

    }

    /**
     * Adjustable items push their stored intensity to the level bar without notifying. The filter
     * check sits inside the adjustable branch, so a filter marks the style custom only when it is
     * also a BeautyAdjustObject.
     */
    public final void applyBeautyObject(BeautyObject item) {
        BeautyManager beautyManager = BeautyManager.INSTANCE;
        Context ctx = this.getContext();
        beautyManager.saveSelection(ctx, item);
        if (item instanceof BeautyAdjustObject) {
            BeautyAdjustObject activeObject = (BeautyAdjustObject) item;

            this.panelController.setIntensity((float) activeObject.getIntensity(), false);
            if (item instanceof BeautyFilterObject) {
                this.selectCustomStyle();
            }
        }
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView view, int state) {
        // to do nothing
    }

    @Override
    public void onPanelTabUnselected(@NotNull int position) {
        // to do nothing
    }

    @Override
    public void onPanelTabSelected(@NotNull int position) {
        // The common callback hears the tab index before the items change. Positions outside 0 to
        // 3 keep the current items, but the list and bar are still synced.
        invokeTouchCallback(position);
        if (position == 0) {
            this.adapter.setItems(BeautyAdapterSource.INSTANCE.getStyleBeautyConfigs());
        } else if (position == 1) {
            this.adapter.setItems(BeautyAdapterSource.INSTANCE.getFaceBeautyConfigsMeiFu(this.getContext()));
        } else if (position == 2) {
            this.adapter.setItems(BeautyAdapterSource.INSTANCE.getFaceBeautyConfigsMeiYan(this.getContext()));
        } else if (position == 3) {
            this.adapter.setItems(BeautyAdapterSource.INSTANCE.getFilterBeautyConfigs(this.getContext()));
        }

        this.syncSliderWithSelection();
    }
}
