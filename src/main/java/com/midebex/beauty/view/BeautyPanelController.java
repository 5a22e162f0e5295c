/*
 * Wires the beauty panel's inflated views to one listener object passed to bind: the tab strip,
 * the horizontal item list, the level bar, the search panel, the icons and a hint card. Clicks,
 * touches and list scroll-state changes are forwarded to that listener. addTab inflates tabs into
 * tabContainer and records them in tabViews, and the current tab index is kept as the container's
 * tag. The shared tab click listener compares that tag with the tapped tab's index to pick a
 * reselect or a deselect-then-select. showHint fades the overlay card in and out with a
 * ValueAnimator, and this class serves as that animator's lifecycle and update listener.
 */
package com.midebex.beauty.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.garreza.ui.widget.BeautyRenderLevelBar;

import java.util.ArrayList;
import java.util.List;

import app.core.BackClickListener;
import app.core.HidePanelListener;
import org.jetbrains.annotations.NotNull;
import com.midebex.pretty.R;
import app.core.ScrollStateListener;
import app.core.SearchListener;
import app.core.TabChangeListener;
import app.core.TouchListener;

/**
 * The class implements both animator listener interfaces so the same object drives the hint card's
 * visibility and alpha.
 */
public final class BeautyPanelController implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    @NotNull
    private final ViewGroup root;
    @NotNull
    private final AppCompatImageView backIcon;
    @NotNull
    private final AppCompatImageView toggleIcon;
    @NotNull
    private final AppCompatImageView hideIcon;
    @NotNull
    private final AppCompatImageView touchIcon;
    /**
     * Receives the layout as its level observer in bind, and its value is set programmatically
     * through setIntensity.
     */
    @NotNull
    private final BeautyRenderLevelBar levelBar;
    /**
     * A single instance is reused for every smoothScrollTo call, and the constructor makes it snap
     * the target item to the start.
     */
    @NotNull
    private final LinearSmoothScroller smoothScroller;
    @NotNull
    private final LinearLayout tabContainer;
    @NotNull
    private final AppCompatTextView searchButton;
    @NotNull
    private final RecyclerView beautyRecycler;
    /**
     * The hint text goes into its first child, and the card is visible only while a hint animation
     * is running.
     */
    @NotNull
    private final CardView overlayCard;
    @NotNull
    private final View searchPanel;
    @NotNull
    private final View resetButton;
    @NotNull
    private final View cancelSearchButton;
    @NotNull
    private final View searchSubmitButton;
    @NotNull
    private final EditText searchInput;
    @Nullable
    private TouchListener touchListener;

    @Nullable
    private HidePanelListener hidePanelListener;

    @Nullable
    private BackClickListener backClickListener;

    @Nullable
    private TabChangeListener tabListener;
    @Nullable
    private SearchListener searchListener;

    /**
     * Holds the most recent hint animation so the next showHint can cancel it.
     */
    @Nullable
    private ValueAnimator hintAnimator;

    @Nullable
    private ScrollStateListener scrollListener;

    /**
     * Kept in step with tabContainer's children, so an index here is the tab position used by
     * selectTabAt, deselectTabAt and the tag; clearTabs empties both together.
     */
    private final List<View> tabViews = new ArrayList();

    /**
     * Only scroll-state changes are forwarded. The listener field is read on each event, so after
     * unbind sets it to null, events are dropped.
     */
    @NotNull
    private final RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
            ScrollStateListener listener = BeautyPanelController.this.scrollListener;
            if (listener != null) {
                listener.onScrollStateChanged(recyclerView, newState);
            }
        }
    };

    /**
     * These private handlers are the targets of the lambdas set in bind, and each delegates to a
     * static helper that takes the controller explicitly.
     */
    private final void onHideClick(View view) {
        dispatchHidePanel(this, view);
    }

    private final boolean onTouch(View view, MotionEvent event) {
        return dispatchTouch(this, view, event);
    }

    /**
     * The query is read before the input is cleared, because clearing first would submit empty
     * text. The panel closes whether or not a listener is set.
     */
    private final void onSearchSubmit(View view) {
        SearchListener listener = this.searchListener;
        if (listener != null) {
            String query = this.searchInput.getText().toString();
            listener.onSearchSubmitted(view, query);
        }

        this.searchPanel.setVisibility(View.GONE);
        this.searchInput.setText("");
    }

    private final void onCancelSearchClick(View view) {
        hideSearchPanel(this, view);
    }

    private final void onResetClick(View view) {
        resetAndHideSearch(this, view);
    }

    private final void onSearchEntryClick(View view) {
        showSearchPanel(this, view);
    }

    private final void onToggleClick(View view) {
        toggleStyle(this, view);
    }

    private final void onBackClick(View view) {
        notifyBackClick(this, view);
    }

    public final void onSelectionChanged(int position) {
    }

    /**
     * One layout instance implements every listener interface, so the same object is stored in
     * each field and registered on the level bar. The layout calls this on attach and calls unbind
     * on detach.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bind(@NotNull BeautySettingLayout listener) {
        this.tabListener = listener;
        this.beautyRecycler.addOnScrollListener(this.recyclerScrollListener);
        this.scrollListener = listener;
        this.searchListener = listener;
        this.searchButton.setOnClickListener((view) -> onSearchEntryClick(view));
        this.resetButton.setOnClickListener((view) -> onResetClick(view));
        this.cancelSearchButton.setOnClickListener((view) -> onCancelSearchClick(view));
        this.searchSubmitButton.setOnClickListener((view) -> onSearchSubmit(view));
        this.backClickListener = listener;
        this.backIcon.setOnClickListener((view) -> onBackClick(view));
        this.toggleIcon.setOnClickListener((view) -> onToggleClick(view));
        this.hidePanelListener = listener;
        this.hideIcon.setOnClickListener((view) -> onHideClick(view));
        this.levelBar.setLevelObserver(listener);
        this.touchListener = listener;
        this.touchIcon.setOnTouchListener((view, event) -> onTouch(view, event));
    }

    /**
     * The card appears when the fade starts. Both end and cancel hide it, so a cancelled hint does
     * not stay on screen.
     */
    @Override
    public void onAnimationStart(@Nullable Animator animator) {
        overlayCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animator) {
        overlayCard.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animator) {
        overlayCard.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animator) {

    }

    /**
     * The animator is built with ofFloat, so the value is a float that has already passed through
     * the path interpolator, and it is used directly as the card's alpha.
     */
    @Override
    public void onAnimationUpdate(@NotNull ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        float alpha = (float) animatedValue;
        overlayCard.setAlpha(alpha);
    }

    /**
     * One listener is shared by all tabs, and the tapped position comes from indexOf in tabViews.
     * It expects the container tag to already hold the current index, as set by selectTabAt. For
     * example, with the tag at 1 and a tap on the third tab, indexOf gives 2, so tab 1 is
     * deselected and tab 2 selected.
     */
    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            int currentTabPos = (Integer) tabContainer.getTag();
            int tappedPos = tabViews.indexOf(view);
            if (currentTabPos == tappedPos) {
                reselectTab(currentTabPos);
            } else {
                deselectTabAt(currentTabPos);
                selectTabAt(tappedPos);
            }
        }
    };


    /**
     * Only rewrites the tag, so tapping the current tab changes no styling and sends no listener
     * call.
     */
    public void reselectTab(@Nullable int tabPosition) {
        this.tabContainer.setTag(tabPosition);
    }

    /**
     * The tag is set first so later clicks compare against this tab. The tab is then styled and
     * marked, the list goes back to its start, and the listener is told last so it can load that
     * tab's items. tabPosition must index an existing tabViews entry, or get throws.
     */
    public void selectTabAt(@Nullable int tabPosition) {
        tabContainer.setTag(tabPosition);
        // INVISIBLE hides the level bar but keeps its layout space, so the panel does not change
        // height between tab 0 and the others.
        if (tabPosition != 0) {
            levelBar.setVisibility(View.VISIBLE);
        } else {
            levelBar.setVisibility(View.INVISIBLE);
        }

        View selectedTab = tabViews.get(tabPosition);
        AppCompatTextView labelView;
        if (selectedTab != null) {
            labelView = selectedTab.findViewById(R.id.tabName);
            if (labelView != null) {
                // A null family means the default one. Selected tabs use 15sp and unselected tabs
                // 13sp.
                labelView.setTypeface(null, Typeface.BOLD);
                labelView.setTextSize(15.0F);
            }
        }

        View selectedIndicator = null;
        if (selectedTab != null) {
            selectedIndicator = selectedTab.findViewById(R.id.pointView);
        }
        if (selectedIndicator != null) {
            selectedIndicator.setVisibility(View.VISIBLE);
        }

        // The layout's tab handler later calls syncSliderWithSelection, which scrolls to the
        // selected item, so this only resets the starting point.
        beautyRecycler.scrollToPosition(0);
        TabChangeListener listener = tabListener;
        if (listener != null) {
            listener.onPanelTabSelected(tabPosition);
        }
    }

    /**
     * Reverses selectTabAt's styling but leaves the tag alone. The caller, the tab click listener,
     * sets the new tag through selectTabAt right after.
     */
    public void deselectTabAt(@Nullable int tabPosition) {
        View deselectedTab = this.tabViews.get(tabPosition);
        AppCompatTextView labelView;
        if (deselectedTab != null) {
            labelView = deselectedTab.findViewById(R.id.tabName);
            if (labelView != null) {
                labelView.setTypeface(null, Typeface.NORMAL);
                labelView.setTextSize(13.0F);
            }
        }

        View indicator = null;
        if (deselectedTab != null) {
            indicator = deselectedTab.findViewById(R.id.pointView);
        }
        if (indicator != null) {
            indicator.setVisibility(View.GONE);
        }

        TabChangeListener listener = tabListener;
        if (listener != null) {
            listener.onPanelTabUnselected(tabPosition);
        }

    }

    /**
     * The container tag is not reset here and keeps the old index until the next selectTabAt.
     */
    public final void clearTabs() {
        tabContainer.removeAllViews();
        tabViews.clear();
    }

    public final void scrollListTo(int position) {
        beautyRecycler.scrollToPosition(position);
    }

    /**
     * The notify flag goes straight to the level bar, and every caller in this document passes
     * false.
     */
    public final void setIntensity(float progress, boolean notify) {
        levelBar.setLevelAnimated(progress, notify);
    }

    @NotNull
    public final BeautyConfigAdapter bindAdapter(@NotNull BeautyConfigAdapter adapter) {
        beautyRecycler.setAdapter(adapter);
        ((SimpleItemAnimator) beautyRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        return adapter;
    }

    public final void hideBackIcon() {
        backIcon.setVisibility(View.GONE);
    }

    public final void hideBackIconOnly() {
        backIcon.setVisibility(View.GONE);
    }

    public final void selectDefaultTab() {
        onSelectionChanged(2);
    }

    /**
     * Negative positions such as a -1 from a failed indexOf are ignored. With no layout manager
     * nothing scrolls, although the scroller's target has already been updated.
     */
    public final void smoothScrollTo(int position) {
        if (position < 0) {
            return;
        } else {
            this.smoothScroller.setTargetPosition(position);
            RecyclerView.LayoutManager layoutManager = this.beautyRecycler.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            layoutManager.startSmoothScroll(this.smoothScroller);
            return;
        }
    }

    /**
     * The card's first child must be an AppCompatTextView. The fade runs for 2000 ms.
     */
    public final void showHint(@NotNull String hintText) {
        ((AppCompatTextView) this.overlayCard.getChildAt(0)).setText(hintText);
        // A hint still showing ends first, so its end callback cannot hide the new one.
        if (this.hintAnimator != null) {
            this.hintAnimator.cancel();
        }
        // The three keyframes take alpha from 0 up to 1 and back to 0, with 1 reached at
        // interpolated fraction 0.5.
        this.hintAnimator = ValueAnimator.ofFloat(0.0F, 1.0F, 0.0F);
        hintAnimator.setDuration(2000L);
        // The path holds the interpolated fraction at 0.5 from time 0.1 to 0.9. Over 2000 ms the
        // card fades in during the first 200 ms, stays fully opaque for 1600 ms, and fades out in
        // the last 200 ms. At time 0.05 the fraction is 0.25, which gives alpha 0.5.
        Path path = new Path();
        path.moveTo(0.0F, 0.0F);
        path.lineTo(0.1F, 0.5F);
        path.lineTo(0.9F, 0.5F);
        path.lineTo(1.0F, 1.0F);

        this.hintAnimator.setInterpolator(new PathInterpolator(path));
        // A new animator is built on each call, so listeners are added only once per animator.
        this.hintAnimator.addListener(this);
        this.hintAnimator.addUpdateListener(this);
        this.hintAnimator.start();
    }

    /**
     * Clears the view listeners and nulls the listener fields, so any later dispatch through the
     * static helpers finds null and does nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void unbind() {
        this.touchListener = null;
        this.touchIcon.setOnTouchListener(null);
        this.levelBar.setLevelObserver(null);
        this.hideIcon.setOnClickListener(null);
        this.hidePanelListener = null;
        this.toggleIcon.setOnClickListener(null);
        this.backIcon.setOnClickListener(null);
        this.backClickListener = null;
        this.resetButton.setOnClickListener(null);
        this.cancelSearchButton.setOnClickListener(null);
        this.searchButton.setOnClickListener(null);
        this.searchListener = null;
        this.scrollListener = null;
        this.beautyRecycler.removeOnScrollListener(this.recyclerScrollListener);
        this.tabListener = null;
    }


    /**
     * Inflating with the root as parent but attachToRoot set to false lets the inflater resolve
     * layout attributes without attaching the view. The indicator is set directly, and the
     * selected case is restyled by selectTabAt.
     */
    public final void addTab(@NotNull String tabName, boolean isSelected) {
        View tabItemView = LayoutInflater.from(this.root.getContext()).inflate(R.layout.item_beauty_tab, this.root, false);
        AppCompatTextView titleTextView = tabItemView.findViewById(R.id.tabName);
        titleTextView.setText(tabName);
        View selectedIndicator = tabItemView.findViewById(R.id.pointView);
        selectedIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Zero width with weight 1 splits the container width equally, so with four tabs each one
        // takes a quarter.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1.0F;
        this.tabContainer.addView(tabItemView, params);
        tabItemView.setOnClickListener(tabClickListener);
        this.tabViews.add(tabItemView);
        if (isSelected) {
            // The new tab's index is size minus one after the add. Selecting it notifies the tab
            // listener at once, which is how a tab rebuild loads that tab's items.
            selectTabAt(this.tabViews.size() - 1);
        }
    }

    public static void showSearchPanel(BeautyPanelController controller, View view) {
        controller.searchPanel.setVisibility(View.VISIBLE);
    }

    /**
     * The listener handles the reset before the panel is hidden.
     */
    public static void resetAndHideSearch(BeautyPanelController controller, View view) {
        SearchListener listener = controller.searchListener;
        if (listener != null) {
            listener.onResetClick(view);
        }

        controller.searchPanel.setVisibility(View.GONE);
    }

    public static void hideSearchPanel(BeautyPanelController controller, View view) {
        controller.searchPanel.setVisibility(View.GONE);
    }

    public static void notifyBackClick(BeautyPanelController controller, View view) {
        BackClickListener listener = controller.backClickListener;
        if (listener == null) {
            return;
        }
        listener.onBackClick(view);
    }

    /**
     * Flips the icon's tag between "on" and "off" and leaves any other value unchanged. Only the
     * tag changes, and no listener is told. The tag must be non-null because equals is called on
     * it.
     */
    public static void toggleStyle(BeautyPanelController controller, View view) {
        Object tag = controller.toggleIcon.getTag();
        if (tag.equals("on")) {
            controller.toggleIcon.setTag("off");
        } else if (tag.equals("off")) {
            controller.toggleIcon.setTag("on");
        }
    }

    public static void dispatchHidePanel(BeautyPanelController controller, View view) {
        HidePanelListener listener = controller.hidePanelListener;
        if (listener == null) {
            return;
        }
        listener.onHidePanelClick(view);
    }

    public static boolean dispatchTouch(BeautyPanelController controller, View view, MotionEvent event) {
        // Only down and up are forwarded. Returning true for every event keeps the gesture coming
        // to this view, so the up event arrives.
        Integer action = event == null ? null : event.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            TouchListener listener = controller.touchListener;
            if (listener != null) {
                listener.onTouchDown(view);
            }
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            TouchListener listener = controller.touchListener;
            if (listener != null) {
                listener.onTouchUp(view);
            }
        }
        return true;
    }

    @NotNull
    public final LinearLayoutManager getLinearLayoutManager() {
        // The cast holds because the constructor installs a LinearLayoutManager on this recycler.
        return (LinearLayoutManager) this.beautyRecycler.getLayoutManager();
    }

    /**
     * The root must already contain the inflated panel layout, since every child is looked up by
     * id here. The item list is laid out horizontally and not reversed.
     */
    public BeautyPanelController(@NotNull ViewGroup root) {
        this.root = root;
        backIcon = root.findViewById(R.id.backImg);
        toggleIcon = root.findViewById(R.id.toggleImg);
        hideIcon = root.findViewById(R.id.hideImg);
        touchIcon = root.findViewById(R.id.seekbar);
        levelBar = root.findViewById(R.id.beauty_level);
        Context context = root.getContext();
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int getHorizontalSnapPreference() {
                // The target item lines up with the list's start.
                return SNAP_TO_START;
            }
        };
        tabContainer = root.findViewById(R.id.tabContainer);
        searchButton = root.findViewById(R.id.searchTv);
        beautyRecycler = root.findViewById(R.id.rvBeauty);
        beautyRecycler.setLayoutManager(new LinearLayoutManager(beautyRecycler.getContext(), RecyclerView.HORIZONTAL, false));
        overlayCard = root.findViewById(R.id.contentView);
        searchPanel = root.findViewById(R.id.searchPanel);
        resetButton = root.findViewById(R.id.tvReset);
        cancelSearchButton = root.findViewById(R.id.btnSearchCancel);
        searchSubmitButton = root.findViewById(R.id.btnSearchSubmit);
        searchInput = root.findViewById(R.id.etSearch);
    }
}
