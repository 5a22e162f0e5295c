/*
 * Bundles a preset look (a SkinInfo, a StyleInfo, a filter item and a sticker path, plus lock,
 * enable and sort fields) and moves it through a Parcel. Nested objects are written with
 * writeParcelable and read with their own class loader, so a null nested value comes back as null.
 */
package com.midebex.beauty.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预设模板
 */
public class PreStyleInfo implements Parcelable {

    public SkinInfo skin;
    public StyleInfo style;
    public FilterItemInfo filter;
    public String stickerPath;
    /**
     * locked and enabled are not part of the parcel, so a copy rebuilt from a Parcel has false for
     * both.
     */
    public boolean locked = false;
    public boolean enabled;
    public int sortOrder;

    public PreStyleInfo() {

    }

    /**
     * Fills an existing instance with the same five reads as the Parcel constructor; both must
     * follow writeToParcel's order: skin, style, filter, sticker path, then sort order.
     */
    public void readFromParcel(Parcel source) {
        skin = source.readParcelable(SkinInfo.class.getClassLoader());
        style = source.readParcelable(StyleInfo.class.getClassLoader());
        filter = source.readParcelable(FilterItemInfo.class.getClassLoader());
        stickerPath = source.readString();
        sortOrder = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(skin, flags);
        dest.writeParcelable(style, flags);
        dest.writeParcelable(filter, flags);
        dest.writeString(stickerPath);
        dest.writeInt(sortOrder);
    }

    protected PreStyleInfo(Parcel in) {
        skin = in.readParcelable(SkinInfo.class.getClassLoader());
        style = in.readParcelable(StyleInfo.class.getClassLoader());
        filter = in.readParcelable(FilterItemInfo.class.getClassLoader());
        stickerPath = in.readString();
        sortOrder = in.readInt();
    }

    public static final Creator<PreStyleInfo> CREATOR = new Creator<PreStyleInfo>() {
        @Override
        public PreStyleInfo createFromParcel(Parcel source) {
            return new PreStyleInfo(source);
        }

        @Override
        public PreStyleInfo[] newArray(int size) {
            return new PreStyleInfo[size];
        }
    };
}
