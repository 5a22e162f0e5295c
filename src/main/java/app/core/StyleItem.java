package app.core;

/** A preset style of the renderer's catalogue: its name, icon and label. */
public class StyleItem {

    public final String name;
    public final int drawableRes;
    public final int stringRes;

    public StyleItem(String name, int drawableRes, int stringRes) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.stringRes = stringRes;
    }
}
