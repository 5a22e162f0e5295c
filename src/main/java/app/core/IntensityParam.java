package app.core;

/** A face-beauty parameter of the renderer's catalogue: its key, label and icon. */
public class IntensityParam {

    public final String key;
    public final int stringRes;
    public final int drawableRes;

    public IntensityParam(String key, int stringRes, int drawableRes) {
        this.key = key;
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
    }
}
