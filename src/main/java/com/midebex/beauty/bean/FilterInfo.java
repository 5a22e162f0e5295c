/*
 * Groups a list of filter items with the index of the selected one, and can travel through a
 * Parcel. updateItem copies an incoming intensity onto a matching item and moves the selection to
 * it. The parcel holds the typed list first, then the index.
 */
package com.midebex.beauty.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 滤镜组Bean
 */
public class FilterInfo implements Parcelable {

    public List<FilterItemInfo> items;
    public int selectedIndex;


    public FilterInfo() {

    }

    /**
     * 更新效果项
     *
     * @param filter 最新的Filter值
     */
    public void updateItem(FilterItemInfo filter) {
        // A null filter, an empty name, or a null or empty list leaves both the intensities and
        // selectedIndex as they were.
        if (filter == null) {
            return;
        }
        if (TextUtils.isEmpty(filter.name)) {
            return;
        }
        if (items == null || items.size() < 1) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            FilterItemInfo tmpEffect = items.get(i);
            // Matching is by substring and the first hit wins: with items named "warm_01" and
            // "warm_02", a filter named "warm" updates index 0 and sets selectedIndex to 0.
            if (tmpEffect.name.contains(filter.name)) {
                tmpEffect.intensity = filter.intensity;
                selectedIndex = i;
                return;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
        dest.writeInt(this.selectedIndex);
    }

    protected FilterInfo(Parcel in) {
        this.items = in.createTypedArrayList(FilterItemInfo.CREATOR);
        this.selectedIndex = in.readInt();
    }

    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel source) {
            return new FilterInfo(source);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}
