/*
 * Holds eight public float values and passes them between components as a Parcelable. Fields are
 * written and read by position only, so writeToParcel and the Parcel constructor must list them in
 * the same order. A new field has to be added to both at the same place.
 */
package com.midebex.beauty.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The skin values of a look: smoothing, whitening, rosiness, sharpening, eye brightening, tooth
 * whitening, dark-circle and nasolabial-fold removal.
 */
public class SkinInfo implements Parcelable {
    public float blur;
    public float color;
    public float red;
    public float sharpen;
    public float eyeBright;
    public float toothWhiten;
    public float removePouch;
    public float removeNasolabialFolds;

    /**
     * Every value starts at 0.
     */
    public SkinInfo() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the floats back in this order.
        dest.writeFloat(this.blur);
        dest.writeFloat(this.color);
        dest.writeFloat(this.red);
        dest.writeFloat(this.sharpen);
        dest.writeFloat(this.eyeBright);
        dest.writeFloat(this.toothWhiten);
        dest.writeFloat(this.removePouch);
        dest.writeFloat(this.removeNasolabialFolds);
    }

    /**
     * Reads must follow the write order exactly; any mismatch puts values into the wrong fields
     * without an error.
     */
    protected SkinInfo(Parcel in) {
        this.blur = in.readFloat();
        this.color = in.readFloat();
        this.red = in.readFloat();
        this.sharpen = in.readFloat();
        this.eyeBright = in.readFloat();
        this.toothWhiten = in.readFloat();
        this.removePouch = in.readFloat();
        this.removeNasolabialFolds = in.readFloat();
    }

    public static final Creator<SkinInfo> CREATOR = new Creator<SkinInfo>() {
        @Override
        public SkinInfo createFromParcel(Parcel source) {
            return new SkinInfo(source);
        }

        @Override
        public SkinInfo[] newArray(int size) {
            // Used to unparcel typed arrays; its elements start as null.
            return new SkinInfo[size];
        }
    };
}
