/*
 * Holds eighteen float style parameters and carries them through a Parcel. The no-argument
 * constructor keeps the field defaults, while the boolean constructor applies a fixed preset.
 * writeToParcel, readFromParcel and the Parcel constructor all walk the fields in one shared
 * order, from whitening to clarity.
 */
package com.midebex.beauty.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StyleInfo implements Parcelable {
    /**
     * Fields without an initializer start at 0; brightness, saturation, blur, softness, vignette,
     * warmth, highlight, glow and fade start at 0.5.
     */
    public float whitening;
    public float ruddy;
    public float sharpen;
    public float contrast;
    public float brightness = 0.5f;
    public float saturation = 0.5f;
    public float tint;
    public float blur = 0.5f;
    public float softness = 0.5f;
    public float grain;
    public float vignette = 0.5f;
    public float warmth = 0.5f;
    public float shadow;
    public float highlight = 0.5f;
    public float glow = 0.5f;
    public float fade = 0.5f;
    public float detail;
    public float clarity;

    public StyleInfo() {

    }

    // 初始化默认
    public StyleInfo(boolean initDefault) {
        // Field initializers run before this body, so any value it does not set keeps its default:
        // saturation stays 0.5, and detail and clarity stay 0. For example, brightness goes from
        // 0.5 to 0.4 and shadow goes from 0 to 0.5.
        whitening = 0;
        ruddy = 0.2f;
        sharpen = 0.2f;
        contrast = 0.2f;
        brightness = 0.4f;
        tint = 0;

        blur = 0.5f;
        softness = 0.7f;
        grain = 0.2f;
        vignette = 0.3f;
        warmth = 0.2f;
        shadow = 0.5f;
        glow = 0.6f;
        fade = 0.3f;
        highlight = 0.4f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values have positions, not names. Adding or reordering a field here means
        // changing both readers below in the same way; otherwise every later value shifts, for
        // example glow would be read into highlight.
        dest.writeFloat(this.whitening);
        dest.writeFloat(this.ruddy);
        dest.writeFloat(this.sharpen);
        dest.writeFloat(this.contrast);
        dest.writeFloat(this.brightness);
        dest.writeFloat(this.saturation);
        dest.writeFloat(this.tint);
        dest.writeFloat(this.blur);
        dest.writeFloat(this.softness);
        dest.writeFloat(this.grain);
        dest.writeFloat(this.vignette);
        dest.writeFloat(this.warmth);
        dest.writeFloat(this.shadow);
        dest.writeFloat(this.highlight);
        dest.writeFloat(this.glow);
        dest.writeFloat(this.fade);
        dest.writeFloat(this.detail);
        dest.writeFloat(this.clarity);
    }

    /**
     * Overwrites all eighteen fields of an existing instance, so earlier values, including the 0.5
     * defaults, are replaced.
     */
    public void readFromParcel(Parcel source) {
        this.whitening = source.readFloat();
        this.ruddy = source.readFloat();
        this.sharpen = source.readFloat();
        this.contrast = source.readFloat();
        this.brightness = source.readFloat();
        this.saturation = source.readFloat();
        this.tint = source.readFloat();
        this.blur = source.readFloat();
        this.softness = source.readFloat();
        this.grain = source.readFloat();
        this.vignette = source.readFloat();
        this.warmth = source.readFloat();
        this.shadow = source.readFloat();
        this.highlight = source.readFloat();
        this.glow = source.readFloat();
        this.fade = source.readFloat();
        this.detail = source.readFloat();
        this.clarity = source.readFloat();
    }

    /**
     * CREATOR uses this constructor. Field initializers run first, but the value read from the
     * Parcel replaces each of them.
     */
    protected StyleInfo(Parcel in) {
        this.whitening = in.readFloat();
        this.ruddy = in.readFloat();
        this.sharpen = in.readFloat();
        this.contrast = in.readFloat();
        this.brightness = in.readFloat();
        this.saturation = in.readFloat();
        this.tint = in.readFloat();
        this.blur = in.readFloat();
        this.softness = in.readFloat();
        this.grain = in.readFloat();
        this.vignette = in.readFloat();
        this.warmth = in.readFloat();
        this.shadow = in.readFloat();
        this.highlight = in.readFloat();
        this.glow = in.readFloat();
        this.fade = in.readFloat();
        this.detail = in.readFloat();
        this.clarity = in.readFloat();
    }

    public static final Creator<StyleInfo> CREATOR = new Creator<StyleInfo>() {
        @Override
        public StyleInfo createFromParcel(Parcel source) {
            return new StyleInfo(source);
        }

        @Override
        public StyleInfo[] newArray(int size) {
            return new StyleInfo[size];
        }
    };
}
