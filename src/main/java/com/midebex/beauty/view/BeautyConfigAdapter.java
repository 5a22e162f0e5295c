/*
 * Binds a list of BeautyObject items to rows inflated from item_beauty_config. Face items get an
 * icon that depends on their selected state, plus name text. Filters, styles, makeup, stickers and
 * custom items get an icon, a check mark and a label. A click on a row goes through
 * ItemClickListener to selectItem, which clears the previous selection for most types, marks the
 * clicked item selected, rebinds the affected rows and passes the object to the callback.
 * onCreateViewHolder, and selectItem for custom filters, also refresh BeautyManager's path maps by
 * parsing bundles from CommonDatasRepository as JSON.
 */
package com.midebex.beauty.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.bumptech.glide.Glide;
import com.garreza.BeautyManager;
import com.midebex.beauty.data.BeautyAdjustObject;
import com.midebex.beauty.data.BeautyBlusherObject;
import com.midebex.beauty.data.BeautyCustomFilterObject;
import com.midebex.beauty.data.BeautyCustomObject;
import com.midebex.beauty.data.BeautyEyebrowObject;
import com.midebex.beauty.data.BeautyEyeshadowObject;
import com.midebex.beauty.data.BeautyFaceObject;
import com.midebex.beauty.data.BeautyFilterObject;
import com.midebex.beauty.data.BeautyFoundationObject;
import com.midebex.beauty.data.BeautyLipObject;
import com.midebex.beauty.data.BeautyMakeupObject;
import com.midebex.beauty.data.BeautyObject;
import com.midebex.beauty.data.BeautyStickerObject;
import com.midebex.beauty.data.BeautyStyleObject;
import com.midebex.beauty.data.CommonDatasRepository;
import com.midebex.beauty.data.preset.BeautyPreset;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import com.midebex.pretty.R;

import kotlin.NoWhenBranchMatchedException;

public final class BeautyConfigAdapter extends RecyclerView.Adapter<BeautyConfigAdapter.ItemViewHolder> {
    @NotNull
    private final Function1<BeautyObject, Object> callback;
    @NotNull
    private final Context context;
    @Nullable
    private FragmentActivity activity;
    @NotNull
    private final LayoutInflater inflater;
    @Nullable
    private List<? extends BeautyObject> items;
    @NotNull
    private final Resources resources;

    // true when the intensity differs from the preset value for this kind of item
    private boolean isAtPresetValue(BeautyAdjustObject beautyAdjustObject) {
        // && binds tighter than ||, so each instanceof test is paired with its own name check.
        // Either kind of filter named "无滤镜" returns false before any preset lookup.
        if (beautyAdjustObject instanceof BeautyFilterObject && beautyAdjustObject.getName().equals("无滤镜")
                || beautyAdjustObject instanceof BeautyCustomFilterObject && beautyAdjustObject.getName().equals("无滤镜")) {
            return false;
        }
        double intensity = beautyAdjustObject.getIntensity();
        double preset;
        if (beautyAdjustObject instanceof BeautyFaceObject) {
            preset = BeautyPreset.Default.INSTANCE.face(beautyAdjustObject.getName());
        } else if (beautyAdjustObject instanceof BeautyFilterObject) {
            preset = BeautyPreset.Suggest.INSTANCE.filter(beautyAdjustObject.getName());
        } else if (beautyAdjustObject instanceof BeautyFoundationObject) {
            preset = BeautyPreset.Default.INSTANCE.foundation();
        } else if (beautyAdjustObject instanceof BeautyLipObject) {
            preset = BeautyPreset.Default.INSTANCE.lip();
        } else if (beautyAdjustObject instanceof BeautyBlusherObject) {
            preset = BeautyPreset.Default.INSTANCE.blusher();
        } else if (beautyAdjustObject instanceof BeautyEyebrowObject) {
            preset = BeautyPreset.Default.INSTANCE.eyebrow();
        } else if (beautyAdjustObject instanceof BeautyEyeshadowObject) {
            preset = BeautyPreset.Default.INSTANCE.eyeshadow();
        } else if (beautyAdjustObject instanceof BeautyStickerObject) {
            // Stickers compare against cos 45°, about 0.7071. Because the comparison is exact,
            // only that exact double counts as equal.
            preset = Math.cos(Math.toRadians(45.0));
        } else if (beautyAdjustObject instanceof BeautyCustomFilterObject) {
            preset = BeautyPreset.Suggest.INSTANCE.filter(beautyAdjustObject.getName());
        } else {
            // Any subtype not listed above throws instead of returning a result.
            throw new NoWhenBranchMatchedException();
        }
        return intensity != preset;
    }

    public final void setActivity(@NotNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * activity stays null until setActivity is called. Resources and the inflater are taken once
     * from the given context.
     */
    public BeautyConfigAdapter(@NotNull Context context, @NotNull Function1<BeautyObject, Object> resultCallback) {
        this.context = context;
        this.callback = resultCallback;
        this.resources = context.getResources();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Captures the object and adapter position at bind time. Every rebind installs a new listener,
     * so the captured position matches the list the row was last bound from.
     */
    public final class ItemClickListener implements View.OnClickListener {
        private final int position;
        public final BeautyConfigAdapter adapter;
        @NotNull
        private final BeautyObject object;

        public ItemClickListener(@NotNull BeautyConfigAdapter adapter, BeautyObject beautyObject, int position) {
            this.adapter = adapter;
            this.object = beautyObject;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(@Nullable View v) {
            this.adapter.selectItem(this.object, this.position);
        }
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final List<? extends BeautyObject> getItems() {
        return this.items;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(@Nullable List<? extends BeautyObject> list) {
        // A full rebind replaces every row's listener, so no listener keeps a position from the
        // old list.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setItems is called.
        List<? extends BeautyObject> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull ItemViewHolder itemViewHolder, int position) {
        {
            List<? extends BeautyObject> list = this.items;
            if (list == null) {
                return;
            }
            BeautyObject beautyObject = list.get(position);
            // These six types use the icon-and-label layout, and face items use the icon-and-name
            // layout. Any other type, such as BeautyLipObject, changes no views here and keeps
            // whatever visibilities the recycled row last had.
            if (beautyObject instanceof BeautyFilterObject || beautyObject instanceof BeautyStyleObject || beautyObject instanceof BeautyMakeupObject || beautyObject instanceof BeautyStickerObject || beautyObject instanceof BeautyCustomFilterObject || beautyObject instanceof BeautyCustomObject){
                itemViewHolder.getFaceIcon().setVisibility(View.GONE);
                itemViewHolder.getNameText().setVisibility(View.GONE);
                itemViewHolder.getFilterIcon().setVisibility(View.VISIBLE);
                itemViewHolder.getCheckIcon().setVisibility(beautyObject.isSelected() ? View.VISIBLE : View.GONE);
                // getIdentifier looks up the icon name at run time and returns 0 when no drawable
                // has that name.
                int iconId = this.resources.getIdentifier(beautyObject.getIcon(), "drawable", getContext().getPackageName());
                Glide.with(getContext()).load(iconId).into(itemViewHolder.getFilterIcon());
                itemViewHolder.labelText.setVisibility(View.VISIBLE);
                itemViewHolder.labelText.setText(beautyObject.getName());
            } else if (beautyObject instanceof BeautyFaceObject) {
                itemViewHolder.getFilterIcon().setVisibility(View.GONE);
                itemViewHolder.getCheckIcon().setVisibility(View.GONE);
                itemViewHolder.getFaceIcon().setVisibility(View.VISIBLE);
                itemViewHolder.getNameText().setVisibility(View.VISIBLE);
                itemViewHolder.labelText.setVisibility(View.GONE);
                itemViewHolder.getNameText().setText(beautyObject.getName());
                itemViewHolder.getNameText().setSelected(beautyObject.isSelected());
                // For an icon named x, a selected face loads x_selected and an unselected one
                // loads x_normal, so a change in selection needs a rebind to swap the icon.
                int iconId = this.resources.getIdentifier(beautyObject.getIcon() + (beautyObject.isSelected()?"_selected":"_normal"), "drawable", getContext().getPackageName());
                Glide.with(getContext()).load(iconId).into(itemViewHolder.getFaceIcon());
            }
            // This step runs for every item type. Items with an empty name get no click listener.
            if (!beautyObject.getName().equals("")) itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, beautyObject, position));
            else itemViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // Both path maps are parsed again each time a holder is created. Any exception is
        // swallowed so that the holder is still returned. If the filter parse throws, the sticker
        // parse is skipped.
        try {
            BeautyManager.INSTANCE.setFilterPaths((HashMap<String, String>) JSON.parseObject(CommonDatasRepository.getFilterBundle().toString(), (java.lang.reflect.Type) HashMap.class, new Feature[0]));
            // Sticker paths are refreshed only here; selectItem refreshes only filter paths.
            BeautyManager.INSTANCE.setStickerPaths((HashMap<String, String>) JSON.parseObject(CommonDatasRepository.getStickersBundle().toString(), (java.lang.reflect.Type) HashMap.class, new Feature[0]));
        }catch (Exception e){}
        return new ItemViewHolder(this.inflater.inflate(R.layout.item_beauty_config, viewGroup, false));
    }

    public final void selectItem(@NotNull BeautyObject beautyObject, int position) {
        int indexOfFirst;
        // Clearing the old selection applies only to these ten types. BeautyMakeupObject and
        // BeautyCustomObject items are marked selected without unmarking another item.
        if ((beautyObject instanceof BeautyFoundationObject) || (beautyObject instanceof BeautyLipObject) || (beautyObject instanceof BeautyBlusherObject) || (beautyObject instanceof BeautyEyebrowObject) || (beautyObject instanceof BeautyEyeshadowObject) || (beautyObject instanceof BeautyStickerObject) || (beautyObject instanceof BeautyCustomFilterObject) || (beautyObject instanceof BeautyFaceObject) || (beautyObject instanceof BeautyFilterObject) || (beautyObject instanceof BeautyStyleObject)) {
            {
                // A linear scan for the first selected item. A null list, or a list with no
                // selected item, yields -1, which skips the clear.
                int index = 0;
                while (true) {
                    if (index < (this.items == null ? 0 : this.items.size())) {
                        if (this.items.get(index).isSelected()) {
                            indexOfFirst = index;
                            break;
                        }
                        index++;
                    } else {
                        indexOfFirst = -1;
                        break;
                    }
                }
            }
            if (indexOfFirst != -1) {
                // Only the first selected item is cleared. Clicking the already selected item
                // clears it here and marks it again below, so its row is notified twice.
                this.items.get(indexOfFirst).setSelected(false);
                notifyItemChanged(indexOfFirst);
            }
        }
        if (beautyObject instanceof BeautyCustomFilterObject){
            try {
                // The exception is printed and not rethrown, so the selection and callback below
                // still run with the previous paths.
                BeautyManager.INSTANCE.setFilterPaths((HashMap<String, String>) JSON.parseObject(CommonDatasRepository.getFilterBundle(), (Type) HashMap.class, new Feature[0]));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // Every item, a custom filter too, is marked selected, its row is rebound, and it is
        // passed to the callback, which loads a custom filter's bundle by name from the paths
        // refreshed above ("无滤镜" needs none).
        beautyObject.setSelected(true);
        notifyItemChanged(position);
        // The callback runs after the selection state and row updates have been made, and its
        // return value is ignored.
        this.callback.invoke(beautyObject);

    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private AppCompatImageView badge;
        @NotNull
        private View container;
        @NotNull
        private AppCompatImageView filterIcon;
        @NotNull
        private AppCompatImageView checkIcon;
        @NotNull
        private AppCompatImageView faceIcon;
        @NotNull
        private AppCompatTextView labelText;
        @NotNull
        private AppCompatTextView nameText;
        @NotNull
        private View overlay;

        /**
         * Each child view is looked up once here, so every later bind of this row reuses the same
         * references.
         */
        public ItemViewHolder(@NonNull View view) {
            super(view);
            this.container = view.findViewById(R.id.container);
            this.filterIcon = view.findViewById(R.id.filter_icon);
            this.checkIcon = view.findViewById(R.id.check_icon);
            this.faceIcon = view.findViewById(R.id.face_icon);
            this.nameText = view.findViewById(R.id.name_text);
            this.labelText = view.findViewById(R.id.label_text);
            this.overlay = view.findViewById(R.id.overlay);
            this.badge = view.findViewById(R.id.badge);
        }

        @NotNull
        public AppCompatImageView getFaceIcon() {
            return this.faceIcon;
        }

        @NotNull
        public final AppCompatImageView getCheckIcon() {
            return this.checkIcon;
        }

        @NotNull
        public final View getOverlay() {
            return this.overlay;
        }

        @NotNull
        public final AppCompatImageView getFilterIcon() {
            return this.filterIcon;
        }

        @NotNull
        public final AppCompatImageView getBadge() {
            return this.badge;
        }

        @NotNull
        public final View getContainer() {
            return this.container;
        }

        @NotNull
        public final AppCompatTextView getNameText() {
            return this.nameText;
        }
    }
}
