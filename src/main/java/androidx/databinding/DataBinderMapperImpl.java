/*
 * Links each of six item layouts to its generated binding class through two parallel arrays,
 * LAYOUTS and TAGS, where the same index gives a layout id and the root tag it must carry.
 * getDataBinder finds the index of the layout id, checks the view's tag against TAGS at that
 * index, then switches on the index to build the binding. getLayoutId matches in the other
 * direction, from tag to id. Adding a layout needs an entry at the same position in both arrays
 * and a matching case.
 */
package androidx.databinding;

import android.view.View;

import com.dx.wmx.databinding.ItemBeautyStickBindingImpl;
import com.dx.wmx.databinding.ItemImageBindingImpl;
import com.dx.wmx.databinding.ItemVipEvaluateBindingImpl;
import com.dx.wmx.databinding.ItemVipGoodsBindingImpl;
import com.dx.wmx.databinding.ItemVipPrivilegeBindingImpl;
import com.dx.wmx.databinding.ItemVipUserBindingImpl;
import com.midebex.pretty.R;

/**
 * The mapper DataBindingUtil creates (the data-binding compiler generates it per app): it turns
 * a data-binding layout, known by its id or by its root tag "layout/&lt;name&gt;_0", into its
 * binding class.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Order matters: LAYOUTS[i] pairs with TAGS[i] and with case i in getDataBinder.
     */
    private static final int[] LAYOUTS = {
            R.layout.item_vip_evaluate, R.layout.item_vip_goods, R.layout.item_vip_privilege,
            R.layout.item_vip_user, R.layout.item_image, R.layout.item_beauty_stick
    };
    private static final String[] TAGS = {
            "layout/item_vip_evaluate_0", "layout/item_vip_goods_0", "layout/item_vip_privilege_0",
            "layout/item_vip_user_0", "layout/item_image_0", "layout/item_beauty_stick_0"
    };

    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in LAYOUTS gives -1, and null is returned so the caller can treat that layout
        // as one this mapper does not bind.
        int index = indexOf(layoutId);
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        // Calling equals on the expected string means a null tag also fails. For example,
        // item_image (index 4) with the tag "layout/item_vip_user_0" throws.
        if (!TAGS[index].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0:
                return new ItemVipEvaluateBindingImpl(component, view);
            case 1:
                return new ItemVipGoodsBindingImpl(component, view);
            case 2:
                return new ItemVipPrivilegeBindingImpl(component, view);
            case 3:
                return new ItemVipUserBindingImpl(component, view);
            case 4:
                return new ItemImageBindingImpl(component, view);
            // After the checks above the index is 0..5, so only index 5 (item_beauty_stick)
            // reaches default.
            default:
                return new ItemBeautyStickBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // only <merge> data-binding layouts bind several roots; this app has none
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear scan, e.g. "layout/item_image_0" matches at i = 4 and returns
        // R.layout.item_image.
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // Gives 0 for an unknown tag; a null tag also ends here because TAGS[i].equals(null) is
        // false.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // the layouts declare no variables; BR holds only _all (0)
        return localId == 0 ? "_all" : null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
