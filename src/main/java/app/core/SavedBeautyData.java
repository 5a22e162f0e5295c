package app.core;

import com.midebex.beauty.bean.FilterItemInfo;
import com.midebex.beauty.bean.SkinInfo;
import com.midebex.beauty.bean.StyleInfo;

/** A saved face-beauty look: its shape values, skin values and filter. */
public class SavedBeautyData {

    public StyleInfo style;
    public SkinInfo skin;
    public FilterItemInfo filter;

    public SavedBeautyData() {
    }
}
