/*
 * Reads and writes a flat set of app flags, counters, cached JSON text and deadlines in one
 * SharedPreferences file; most methods resolve BaseApp's context and pass a key constant and a
 * typed default to SharedPreferenceUtilKt. Getters and setters are linked only through the shared
 * key string, so a getter sees a value only after its matching setter, or other code using the
 * same key, has written it. Counters are bumped by reading the current value and writing it plus
 * one. The Dy deadline getters write a fresh deadline themselves once the stored one has passed.
 * Several readers keep numbers as strings and parse them, some inside a catch that falls back to
 * zero or false.
 */
package com.midebex.beauty.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dx.wmx.BaseApp;

import java.util.Calendar;

/**
 * Static accessors for app settings kept in the STORAGE_CONFIG preference file through
 * BaseApp's context. Each getter returns its stated default when the key has never been
 * written, so the defaults below decide first-run behaviour.
 */
public class CommonDatasRepository {

    //SharedPreferences
    public static final String STORAGE_CONFIG = "_a_conf";
    public static final String STORAGE_CACHE = "_common_cache";

    public static final String SHANYAN_APPID = "YOUR_SHANYAN_APP_ID";
    public static final String SHANYAN_KEY = "YOUR_SHANYAN_KEY";

    //KEYS
    public static final String KEY_CONTACT_US_URL = "contact_us_url";
    public static final String KEY_WECHAT_URL = "wx_url";
    public static final String KEY_WECHAT8_URL = "wx8_url";
    public static final String SHARE_IMAGE_URL = "share_image_url";
    public static final String UNLOGIN_SHARE_IMAGE_URL = "share_view_image_url";
    public static final String NON_PAY_TOAST = "non_pay_toast";
    /**
     * Declared without final, unlike most keys, so reassigning it at runtime changes which key
     * getAlipaySubMoney reads.
     */
    public static String ALIPAY_SUB_MONEY = "alipay_sub_money";
    public static final String TASK_APP_PRAISE = "task_app_praise";
    public static final String TASK_DAY_SHARE = "task_day_share";
    public static final String APP_EVENT_PUSH = "app_event_push";
    public static final String CSP_QQ = "csp_qq";
    public static final String WECHAT_VERSION_STATE = "wechat_version_state";
    public static final String MATERIAL_STICKER_ITEM = "material_sticker_item";
    public static final String MATERIAL_STICKER_ICON = "material_sticker_icon";
    public static final String PAY_DEFAULT_CHECKED = "pay_default_checked";
    public static final String IS_SHOW_WXPAY = "is_show_wxpay";
    public static final String WECHAT_PAY_TYPE = "wx_pay_type";
    public static final String WECHAT_PAY_ADD = "wechat_pay_add";
    public static final String NONSTOP_MODE = "nonstop_mode";
    public static final String JPUSH_ON = "jpush_on";
    /**
     * Also non-final; getShowAgreement reads whatever key text this field holds at call time.
     */
    public static String SHOW_AGREEMENT_ARTICLE = "show_agreement_article";
    /**
     * The key text, not the constant name, is what identifies stored data: values already written
     * under this exact text are found again only while the text stays unchanged.
     */
    public static final String YUESHE_DAIKAI_WX = "yueshe_dakai_wx";
    public static final String SHOUYE_DAKAI_WX = "shouye_dakai_wx";
    public static final String AUDIT_STATE = "audit_state";
    public static final String FILTER_TAB = "filter_tab";
    public static final String FILTER_BUNDLE = "filter_bundle";
    public static final String STICKERS_TAB = "stickers_tab";
    public static final String STICKERS_BUNDLE = "stickers_bundle";
    public static final String USER_SURVEY = "user_survry";
    public static final String DIRECT_PAY_CHANNEL = "direct_pay_channel";
    public static final String NEW_VIP_DY_CHANNEL = "new_vip_dy_channel";
    public static final String NEW_VIP_BAIDU_CHANNEL = "new_vip_baidu_channel";
    public static final String CHANNEL_MODE = "channel_mode";
    public static final String IS_PROJECT_EXCHANGE = "is_project_exchange";
    public static final String KEY_HOME_DATA = "homeDatas";
    public static final String WX_OPEN_TOAST = "wx_open_toast";
    public static final String ONE_COMMENTS = "one_comments";
    public static final String FIRST_OPEN_PREVIEW = "first_preview";
    public static final String VIP_DOUYIN_TYPE = "vip_douyin_type";
    public static final String ONE_OPEN_APP = "one_open_app";
    public static final String ONE_OPEN_APP_NUM = "one_open_app_num";
    public static final String VIP_XIADAN = "vip_xiadan";
    /**
     * getCountDownTimeLong and setCountDownTimeLong share this exact text, so editing it leaves
     * previously stored countdown values unreachable.
     */
    public static final String COUNTDOWNTIME_LONG = "conutdowntime_long";
    public static final String APP_VIP_SALES = "app_vip_sales";
    public static final String TASK_INVITED_CODE = "task_incited_code";
    public static final String TASK_DAY_SHARE_TIME = "task_day_share_time";
    public static final String OPEN_DESKTOP_WECHAT = "open_desktop_wechat";
    public static final String BEAUTY_FLOAT_ON = "beauty_float_on";
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_VIP = 1;
    /**
     * This block of keys is non-final like ALIPAY_SUB_MONEY; each getter and setter looks the
     * field up at call time, so both sides must see the same field value to stay paired.
     */
    public static String LOWER_PRICE = "lower_price";
    public static String LOWER_PRICE_TIME = "lower_price_time";
    public static String USER_GUIDANCE = "user_guidance";
    public static String THREE_DAYS_LATER = "three_days_later";
    public static String THREE_DAYS_LATER_VIPDATA = "three_days_later_vipdata";
    public static String OPEN_WEEK_VIPCARD = "open_week_vipcard";
    public static String GUIDE_HOME_TOAST = "guide_home_toast";
    public static String GUIDE_BEAUTY_TOAST = "guide_beauty_toast";
    public static String VIP_VIEW_NUM = "vip_view_num";
    public static String FLOATING_VIP_MSG_TIME = "floating_vip_msg_time";
    public static String SALES_GOODS_ID = "sales_goods_id";
    public static String DY_DOUYIN1_TIME = "dy_douyin1_time";
    public static String DY_BAIDU_TIME = "dy_baidu_time";
    public static String POPUP_WIND_IMG = "popup_win_img";
    public static String HOME_VIP_POP_NUM = "home_vip_pop_num";
    public static String HOME_VIP_POP_GOODSID = "home_vip_pop_goodsid";
    public static String HOME_VIP_POP_VIEW_NUM = "home_vip_pop_view_num";
    public static String COUPON_PAY_FAIL_NUM = "coupon_pay_fail_num";
    public static String COUPON_PAY_FAIL_END_TIME = "coupon_pay_fail_end_time";
    public static String NEWUSER_INSIDE_NUM = "newuser_inside_num";
    public static String WECHAT_COMPLAINTS_QQ = "wechat_complaints_qq";
    public static final String SIGN_DURATION = "sign_duration";
    public static String HOME_AD_VIEW = "HOME_AD_VIEW";
    public static String COMPLAINTS_QIDIAN = "complaints_qidian";
    public static String ORDER_FAILED = "order_failed";
    public static String FEEDBACK_QQ = "feedback_qq";
    public static String USER_INFO_DATA = "user_info_data";
    public static String AD_SWITCH_CHANNEL = "AD_SWITCH_CHANNEL";
    public static String USER_FIND_TYPE = "user_find_type";
    public static String BIND_PHONE_TOAST = "bind_phone+toast";
    public static String USER_INFO_AUTHTOKEN = "user_info_authtoken";
    private static final String TABLE = "_mode";

    //DB fields
    private static final String DB_FIELD_ID = "id";
    private static final String DB_FIELD_LOGIN = "login";
    private static final String DB_FIELD_DATA = "data";

    private static final int COLUMN_SIZE = 3;
    public static boolean isFreeMode = true;

    public static void initDatabase(SQLiteDatabase db) {
    }

    public static boolean getNonstopMode() {
        return false;
    }

    public static void setNonstopMode(boolean isNonstop) {
    }

    public static boolean isFreeMode() {//判断是否是免费模式
        return true;
    }

    public static String getContactUsUrl() {
        // Returns an empty string while unset, whereas the URL getters that follow fall back to
        // built-in addresses instead.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, KEY_CONTACT_US_URL, "");
    }

    public static String getWeChatUrl() {
        // Same built-in fallback as getWeChat8Url, so both return the same text until a value is
        // stored under either key.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, KEY_WECHAT_URL, "https://files.example/download/version/weixin801android1840_arm64.apk");
    }

    public static String getWeChat8Url() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, KEY_WECHAT8_URL, "https://files.example/download/version/weixin801android1840_arm64.apk");
    }

    public static String getShareImageUrl() {
        // getShareImageUrl and getUnloginShareImageUrl share one fallback and differ only once a
        // value is stored under their own keys.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, SHARE_IMAGE_URL, "https://images.example/attachment/2020-12-01/5fc5b552026a7.png");
    }

    public static String getUnloginShareImageUrl() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, UNLOGIN_SHARE_IMAGE_URL, "https://images.example/attachment/2020-12-01/5fc5b552026a7.png");
    }

    // The key suffix is the literal text "UserInfoRepository.getUserId()", not a user id
    public static String getNonPayToast() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, NON_PAY_TOAST + "UserInfoRepository.getUserId()", "1");
    }

    /**
     * Writes under the same suffixed key that getNonPayToast reads, so the pair stays linked only
     * while both build the key identically.
     */
    public static void setNonPayToast(String nonPayToast) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, NON_PAY_TOAST + "UserInfoRepository.getUserId()", nonPayToast, true);
    }

    public static String getAlipaySubMoney() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, ALIPAY_SUB_MONEY, "0");
    }

    public static int getOrderFailed() {
        // Uses the same literal suffix as getNonPayToast and returns 0 until setOrderFailed first
        // runs.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, ORDER_FAILED + "UserInfoRepository.getUserId()", 0);
    }

    public static void setOrderFailed() {
        // Read-then-write increment: with 2 stored this writes 3, and from an unset key the first
        // call writes 1.
        int failed = getOrderFailed();
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, ORDER_FAILED + "UserInfoRepository.getUserId()", failed + 1, true);
    }

    public static String getAppPraise() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, TASK_APP_PRAISE, "0");
    }

    public static String getTaskShare() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, TASK_DAY_SHARE, "0");
    }

    public static void setTaskShare(String taskShare) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, TASK_DAY_SHARE, taskShare, true);
    }

    public static String getTaskShareTime() {
        // The fallback is computed on each call, so while the key is unset every read returns the
        // current time as a decimal string, for example "1700000000000", rather than a fixed
        // value.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, TASK_DAY_SHARE_TIME, "" + System.currentTimeMillis());
    }

    public static void setTaskShareTime(String taskShareTime) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, TASK_DAY_SHARE_TIME, taskShareTime, true);
    }

    public static String getTaskCode() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, TASK_INVITED_CODE, "0");
    }

    public static int getAppEvent() {
        // parseInt has no catch here: a stored value such as "" or "abc" throws
        // NumberFormatException to the caller, unlike getShowAgreement, which returns 0.
        return Integer.parseInt(SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, APP_EVENT_PUSH, "0"));
    }

    public static String getAppVipSales() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, APP_VIP_SALES, "0");
    }

    /**
     * The fallback is a fixed numeric string; stored values come back as text and are not parsed.
     */
    public static String getCspQq() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, CSP_QQ, "1000000001");
    }

    public static String getFeedbackQq() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, FEEDBACK_QQ, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DEXAMPLEGROUPKEY");
    }

    public static String getComplaintsQidian() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, COMPLAINTS_QIDIAN, "");
    }

    public static String getWechatComplaintsQq() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, WECHAT_COMPLAINTS_QQ, "1000000002");
    }

    public static int getSignDuration() {
        try {
            // Any exception from the read is caught and reported as 0, the same result as an unset
            // key, so callers cannot tell the two cases apart.
            return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, SIGN_DURATION, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setSignDuration(int duration) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, SIGN_DURATION, duration, true);
    }

    public static boolean isNewestWeChat() {
        // Defaults to true, so the state reads as newest until setWeChatNewestVersionState(false)
        // is stored.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, WECHAT_VERSION_STATE, true);
    }

    public static void setWeChatNewestVersionState(boolean isNewest) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, WECHAT_VERSION_STATE, isNewest, true);
    }

    public static String getMaterialStickerItem() {
        // An unset key reads as the text "none", not an empty string, so a caller comparing
        // against "" does not match the first-run value.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, MATERIAL_STICKER_ITEM, "none");
    }

    public static void setMaterialStickerItem(String item) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, MATERIAL_STICKER_ITEM, item, true);
    }

    public static String getMaterialStickerIcon() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, MATERIAL_STICKER_ICON, "");
    }

    public static void setCountDownTimeLong(long time) {
        // getDouyinTime compares this value with the current time divided by 1000, so callers must
        // pass seconds since the epoch, not milliseconds.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, COUNTDOWNTIME_LONG, time, true);
    }


    public static String getPayDefaultChecked() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, PAY_DEFAULT_CHECKED, "");
    }

    public static String getIsWechatPayType() {
        // Reads the IS_SHOW_WXPAY key, not WECHAT_PAY_TYPE; getWechatPayType reads the latter.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, IS_SHOW_WXPAY, "0");
    }


    public static String getWechatPayType() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, WECHAT_PAY_TYPE, "app");
    }

    public static String getWechatPayAdd() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, WECHAT_PAY_ADD, "0");
    }

    public static String getDirectPayChannel() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DIRECT_PAY_CHANNEL, "");
    }

    public static String getNewVipDyChannel() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, NEW_VIP_DY_CHANNEL, "");
    }

    public static String getNewVipBaiduChannel() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, NEW_VIP_BAIDU_CHANNEL, "");
    }

    public static boolean getJpushOn() {
        // Defaults to true, so the flag reads as on until setJpushOn(false) is stored.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, JPUSH_ON, true);
    }

    public static void setJpushOn(boolean jpush) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, JPUSH_ON, jpush, true);
    }

    public static int getShowAgreement() {
        try {
            // Returns 0 both for an unset key and for text that parseInt rejects, such as "yes"; a
            // stored "2" gives 2.
            return Integer.parseInt(SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, SHOW_AGREEMENT_ARTICLE, "0"));
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean getYueWX() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, YUESHE_DAIKAI_WX, false);
    }

    public static void setYueWX(boolean open) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, YUESHE_DAIKAI_WX, open, true);
    }

    public static boolean getShouWX() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, SHOUYE_DAKAI_WX, false);
    }

    public static void setShouWX(boolean open) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, SHOUYE_DAKAI_WX, open, true);
    }

    /**
     * Reads the same key as getAuditState(), but through the given context instead of
     * BaseApp.
     */
    public static boolean getAuditState(Context mContext) {
        return SharedPreferenceUtilKt.getFromSharedPreference(mContext, STORAGE_CONFIG, AUDIT_STATE, true);
    }

    public static boolean getAuditState() {
        // An unset key reads as true; within this class, setAuditState is the writer for this key.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, AUDIT_STATE, true);
    }

    public static void setAuditState(int isAudi) {
        // Maps the int to the stored boolean: 0 stores true, and any other value (1, -1, 5) stores
        // false. getAuditState therefore returns true only after setAuditState(0) or while the key
        // is unset.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, AUDIT_STATE, isAudi == 0, true);
    }

    public static String getFilterTab() {
        // The fallback is a JSON object whose "list" array is empty, so a parser sees no tabs
        // until real data has been stored.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, FILTER_TAB, "{\"server_time\":1646807391462,\"list\":[]}");
    }

    public static void setFilterBundle(String bundles) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, FILTER_BUNDLE, bundles, true);
    }

    public static String getFilterBundle() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, FILTER_BUNDLE, "");
    }

    public static String getStickersList(String key) {
        // The caller chooses the key, so any STORAGE_CONFIG entry can be read here as a string,
        // with "" as the fallback.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, key, "");
    }

    public static String getStickersTab() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, STICKERS_TAB, "");
    }

    public static void setStickersBundle(String bundles) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, STICKERS_BUNDLE, bundles, true);
    }

    public static String getStickersBundle() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, STICKERS_BUNDLE, "");
    }

    public static String getUserGuidance() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, USER_GUIDANCE, "0");
    }

    public static void setUserGuidance(String guidance) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, USER_GUIDANCE, guidance, true);
    }

    public static long getThreeDaysLater() {
        // 0 means the key was never set; setThreeDaysLater stores whatever long the caller passes,
        // with no unit applied here.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, THREE_DAYS_LATER, 0L);
    }

    public static void setThreeDaysLater(long time) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, THREE_DAYS_LATER, time, true);
    }

    public static String getAdSwitchChannel() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, AD_SWITCH_CHANNEL, "");
    }

    public static String getLowerPrice() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, LOWER_PRICE, "");
    }

    public static void setLowerPrice(String lowerPrice) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, LOWER_PRICE, lowerPrice, true);
    }

    public static long getLowerPriceTime() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, LOWER_PRICE_TIME, 0L);
    }

    public static void setLowerPriceTime() {
        // Stores a deadline one minute ahead (60 * 1 * 1000 = 60,000 ms): at now = 1,000,000 ms
        // the stored value is 1,060,000. getLowerPriceTime returns 0 until this has run.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, LOWER_PRICE_TIME, System.currentTimeMillis() + (60 * 1 * 1000), true);
    }

    public static String getPopupWinImg() {
        try {
            // Any exception from the read yields "0", the same text as the unset fallback.
            return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, POPUP_WIND_IMG, "0");
        } catch (Exception e) {
            return "0";
        }
    }

    public static boolean getBeautyFloatOn() {
        // Uses the same literal-suffix key form as getNonPayToast and defaults to true, so the
        // float flag reads as on until setBeautyFloatOn(false) is stored.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, BEAUTY_FLOAT_ON + "UserInfoRepository.getUserId()", true);
    }

    public static void setBeautyFloatOn(boolean floatOn) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, BEAUTY_FLOAT_ON + "UserInfoRepository.getUserId()", floatOn, true);
    }

    public static boolean getOpenWeekVipcard() {
        try {
            // Trims before comparing, so " 1 " and "1" both give true, while "0", "2" and "" give
            // false. Any exception during the read also yields false.
            return TextUtils.equals("1", SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, OPEN_WEEK_VIPCARD, "0").trim());
        } catch (Exception e) {
            return false;
        }
    }

    public static int getGuideBeautyToast() {
        // Defaults to 0, unlike getGuideHomeToast, which defaults to 1.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, GUIDE_BEAUTY_TOAST, 0);
    }

    public static void setGuideBeautyToast(int guideBeautyToast) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, GUIDE_BEAUTY_TOAST, guideBeautyToast, true);
    }

    public static int getGuideHomeToast() {
        // The fallback is 1, and setGuideHomeToast also writes 1, so this returns 1 both before
        // and after that setter unless some other write stores a different int under
        // GUIDE_HOME_TOAST.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, GUIDE_HOME_TOAST, 1);
    }

    public static void setGuideHomeToast() {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, GUIDE_HOME_TOAST, 1, true);
    }

    public static int getVipViewNum() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, VIP_VIEW_NUM, 0);
    }

    public static void setVipViewNum() {
        // Stores the current count plus one: an unset key reads as 0, so the first call stores 1
        // and the third stores 3.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, VIP_VIEW_NUM, getVipViewNum() + 1, true);
    }

    public static long getFloatingVipMsgTime() {
        Calendar calendar = Calendar.getInstance();
        // The fallback is this moment minus one calendar day, computed on each call, so an unset
        // key always reads as a time already in the past.
        calendar.add(Calendar.DATE, -1);
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, FLOATING_VIP_MSG_TIME, calendar.getTimeInMillis());
    }

    public static void setFloatingVipMsgTime(Long time) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, FLOATING_VIP_MSG_TIME, time, true);
    }

    public static long getDyDouyin1Time() {//抖音1 结束时间
        // The fallback is the current time, which is never greater than the later
        // currentTimeMillis reading, so an unset key falls through to the write below.
        long time = SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DY_DOUYIN1_TIME, System.currentTimeMillis());
        // A deadline still in the future is returned unchanged, and nothing is written.
        if (time > System.currentTimeMillis()) {
            return time;
        }
        // For an expired or unset deadline, a new window of 86,400,000 ms (24 h) from now is
        // stored and returned. The return value comes from a second clock read, so it can be a few
        // ms later than the stored one.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DY_DOUYIN1_TIME, System.currentTimeMillis() + (60 * 60 * 24 * 1 * 1000), true);
        return System.currentTimeMillis() + (60 * 60 * 24 * 1 * 1000);
    }

    public static boolean getDyDouyin1EndTime() {
        // A pure read: true only while the stored deadline is later than now, and false for an
        // unset key, which defaults to now. Unlike getDyDouyin1Time, it never starts a new window.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DY_DOUYIN1_TIME, System.currentTimeMillis()) > System.currentTimeMillis() ? true : false;
    }

    public static void setDyDouyin1Time() {
        // Stores the current time as the deadline, which is at once in the past:
        // getDyDouyin1EndTime then returns false, and the next getDyDouyin1Time starts a fresh
        // 24-hour window.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DY_DOUYIN1_TIME, System.currentTimeMillis(), true);
    }

    public static void setDyBaiduTime() {
        // Does for DY_BAIDU_TIME what setDyDouyin1Time does for its key: it ends the current
        // window at once.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DY_BAIDU_TIME, System.currentTimeMillis(), true);
    }

    public static long getDyBaiduTime() {//抖音百度 结束时间
        long time = SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DY_BAIDU_TIME, System.currentTimeMillis());
        if (time > System.currentTimeMillis()) {
            return time;
        }
        // Same flow as getDyDouyin1Time but with a 3-minute window (60 * 3 * 1000 = 180,000 ms):
        // at now = 1,000,000 ms it stores and returns about 1,180,000.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DY_BAIDU_TIME, System.currentTimeMillis() + (60 * 3 * 1000), true);
        return System.currentTimeMillis() + (60 * 3 * 1000);
    }

    public static boolean getDyBaiduEndTime() {
        // True only while the DY_BAIDU_TIME deadline lies in the future; this method never writes.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, DY_BAIDU_TIME, System.currentTimeMillis()) > System.currentTimeMillis() ? true : false;
    }

    public static int getSalesGoodsId() {
        try {
            // Unparsable stored text and any other exception from the read both give 0.
            return Integer.parseInt(SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, SALES_GOODS_ID, "0"));
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getCouponPayFailEndTime() {
        // Keyed with the literal suffix, whereas getCouponPayFailNum reads COUPON_PAY_FAIL_NUM
        // without it, so the two values live under keys built differently.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, COUPON_PAY_FAIL_END_TIME + "UserInfoRepository.getUserId()", 0L);
    }


    public static void setCouponPayFailEndTime(long time) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, COUPON_PAY_FAIL_END_TIME + "UserInfoRepository.getUserId()", time, true);
    }

    public static int getCouponPayFailNum() {
        try {
            return Integer.parseInt(SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, COUPON_PAY_FAIL_NUM, "0"));
        } catch (Exception e) {
            return 0;
        }
    }


    public static int getNewuserInsideNum() {
        // Stored directly as an int, unlike the string-parsed counters such as getHomeVipPopNum.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, NEWUSER_INSIDE_NUM, 0);
    }

    public static void setNewuserInsideNum(int num) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, NEWUSER_INSIDE_NUM, num, true);
    }


    public static boolean getHomeVipPopGoodsid() {
        try {
            // True when the stored text parses to a nonzero int, such as "12" or "-1". "0", the
            // unset fallback and unparsable text such as "" all give false.
            return Integer.parseInt(SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, HOME_VIP_POP_GOODSID, "0")) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getHomeVipPopNum() {
        try {
            // Returns 0 for an unset key, for unparsable text, or if the read throws.
            return Integer.parseInt(SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, HOME_VIP_POP_NUM, "0"));
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getHomeVipPopViewNum() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, HOME_VIP_POP_VIEW_NUM, 0);
    }

    public static void setHomeVipPopViewNum() {
        // Same read-plus-one pattern as setVipViewNum: from an unset key the first call stores 1.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, HOME_VIP_POP_VIEW_NUM, getHomeVipPopViewNum() + 1, true);
    }

    public static int getHomeAdView() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, HOME_AD_VIEW, 0);
    }

    public static void setHomeAdView(int timestamp) {
        // Stores the int exactly as given under HOME_AD_VIEW; getHomeAdView returns 0 until then.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, HOME_AD_VIEW, timestamp, true);
    }

    public static String getOpenApp() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, ONE_OPEN_APP, "");
    }

    public static void setOpenApp() {
        // Writes the fixed text "1111". getOpenApp returns "" before this, so a non-empty result
        // shows this setter has run.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, ONE_OPEN_APP, "1111", true);
    }

    public static boolean getVIPxiadan() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, VIP_XIADAN, false);
    }

    public static void setVIPxiadan(boolean vip_xiadan) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, VIP_XIADAN, vip_xiadan, true);
    }

    public static boolean getDouyinTime() {
        long extime = getCountDownTimeLong();
        // The stored value is treated as seconds, because now in ms is divided by 1000 before
        // subtracting. With 1,700,000,100 stored and now at 1,700,000,000 s, ti is 100 and the
        // result is true; the default of 0 gives a negative ti and false.
        long ti = extime - ((System.currentTimeMillis()) / 1000);
        if (ti > 0) {
            return true;
        }
        return false;
    }

    public static long getCountDownTimeLong() {//抖音过期时间
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, COUNTDOWNTIME_LONG, 0l);
    }

    public static int getIsProjectExchange() {
        // No catch here, like getAppEvent: non-numeric stored text throws NumberFormatException to
        // the caller.
        return Integer.parseInt(SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, IS_PROJECT_EXCHANGE, "0"));
    }

    public static String getWxOpenToast() {//微信未打开状态的提示
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, WX_OPEN_TOAST, "0");
    }

    public static void setWxOpenToast(String wxOpenToast) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, WX_OPEN_TOAST, wxOpenToast, true);
    }

    public static void setPreviewed() {
        // Writes false, so isFirstPreview changes from its true default to false for all later
        // reads.
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, FIRST_OPEN_PREVIEW, false, true);
    }

    public static boolean isFirstPreview() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, FIRST_OPEN_PREVIEW, true);
    }

    public static boolean getVipDouyinType() {
        // Uses a separate preference file named "vip_douyin_type" with the NONSTOP_MODE key
        // instead of STORAGE_CONFIG, so it shares no value with any STORAGE_CONFIG entry.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), "vip_douyin_type", NONSTOP_MODE, false);
    }

    public static void setVipDouyinType(boolean nonstop) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), "vip_douyin_type", NONSTOP_MODE, nonstop, true);
    }

    public static String getUserFindType() {
        // The fallback is the three-character text "000", not an empty string.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, USER_FIND_TYPE, "000");
    }

    public static void setUserFindType(String userFindType) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, USER_FIND_TYPE, userFindType, true);
    }

    public static long getBindPhoneToast() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        // Same fallback as getFloatingVipMsgTime: an unset key reads as one calendar day before
        // the moment of the call.
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, BIND_PHONE_TOAST, calendar.getTimeInMillis());
    }

    public static void setBindPhoneToast(Long time) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, BIND_PHONE_TOAST, time, true);
    }

    public static String getUserInfoData() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, USER_INFO_DATA, "");
    }

    public static void setUserInfoData(String userInfoData) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, USER_INFO_DATA, userInfoData, true);
    }

    public static String getUserInfoAuthtoken() {
        return SharedPreferenceUtilKt.getFromSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, USER_INFO_AUTHTOKEN, "");
    }

    public static void setUserInfoAuthtoken(String authToken) {
        SharedPreferenceUtilKt.saveToSharedPreference(BaseApp.getInstance().getContext(), STORAGE_CONFIG, USER_INFO_AUTHTOKEN, authToken, true);
    }

}
