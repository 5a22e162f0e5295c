/*
 * Sets the status bar's background color and icon contrast for an Activity or Window, and shifts
 * top views so their content clears the bar. Color requests end in applyStatusBarColor. On
 * Lollipop and later that sets the window's status bar color; on KitKat it adds the translucent
 * flag and a tint view sized by getStatusBarHeight. Icon contrast uses the platform
 * light-status-bar flag on Marshmallow and later, or reflective vendor hooks selected by isMiuiRom
 * and isFlymeRom. DEFAULT_STATUS_BAR_COLOR and DEFAULT_STATUS_BAR_ALPHA are shared mutable statics
 * read by the default setters.
 */
package sdk.base.hm.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

import sdk.base.hm.Lookup;

public class StatusBarUtils {

    public static final int KITKAT_SDK = Build.VERSION_CODES.KITKAT;
    private static final int JELLY_BEAN_SDK = Build.VERSION_CODES.JELLY_BEAN;
    /**
     * Never assigned in this class, so it stays 0 unless set elsewhere. With alpha 0F,
     * calculateColorWithAlpha turns the defaults into 0x00000000, a fully transparent bar.
     */
    public static int DEFAULT_STATUS_BAR_COLOR;
    public static float DEFAULT_STATUS_BAR_ALPHA = 0F;

    /**
     * 沉浸式代码
     *
     * @param activity
     */
    public static void setFullScreen(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Plain assignment replaces whatever systemUiVisibility the params already held. The new
        // value takes effect only when the params are written back with setAttributes.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置状态栏默认颜色
     *
     * @param activity
     */
    public static void setStatusBarDefault(Activity activity) {
        setStatusBarColorCompat(activity.getWindow(), DEFAULT_STATUS_BAR_COLOR, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * Activity状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor, @FloatRange(from = 0, to = 1) float statusBarAlpha) {
        setStatusBarColorCompat(activity.getWindow(), statusBarColor, statusBarAlpha);
    }

    /**
     * 设置状态栏亮色、暗色模式
     *
     * @param activity 目标对象
     * @param isDark   true为暗色 false 为亮色
     */
    public static void setStatusBarLightMode(Activity activity, boolean isDark) {
        // On Marshmallow and later only the platform flag is used. Below that, at most one vendor
        // hook runs, tried in the order Flyme, a Build.BRAND match, then MIUI. Passing true sets
        // the light-status-bar bit, which gives dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setAndroidMStatusBarLightMode(activity.getWindow(), isDark);
        } else {
            if (isFlymeRom()) {
                setFlymeStatusBarLightMode(activity.getWindow(), isDark);
            } else if (Lookup.lookup("").equals(Build.BRAND)) {
                setStatusBarLightModeBrand(activity, isDark);
            } else if (isMiuiRom()) {
                setMiuiStatusBarLightMode(activity.getWindow(), isDark);
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param window    顶级界面容器window
     * @param color
     * @param alpha
     */
    public static void setStatusBarColorCompat(Window window, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {

        // Vendor checks come before the SDK checks, so MIUI and Flyme devices take their own
        // branch on any version. Each light-mode setter is passed true, forcing dark icons
        // whatever the color. Below KitKat, applyStatusBarColor changes nothing.
        if (isMiuiRom()) {
            setMiuiStatusBarLightMode(window, true);
            applyStatusBarColor(window, color, alpha);

        } else if (isFlymeRom()) {
            setFlymeStatusBarLightMode(window, true);
            applyStatusBarColor(window, color, alpha);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setAndroidMStatusBarLightMode(window, true);
            applyStatusBarColor(window, color, alpha);
        } else if (Build.VERSION.SDK_INT >= KITKAT_SDK) {
            // Same effect as the KitKat branch of applyStatusBarColor: the translucent flag lets
            // content draw under the bar, and the tint view supplies the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setStatusBarTintView((ViewGroup) window.getDecorView(), color, alpha);
        } else {
            applyStatusBarColor(window, color, alpha);
        }
    }

    public static boolean setMiuiStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // darkFlag is read with getInt(null), so it must be a static field, while
                // extraFlagField is read from this window's own params. Any missing field or
                // access error lands in the catch, and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField(Lookup.lookup(""));
                Field extraFlagField = WindowManager.LayoutParams.class.getDeclaredField(Lookup.lookup(""));
                darkFlag.setAccessible(true);
                extraFlagField.setAccessible(true);
                int darkFlagValue = darkFlag.getInt(null);
                int extraFlag = extraFlagField.getInt(lp);
                // Only the dark bit changes. For example, with a dark bit of 0x10 and extraFlag
                // 0x01, setting gives 0x11 and clearing gives 0x01.
                if (dark) {
                    extraFlag |= darkFlagValue;
                } else {
                    extraFlag &= ~darkFlagValue;
                }
                extraFlagField.setInt(lp, extraFlag);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e(Lookup.lookup(""), Lookup.lookup(""));
            }
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void setAndroidMStatusBarLightMode(Window window, boolean dark) {
        // Reads the current flags first so that only the light-status-bar bit is toggled and the
        // other visibility flags survive.
        int oldVis = window.getDecorView().getSystemUiVisibility();
        int newVis = oldVis;
        if (dark) {
            newVis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            newVis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(newVis);
    }

    public static boolean setFlymeStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        Class window_class = window.getClass();
        try {
            Class layout_params_class = Class.forName(Lookup.lookup(""));
            Field darkFlag = layout_params_class.getField(Lookup.lookup(""));
            // getInt ignores its argument when the field is static, so the class object passed
            // here is not used for the lookup.
            int darkFlagspecial = darkFlag.getInt(layout_params_class);
            Method method_set_status_bar_dark_icon = window_class.getMethod(Lookup.lookup(""), new Class[]{Integer.TYPE, Integer.TYPE});
            // The method takes a value and a mask. The mask is always the flag, so dark passes the
            // flag to set that bit and light passes 0 to clear only that bit. Exceptions are
            // printed and the method returns false.
            method_set_status_bar_dark_icon.invoke(window, dark ? darkFlagspecial : 0, darkFlagspecial);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        /**
         * 获取状态栏高度的资源Id num
         */
        int resourceId = context.getResources().getIdentifier(Lookup.lookup(""), Lookup.lookup(""), Lookup.lookup(""));
        // getIdentifier returns 0 when no resource matches. In that case the fallback is a fixed
        // 24dp converted with the system display density, which is 72 px at density 3.0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }

    /**
     * 为状态栏设置默认透明度
     */
    public static void setDefaultStatusBarAlpha(Activity activity) {
        // Goes straight to applyStatusBarColor, so unlike setStatusBarDefault it leaves the icon
        // mode unchanged.
        setActivityStatusBarColor(activity, DEFAULT_STATUS_BAR_COLOR, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * 设置不透明状态栏颜色
     */
    public static void setStatusBarOpaqueColor(Activity activity, int statusBarColor) {
        // Alpha 1f keeps the color's own alpha, or forces full opacity when its alpha byte is 0.
        // For example, 0x00336699 becomes 0xFF336699.
        applyStatusBarColor(activity.getWindow(), statusBarColor, 1f);
    }

    /**
     * 为Activity设置状态栏颜色
     *
     * @param activity       目标Activity
     * @param statusBarColor 状态栏背景颜色值
     * @param statusBarAlpha 状态栏颜色透明度(0-1)
     */
    public static void setActivityStatusBarColor(Activity activity, int statusBarColor, @FloatRange(from = 0, to = 1) float statusBarAlpha) {
        applyStatusBarColor(activity.getWindow(), statusBarColor, statusBarAlpha);
    }

    /**
     * 为Window(对话框与弹窗)设置默认的状态栏透明度
     */
    public static void setWindowStatusBarDefault(Window window) {
        applyStatusBarColor(window, DEFAULT_STATUS_BAR_COLOR, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * 为Window设置不透明的状态栏颜色
     */
    public static void setWindowStatusBarOpaqueColor(Window window, int statusBarColor) {
        applyStatusBarColor(window, statusBarColor, 1f);
    }

    /**
     * 为指定Window设置状态栏颜色
     *
     * @param window
     * @param statusBarColor
     * @param statusBarAlpha
     */
    public static void applyStatusBarColor(Window window, int statusBarColor, @FloatRange(from = 0, to = 1) float statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A translucent status flag would overrule the solid color, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to be drawn at
            // all.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(calculateColorWithAlpha(statusBarColor, statusBarAlpha));

            // The layout-fullscreen and layout-stable flags let content extend under the bar. Top
            // views then usually need one of the padding or margin adjusters below.
            int visibility = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(visibility);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setStatusBarTintView((ViewGroup) window.getDecorView(), statusBarColor, statusBarAlpha);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            int visibility = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(visibility);
        }

    }

    /**
     * 根据设备指纹、版本号与显示信息判断定制系统
     * @return
     */
    public static boolean isMiuiRom() {
        // Three tests joined by ||, stopping at the first hit: a substring of FINGERPRINT, a
        // substring of VERSION.INCREMENTAL, then a case-insensitive regex search in DISPLAY. The
        // pattern is compiled again on every call.
        return Build.FINGERPRINT.contains(Lookup.lookup("")) || Build.VERSION.INCREMENTAL.contains(Lookup.lookup("")) || Pattern.compile(Lookup.lookup(""), Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    /**
     * 通过反射读取系统版本号判断定制系统(版本号不小于6)
     * @return
     */
    public static boolean isFlymeRom() {
        boolean result = false;
        try {
            // Reflectively calls a static one-String method with a fixed key. The returned text
            // has the characters matching a pattern removed and must then parse as an integer of
            // at least 6. Any exception, including a null result or non-numeric text, leaves the
            // result false.
            String fly_osver = (String) Class.forName(Lookup.lookup("")).getMethod(Lookup.lookup(""), String.class).invoke(null, Lookup.lookup(""));
            int osver = Integer.parseInt(fly_osver.replaceAll(Lookup.lookup(""), ""));
            if (osver >= 6) {
                result = true;
            }
        }catch (Exception e){
        }
        return result;
    }

    /**
     * 根据参数计算颜色和透明度来设置状态栏的颜色
     *
     * @param color
     * @param statusBarAlpha
     */
    public static int calculateColorWithAlpha(int color, @FloatRange(from = 0, to = 1) float statusBarAlpha) {
        // 根据透明值算出状态栏的alpha值
        int alpha = (color & 0xFF000000) == 0 ? 0xFF : (color >>> 24);

        //得到更新后的alpha值
        alpha = (int) (alpha * statusBarAlpha);
        // A zero alpha byte is read as opaque before scaling. For example, 0x80FF0000 at 0.5 gives
        // 0x80 * 0.5 = 0x40, so 0x40FF0000. 0x00123456 at 0.5 gives 255 * 0.5 = 127, so
        // 0x7F123456.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * 调整视图高度(如果目标View是通过margin定位的话，请使用adjustMarginForStatusBar方法)
     */
    public static void adjustViewHeightForStatusBar(Context context, View topView) {
        // The height grows only when it is a fixed positive size. MATCH_PARENT and WRAP_CONTENT
        // are negative and keep their value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取原来的高度
            int oldHeight = topView.getLayoutParams().height;
            //状态栏高度累加
            if (oldHeight > 0) topView.getLayoutParams().height = oldHeight + getStatusBarHeight(context);
            // Padding is always added on top of the existing value, so a second call adds the bar
            // height again.
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + getStatusBarHeight(context), topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    /**
     * 调整视图的marginTop
     */
    public static void adjustMarginForStatusBar(Context context, View topView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            // Only margin-capable params are changed. setLayoutParams is still called so the view
            // is laid out again with the new margin.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginParams.topMargin += getStatusBarHeight(context);
            }
            topView.setLayoutParams(layoutParams);
        }
    }

    private static void setStatusBarLightModeBrand(Activity activity, boolean isLightMode) {
        Window window = activity.getWindow();
        // Its only caller reaches it below Marshmallow. From Lollipop up to that version it
        // toggles the light-navigation-bar bit, and the resulting flags are written back at the
        // end.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int visibility = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLightMode) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isLightMode) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        window.getDecorView().setSystemUiVisibility(visibility);

    }

    /**
     * 给上方的View添加一个padding top，高度是statusHeight
     * 为了实现UI的沉浸式
     */
    public static void setPaddingTopForStatusBar(Context context, View topView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Adds to the existing top padding, so each call pushes the content down by another
            // bar height.
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + getStatusBarHeight(context), topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }


    /**
     * 设置顶部View的paddingTop,并且会更改View的高度
     *
     * @param context
     * @param topView
     */
    public static void setHeightAndPaddingForStatusBar(Context context, View topView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            // Only a fixed positive height is enlarged; for example, 56 px becomes 56 + 72 = 128
            // px with a 72 px bar. Null params skip the resize, but padding is still added.
            if (layoutParams != null && layoutParams.height > 0) {
                layoutParams.height += getStatusBarHeight(context);
            }
            topView.setPadding(
                    topView.getPaddingLeft(),
                    topView.getPaddingTop() + getStatusBarHeight(context),
                    topView.getPaddingRight(),
                    topView.getPaddingBottom());
        }
    }

    /**
     * 设置TintView的颜色
     */
    public static void setStatusBarTintView(ViewGroup parentView, int statusBarColor, @FloatRange(from = 0,to = 1)float statusBarAlpha) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int color = calculateColorWithAlpha(statusBarColor,statusBarAlpha);
            // findViewById searches the whole decor tree, so any existing view with
            // android.R.id.custom is reused and recolored instead of a new one being added.
            View tintView = parentView.findViewById(android.R.id.custom);

            // No view is created for the color 0, so the default color and alpha add nothing. An
            // existing tint view is still updated, even to 0.
            if (tintView == null && color != 0) {
                tintView = new View(parentView.getContext());
                tintView.setId(android.R.id.custom);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(parentView.getContext()));

                // Added as the last child, so it draws above the decor's earlier children along
                // the top edge, at full width and the status bar's height.
                parentView.addView(tintView, layoutParams);

            }
            if (tintView != null) {
                tintView.setBackgroundColor(color);
            }


        }
    }
}
