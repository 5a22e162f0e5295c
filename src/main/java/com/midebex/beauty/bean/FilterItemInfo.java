/*
 * Pairs a filter key name with its effect strength so the pair can go through a Parcel;
 * FilterInfo's list and PreStyleInfo's filter field both use it.
 */
package com.midebex.beauty.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterItemInfo implements Parcelable {

    /**
     * 面部滤镜 KeyName
     */
    public String name;

    /**
     * 效果强度
     */
    public float intensity;

    public FilterItemInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is string, then float, and the Parcel constructor reads in that same order;
        // Parcel.writeString also accepts a null name, which reads back as null.
        dest.writeString(this.name);
        dest.writeFloat(this.intensity);
    }

    public FilterItemInfo(String name, float intensity) {
        this.name = name;
        this.intensity = intensity;
    }

    protected FilterItemInfo(Parcel in) {
        this.name = in.readString();
        this.intensity = in.readFloat();
    }

    public static final Creator<FilterItemInfo> CREATOR = new Creator<FilterItemInfo>() {
        @Override
        public FilterItemInfo createFromParcel(Parcel source) {
            return new FilterItemInfo(source);
        }

        @Override
        public FilterItemInfo[] newArray(int size) {
            return new FilterItemInfo[size];
        }
    };


}
