/*
 * Holds a titled row of picture ids. The constructor makes an empty list, so addPics can be called
 * at once.
 */
package com.dx.wmx.data.bean;

import com.dx.wmx.tool.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class VipMultRvItemInfo {
    public String title;
    public String more;
    public List<String> picIds;

    public VipMultRvItemInfo(String title) {
        this.title = title;
        this.picIds = new ArrayList<>();
    }

    /**
     * Appends the given ids in order after the existing ones.
     */
    public void addPics(String... pics) {
        picIds.addAll(CommonUtils.toArrayList(pics));
    }
}
