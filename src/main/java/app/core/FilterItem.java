package app.core;

/** A filter of the renderer's catalogue: its name, icon and label. */
public class FilterItem {

    public final String name;
    public final int drawableRes;
    public final int stringRes;
    /** 0 for the no-filter entry, 1 for the others. */
    public final int type;

    public FilterItem(String name, int drawableRes, int stringRes) {
        this(name, drawableRes, stringRes, 1);
    }

    public FilterItem(String name, int drawableRes, int stringRes, int type) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.stringRes = stringRes;
        this.type = type;
    }
}
