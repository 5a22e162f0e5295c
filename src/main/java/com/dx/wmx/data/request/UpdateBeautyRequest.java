/*
 * Request with app identity, token, an isVip flag and a contentInfo string, with tagType preset to
 * "3".
 */
package com.dx.wmx.data.request;

import com.midebex.beauty.bean.FilterItemInfo;
import com.midebex.beauty.bean.SkinInfo;
import com.midebex.beauty.bean.StyleInfo;

public class UpdateBeautyRequest extends BaseRequest{


    public String tagType="3";
    public String token;
    public boolean isVip;
    public String contentInfo;

    /**
     * Groups style, skin and filter objects from the beauty module; the outer request holds no
     * field of this type.
     */
    public static class UpdateBeauty {
        public StyleInfo beauty;
        public SkinInfo skin;
        public FilterItemInfo filer;

    }
}
