/*
 * Checks the generated view bindings against their layouts by reflection. Each class in BINDINGS
 * is inflated through its static inflate(LayoutInflater), and assertNoNullField then requires
 * every public instance field to be non-null, so a view the layout lacks fails by name. The other
 * tests read the texts that PermissionSetView rows take from their attributes, and confirm that
 * DataBindingUtil maps item layouts to their generated Impl classes.
 */
package com.dx.wmx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.midebex.beauty.databinding.*;
import com.midebex.pretty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

/** Every binding's layout inflates and its bind finds each view the binding declares. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Each class listed here needs a public static inflate(LayoutInflater); otherwise getMethod
     * throws NoSuchMethodException and the test errors.
     */
    private static final List<Class<?>> BINDINGS = Arrays.asList(
            ActivityAboutBinding.class, ActivityMainLayoutBinding.class,
            ActivityNoviceCourseBinding.class, ActivityPermissionManagerLayoutBinding.class,
            ActivityPersonCentreLayoutBinding.class, ActivityShortCutLayoutBinding.class,
            ActivitySplashLayoutBinding.class, ActivitySubscriptionBinding.class,
            ActivityTestglBinding.class, ActivityUserSettingBinding.class, ActivityVipBinding.class,
            ActivityWebviewLayoutNewBinding.class, DialogCommonBinding.class, DialogFuckBinding.class,
            DialogGrabBinding.class, DialogGuideVipBinding.class, DialogGuideWxBinding.class,
            DialogHomeBinding.class, DialogLoginBinding.class, DialogLogoutBinding.class,
            DialogPayStayBinding.class, ItemDialogGuideWxBinding.class, ItemEmptyBinding.class,
            ItemGuideWxStepBinding.class, ItemVipMultImageBinding.class, ItemVipMultRv2Binding.class,
            ItemVipMultRvBinding.class, ItemVipPayBinding.class, ItemVipPayNewBinding.class,
            ItemVipPrivilegeNewBinding.class, LayoutStickRecyclerBinding.class,
            // data bindings: inflate goes through DataBindingUtil and the app's mapper
            ItemVipEvaluateBinding.class, ItemVipGoodsBinding.class, ItemVipPrivilegeBinding.class,
            ItemVipUserBinding.class, ItemImageBinding.class, ItemBeautyStickBinding.class,
            // the beauty part's bindings
            ActivityLiveMainBinding.class, BeautyConfigItemBinding.class, BeautySettingLayoutBinding.class,
            BeautySettingTabManBinding.class, BeautySettingTabSedBinding.class, IncludeRecyclerViewBinding.class,
            ItemBeutyBinding.class, ItemBeutyFilterBinding.class, ItemBeutyPreStyleBinding.class,
            LayoutBeautyCameraControllerBinding.class, LayoutBeautySaveControllerBinding.class,
            LayoutControlFaceBeautyBinding.class, LayoutFaceBeautyControlBinding.class,
            ListItemControlTitleImageCircleBinding.class, ListItemControlTitleImageSquareBinding.class);

    /**
     * The ContextThemeWrapper with AppTheme lets theme attribute references in the layouts resolve
     * during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        for (Class<?> c : BINDINGS) {
            // invoke gets null as its receiver because inflate is static; the one-argument form
            // inflates without a parent.
            Object binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNoNullField(c.getName(), binding);
        }
        // the <merge> row is bound on the PermissionSetView it is merged into
        View permissionPage = inflater.inflate(R.layout.activity_permission_manager_layout, null);
        assertNoNullField("PermissionSetItemBinding",
                PermissionSetItemBinding.bind(permissionPage.findViewById(R.id.psv_storage)));
    }

    @Test
    public void permissionRowsReadTheirAttributesInOrder() {
        ActivityPermissionManagerLayoutBinding b = ActivityPermissionManagerLayoutBinding.inflate(inflater);
        // bind reads the child views that PermissionSetView has already merged into itself, so the
        // texts below are the ones it set from its XML attributes.
        PermissionSetItemBinding storage = PermissionSetItemBinding.bind(b.psvStorage);
        assertEquals("存储权限", storage.tvTitle.getText().toString());
        assertEquals("用于保存美颜照片", storage.tvSubtitle.getText().toString());
        assertEquals("开启权限", storage.tvAction.getText().toString());
        // setStatus(1) switches the action label from its prompt to the enabled text.
        b.psvStorage.setStatus(1);
        assertEquals("已开启", storage.tvAction.getText().toString());
        // mode "set" rows always offer the settings page
        assertEquals("去设置", PermissionSetItemBinding.bind(b.psvBattery).tvAction.getText().toString());
    }

    @Test
    public void mapperBindsItemLayoutsToTheirImpl() {
        View image = inflater.inflate(R.layout.item_image, null);
        View stick = inflater.inflate(R.layout.item_beauty_stick, null);
        View goods = inflater.inflate(R.layout.item_vip_goods, null);
        // BRVAH's BaseDataBindingHolder binds its item view this way
        assertTrue(DataBindingUtil.bind(image) instanceof ItemImageBindingImpl);
        assertTrue(DataBindingUtil.bind(stick) instanceof ItemBeautyStickBindingImpl);
        ItemVipGoodsBinding g = DataBindingUtil.bind(goods);
        assertTrue(g instanceof ItemVipGoodsBindingImpl);
        // constraintRoot is the layout's root view, so it is the same view that was bound.
        assertEquals(goods, g.constraintRoot);
        // a second bind hands back the binding already on the view
        assertEquals(g, DataBindingUtil.bind(goods));
    }

    /**
     * getFields returns only public fields, inherited ones included. Static fields are skipped so
     * that only the generated view references are checked, and the message names the class and the
     * field so a failure points at the missing view.
     */
    private static void assertNoNullField(String name, Object binding) throws IllegalAccessException {
        assertNotNull(name, binding);
        for (Field f : binding.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                assertNotNull(name + "." + f.getName(), f.get(binding));
            }
        }
    }
}
