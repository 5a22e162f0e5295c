package core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    /** {deviceId (ANDROID_ID), IMEI}; the IMEI is "" where the system does not give it out. */
    @SuppressLint("HardwareIds")
    public static String[] getIds(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getDeviceId() != null) imei = tm.getDeviceId();
        } catch (SecurityException e) {
            // needs READ_PHONE_STATE, and privileged access from Android 10 on
        }
        return new String[]{deviceId == null ? "" : deviceId, imei};
    }
}
