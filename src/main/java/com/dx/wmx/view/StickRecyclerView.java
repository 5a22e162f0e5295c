/*
 * Shows sticker categories as tabs above a horizontal list that holds the stickers of the selected
 * category. setData first fills each sticker's local path on an IO thread from a stored
 * url-to-path map, then builds the tabs and selects the first one. Tapping a sticker with a local
 * path hands that path to the callback. Otherwise the full image is downloaded with Glide, and its
 * file path is stored on the item, saved to the map on a single background thread and then handed
 * to the callback. The callback is set with setStickCallback; if it is null, results are dropped.
 */
package com.dx.wmx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dx.wmx.data.bean.StickInfo;
import com.dx.wmx.databinding.ItemBeautyStickBinding;
import com.dx.wmx.databinding.LayoutStickRecyclerBinding;
import com.dx.wmx.tool.virtual.PermissionCallback;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.core.AgreementStore;
import com.blankj.utilcode.util.ScreenUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 贴纸列表
 */
public class StickRecyclerView extends LinearLayout {

    private LayoutStickRecyclerBinding binding;
    private StickAdapter adapter;
    private PermissionCallback<String> callback;
    /**
     * Holds the list passed to setData and is assigned only in that call's onSuccess. Until then,
     * selectTab does nothing.
     */
    private List<StickInfo> stickList;

    public StickRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public StickRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this view as the parent, so the returned root is this view and the binding
        // is attached to it.
        View root = inflate(context, com.midebex.pretty.R.layout.layout_stick_recycler, this);
        binding = LayoutStickRecyclerBinding.bind(root);
        initView(context);
    }

    private void initView(Context context) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new StickAdapter();
        binding.recyclerView.setAdapter(adapter);
        // With the tab indicator removed, the selected tab is shown only by its text colour.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        binding.tabLayout.setSelectedTabIndicator(null);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void addTabs(List<StickInfo> infos) {
        for (int i = 0; i < infos.size(); i++) {
            StickInfo stickInfo = infos.get(i);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // ColorStateList takes the first state that matches, so the selected state has to come
            // before the empty catch-all state.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected}, // 选中状态
                    new int[0] // 未选中状态
            };
            TextView tv = new TextView(getContext());
            // Each tab label is a quarter of the app's screen width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getAppScreenWidth() / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setText(stickInfo.nameCn);
            int[] colors = new int[]{
                    0xff33d6dc, // 选中状态颜色
                    0xff545b5b  // 未选中状态颜色
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(colorStateList);
            tv.setGravity(Gravity.CENTER);
            tab.setCustomView(tv);
            binding.tabLayout.addTab(tab);
        }

        // TabLayout selects the first tab it is given before this listener is attached, so that
        // first selection fires no event. This is why setData calls selectTab(0) itself.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void setStickCallback(PermissionCallback<String> callback) {
        this.callback = callback;
    }

    /**
     * The item is read from this view's own adapter; clickedAdapter is not used. TextUtils.isEmpty
     * treats a null path and an empty one alike, and both start a download.
     */
    private void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        StickInfo.Child data = adapter.getData().get(position);
        if (TextUtils.isEmpty(data.localCachePath)) {
            loadBigPic(adapter.getData().get(position), path -> {
                onLocalCacheReady(data, path);
            });
        } else {
            if (callback != null) {
                callback.onResult(data.localCachePath);
            }
        }
    }

    /**
     * The path is set before notifyItemChanged so the rebind hides the download icon, and before
     * saveLocalCache, which reads item.localCachePath. The tab may have changed meanwhile, so the
     * item is the tapped one and its row is refreshed only while it is in the list.
     */
    private void onLocalCacheReady(StickInfo.Child data, String path) {
        // The position is looked up before the path changes; it is -1 once another tab has
        // replaced the list.
        int position = adapter.getItemPosition(data);
        data.localCachePath = path;
        if (position >= 0) adapter.notifyItemChanged(position);
        saveLocalCache(data);
        if (callback != null) {
            callback.onResult(path);
        }
    }

    /**
     * Glide下载原图
     *
     * @param child    item
     * @param callback 下载成功回调
     */
    private void loadBigPic(StickInfo.Child child, PermissionCallback<String> callback) {
        // downloadOnly returns a File in Glide's disk cache, and its absolute path becomes the
        // sticker's local path. submit runs the request asynchronously without a view target.
        Glide.with(getContext())
                .downloadOnly()
                .load(child.bigPicUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        ToastUtils.showShort("下载成功");
                        String absolutePath = resource.getAbsolutePath();
                        if (callback != null) {
                            // the download ends on a loader thread; the list is updated on the UI thread
                            post(() -> callback.onResult(absolutePath));
                        }
                        // Returning false lets Glide carry on with its normal handling of the
                        // result.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // On failure the callback is never called, so the item keeps an empty path
                        // and the next tap tries again.
                        ToastUtils.showShort("下载失败");
                        return false;
                    }
                })
                .submit();
    }

    private void selectTab(int index) {
        // Returns early for a missing or empty list and for an index past its end.
        if (stickList == null || stickList.size() < 1) return;
        if (index >= stickList.size()) return;
        for (int i = 0; i < stickList.size(); i++) {
            StickInfo info = stickList.get(i);
            if (index == i) {
                info.check = true;
                // Replaces the adapter's data with the children of the chosen category; the other
                // categories only have check cleared.
                adapter.setList(info.children);
                adapter.notifyDataSetChanged();
                continue;
            }
            info.check = false;
        }
    }

    /**
     * 贴纸缓存 url -> localPath
     *
     * @param item
     */
    private void saveLocalCache(final StickInfo.Child item) {
        // Runs on a single-thread executor, so successive read-modify-write updates of the stored
        // map happen one at a time, in the order they were submitted.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Map<String, String> map = AgreementStore.getStickCache();
                // Keyed by the full image url, the same key setData looks up.
                map.put(item.bigPicUrl, item.localCachePath);
                AgreementStore.saveStickCache(map);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * 查询本地缓存(Url->Path)
     *
     * @param stickInfos
     */
    public void setData(final List<StickInfo> stickInfos) {

        // Fills localCachePath from the stored url -> path map. Entries whose file no longer exists
        // are removed, and the map is written back only if something was removed. Children with no
        // entry keep their current localCachePath.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<StickInfo>>() {
            @Override
            public List<StickInfo> doInBackground() throws Throwable {
                Map<String, String> map = AgreementStore.getStickCache();
                boolean needSave = false;
                for (StickInfo stickInfo : stickInfos) {
                    List<StickInfo.Child> children = stickInfo.children;
                    for (StickInfo.Child child : children) {
                        if (map.containsKey(child.bigPicUrl)) {
                            String cachePath = map.get(child.bigPicUrl);
                            if (FileUtils.isFileExists(cachePath)) {
                                child.localCachePath = cachePath;
                            } else {
                                needSave = true;
                                map.remove(child.bigPicUrl);
                            }
                        }
                    }
                }
                if (needSave) {
                    AgreementStore.saveStickCache(map);
                }
                return stickInfos;
            }

            @Override
            public void onSuccess(List<StickInfo> result) {
                // onSuccess of a SimpleTask is delivered on the main thread, so the tabs and the
                // list are built there. The paths were already filled in during doInBackground.
                stickList = stickInfos;
                addTabs(stickInfos);
                selectTab(0);
            }
        });
    }


    public static class StickAdapter extends BaseQuickAdapter<StickInfo.Child, BaseDataBindingHolder<ItemBeautyStickBinding>> {

        public StickAdapter() {
            super(com.midebex.pretty.R.layout.item_beauty_stick);
        }

        @Override
        protected void convert(@NotNull BaseDataBindingHolder<ItemBeautyStickBinding> holder, StickInfo.Child data) {
            ItemBeautyStickBinding binding = holder.getDataBinding();
            // Without a data binding there is nothing to fill, so the row stays as inflated.
            if (binding == null) return;

            Glide.with(getContext())
                    .load(data.smallPicUrl)
                    .into(binding.stickImage);

            // The download icon shows until a sticker has a local path; onLocalCacheReady
            // refreshes the row so it disappears.
            binding.downloadIcon.setVisibility(TextUtils.isEmpty(data.localCachePath) ? View.VISIBLE : View.GONE);
        }
    }
}
