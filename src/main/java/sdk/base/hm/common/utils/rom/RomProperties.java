/*
 * Calls the hidden SystemProperties.get through reflection; any failure in finding or calling it
 * gives back defaultValue.
 */
package sdk.base.hm.common.utils.rom;

import java.lang.reflect.Method;

/**
 * 读取系统属性（android.os.SystemProperties），读取失败时返回默认值
 */
public class RomProperties {

    public static String getProperty(String key, String defaultValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
