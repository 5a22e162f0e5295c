/*
 * Holds the UI state of one effect item (a category, a position and a strength) and carries it
 * through an Android Parcel. writeToParcel and the Parcel constructor must keep the same order
 * (int, int, float), since Parcel values are read back by position, not by name.
 */
package com.midebex.beauty.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 效果项UI信息
 */
public class EffectItemUiInfo implements Parcelable {
    public int category;
    public int position;
    public float strength;

    public EffectItemUiInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category);
        dest.writeInt(this.position);
        dest.writeFloat(this.strength);
    }

    protected EffectItemUiInfo(Parcel in) {
        this.category = in.readInt();
        this.position = in.readInt();
        this.strength = in.readFloat();
    }

    /**
     * Parcel.readParcelable and similar calls use CREATOR to rebuild an instance or to size an
     * array of them.
     */
    public static final Creator<EffectItemUiInfo> CREATOR = new Creator<EffectItemUiInfo>() {
        @Override
        public EffectItemUiInfo createFromParcel(Parcel source) {
            return new EffectItemUiInfo(source);
        }

        @Override
        public EffectItemUiInfo[] newArray(int size) {
            return new EffectItemUiInfo[size];
        }
    };
}
