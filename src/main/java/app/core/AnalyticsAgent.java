/*
 * A static front that holds no state and forwards to two singletons. The identity setters write
 * fields on SessionManager's user info. The report methods go to EventReporter through report or
 * reportSync, with a trailing boolean that is true in the plain variants and false in the NoFlush
 * ones. setEnabled passes straight to EventReporter.
 */
package app.core;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.HashMap;

import sdk.base.hm.StringDecoder;

public class AnalyticsAgent {

    /**
     * 设置用户id
     *
     * @param userId 用户id
     * @deprecated use {@link #setUserIdentity(String, String)}
     */
    @Deprecated
    public static void setUserId(@Nullable String userId) {
        SessionManager.getInstance().getUserInfo().setUserId(userId);
    }

    /**
     * 设置用户身份信息
     */
    public static void setUserIdentity(@Nullable String identityType, @Nullable String senseidentityUid) {
        LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Both values go to the same user info object; the uid is written through setUserId, the
        // same field that the deprecated setUserId fills.
        SessionManager.getInstance().getUserInfo().setIdentityType(identityType);
        SessionManager.getInstance().getUserInfo().setUserId(senseidentityUid);
    }

    public static void reportEvent(Context context, int actionType, long duration, HashMap<String, String> attributes) {

        // The trailing true is the only difference from reportEventNoFlush, which passes false.
        EventReporter.getInstance().report(context, actionType, duration, attributes, true);
    }

    public static void reportEventNoFlush(Context context, int actionType, long duration, HashMap<String, String> attributes) {
        EventReporter.getInstance().report(context, actionType, duration, attributes, false);
    }

    public static void reportEventSync(Context context, int actionType, long duration, HashMap<String, String> attributes) {

        // Same arguments as reportEvent, but sent through reportSync instead of report.
        EventReporter.getInstance().reportSync(context, actionType, duration, attributes, true);
    }

    public static void reportEventSyncNoFlush(Context context, int actionType, long duration, HashMap<String, String> attributes) {

        EventReporter.getInstance().reportSync(context, actionType, duration, attributes, false);
    }

    public static void setEnabled(boolean enable) {
        EventReporter.getInstance().setEnabled(enable);
    }
}
