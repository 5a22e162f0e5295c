package com.dx.wmx.res;

import com.midebex.pretty.R;

/**
 * Attribute arrays read by index. obtainStyledAttributes needs each array in ascending id order;
 * the attribute names in attrs.xml sort in this index order, so their ids ascend.
 */
public final class Styleables {
    private Styleables() {
    }

    /**
     * PermissionSetView: 0 subtitle, 1 icon, 2 hide subtitle, 3 text when off, 4 text when on,
     * 5 title, 6 title colour, 7 title left margin, 8 title size, 9 mode (normal / set).
     */
    public static final int[] PermissionSetView = {
            R.attr.psv_desc, R.attr.psv_icon, R.attr.psv_isHideDesc, R.attr.psv_offText,
            R.attr.psv_onText, R.attr.psv_title, R.attr.psv_titleColor,
            R.attr.psv_titleMarginLeft, R.attr.psv_titleSize, R.attr.psv_type
    };
}
