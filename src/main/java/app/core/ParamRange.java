package app.core;

/** The range of a face-beauty parameter: its default, its neutral middle, and its bounds. */
public class ParamRange {

    public final double defaultValue;
    public final double middle;
    public final double min;
    public final double max;

    public ParamRange(double defaultValue, double middle, double min, double max) {
        this.defaultValue = defaultValue;
        this.middle = middle;
        this.min = min;
        this.max = max;
    }
}
