/*
 * Works out which vendor system image the device runs and reports its version. It reads system
 * properties through RomProperties and the manufacturer, model and fingerprint strings from Build.
 * getRomId runs a fixed chain of checks and returns the identifier of the first one that matches,
 * or ROM_UNKNOWN if none does. getRomVersion maps that identifier back to one property key and
 * prefixes the property's value. The identifiers and property keys are static strings resolved
 * from Lookup when the class initialises, and the class holds no other state.
 */
package sdk.base.hm.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sdk.base.hm.Lookup;
import sdk.base.hm.common.utils.rom.RomProperties;

public class RomUtils {

    /**
     * getRomId returns one of the identifiers in this block or the two below it, and getRomVersion
     * compares the result against the ROM_ identifiers with equals to choose a version property.
     */
    public static final String ROM_MIUI = Lookup.lookup("");
    public static final String ROM_FLYME = Lookup.lookup("");
    public static final String ROM_EMUI = Lookup.lookup("");
    public static final String ROM_COLOROS = Lookup.lookup("");
    public static final String ROM_FUNTOUCH = Lookup.lookup("");
    public static final String ROM_SMARTISAN = Lookup.lookup("");

    public static final String MANUFACTURER_HUAWEI = Lookup.lookup("");
    public static final String ROM_VIVO = Lookup.lookup("");
    public static final String ROM_HONOR = Lookup.lookup("");

    public static final String FINGERPRINT_KEY_MIUI_1 = Lookup.lookup("");
    public static final String FINGERPRINT_KEY_MIUI_2 = Lookup.lookup("");
    public static final String MODEL_KEY = Lookup.lookup("");

    public static final String ROM_UNKNOWN = Lookup.lookup("");

    /**
     * Property keys handed to getSystemProperty; each has*Property check reads the key named in
     * its own body, not necessarily the one its method name suggests.
     */
    public static final String PROP_MIUI_VERSION = Lookup.lookup("");
    public static final String PROP_FLYME_VERSION = Lookup.lookup("");
    public static final String PROP_EMUI_VERSION = Lookup.lookup("");
    public static final String PROP_COLOROS_VERSION = Lookup.lookup("");
    public static final String PROP_FUNTOUCH_VERSION = Lookup.lookup("");
    public static final String PROP_SMARTISAN_VERSION = Lookup.lookup("");
    public static final String PROP_VIVO_VERSION = Lookup.lookup("");
    public static final String PROP_HONOR_VERSION = Lookup.lookup("");

    private static final String TAG = RomUtils.class.getSimpleName();

    /**
     * @return 返回当前Rom的标识
     */
    public static String getRomId() {
        // When several checks pass, the first one wins. For example, a device with a non-empty
        // PROP_MIUI_VERSION property and a matching manufacturer gets ROM_MIUI. hasColorOsProperty
        // reads PROP_FLYME_VERSION, and a hit there returns ROM_FLYME.
        if (hasMiuiProperty()) {
            return ROM_MIUI;
        } else if (hasColorOsProperty()) {
            return ROM_FLYME;
        } else if (hasFlymeProperty()) {
            return ROM_EMUI;
        } else if (hasEmuiProperty()) {
            return ROM_COLOROS;
        } else if (hasFuntouchProperty()) {
            return ROM_FUNTOUCH;
        } else if (hasSmartisanProperty()) {
            return ROM_SMARTISAN;
        } else if (isHuaweiRom()) {
            return MANUFACTURER_HUAWEI;
        } else if (hasVivoProperty()) {
            return ROM_VIVO;
        } else if (hasHonorProperty()) {
            return ROM_HONOR;
        } else if (isFingerprintRom()) {
            return FINGERPRINT_KEY_MIUI_2;
        } else if (isModelMatchRom()) {
            return MODEL_KEY;
        }
        return ROM_UNKNOWN;
    }

    /**
     * @return 返回当前rom版本
     */
    public static String getRomVersion() {
        // Calls getRomId again, so every property and Build check is repeated each time a version
        // is requested.
        String romId = getRomId();
        int index;
        // 先比较哈希值, 再比较标识内容
        switch (romId.hashCode()) {
            case -2053026509:
                index = romId.equals(ROM_HONOR) ? 7 : -1;
                break;
            case 2132284:
                index = romId.equals(ROM_FLYME) ? 1 : -1;
                break;
            case 2333115:
                index = romId.equals(ROM_VIVO) ? 6 : -1;
                break;
            case 2366768:
                index = romId.equals(ROM_MIUI) ? 0 : -1;
                break;
            case 2432928:
                index = romId.equals(ROM_COLOROS) ? 3 : -1;
                break;
            case 2634924:
                index = romId.equals(ROM_EMUI) ? 2 : -1;
                break;
            case 66998571:
                index = romId.equals(ROM_FUNTOUCH) ? 4 : -1;
                break;
            case 1343164416:
                index = romId.equals(ROM_SMARTISAN) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices 0 to 7 each pair one identifier with its own PROP_ key and a prefix string. Ids
        // not matched in the switch above reach default and yield an empty string, not null.
        switch (index) {
            case 0:
                return Lookup.lookup("") + getSystemProperty(PROP_MIUI_VERSION);
            case 1:
                return Lookup.lookup("") + getSystemProperty(PROP_FLYME_VERSION);
            case 2:
                return Lookup.lookup("") + getSystemProperty(PROP_EMUI_VERSION);
            case 3:
                return Lookup.lookup("") + getSystemProperty(PROP_COLOROS_VERSION);
            case 4:
                return Lookup.lookup("") + getSystemProperty(PROP_FUNTOUCH_VERSION);
            case 5:
                return Lookup.lookup("") + getSystemProperty(PROP_SMARTISAN_VERSION);
            case 6:
                return Lookup.lookup("") + getSystemProperty(PROP_VIVO_VERSION);
            case 7:
                return Lookup.lookup("") + getSystemProperty(PROP_HONOR_VERSION);
            default:
                return "";
        }
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(String key) {
        // Every property lookup in this class goes through here with a null default. The
        // has*Property checks treat null and empty alike through TextUtils.isEmpty.
        return RomProperties.getProperty(key, null);
    }

    /**
     * @return 设备厂商是否匹配
     */
    public static  boolean isHuaweiRom() {
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer is upper-cased before the substring test, so it can match only if
        // MANUFACTURER_HUAWEI has no lowercase letters. A null or empty manufacturer gives false.
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.toUpperCase().contains(MANUFACTURER_HUAWEI)) {
            return true;
        }
        return false;

    }

    /**
     * @return 是否匹配设备机型
     */
    public static  boolean isModelMatchRom() {
        String model = Build.MODEL;
        String fingerprint = Build.FINGERPRINT;
        // The model is tested first, and the fingerprint only if the model does not contain
        // MODEL_KEY. Both are lower-cased, so the key can match only if it has no uppercase
        // letters.
        if (!TextUtils.isEmpty(model) && model.toLowerCase().contains(MODEL_KEY)) {
            return true;
        } else if (!TextUtils.isEmpty(fingerprint) && fingerprint.toLowerCase().contains(MODEL_KEY)) {
            return true;
        }
        return false;
    }

    /**
     * @return 判断是否为已知手机 Rom
     */
    public static boolean isKnownRom() {
        // Runs the same checks as getRomId in a different order but leaves out
        // hasSmartisanProperty. A device matched only by that check gets ROM_SMARTISAN from
        // getRomId, yet false here.
        return hasMiuiProperty() || hasColorOsProperty() || hasFuntouchProperty() || isHuaweiRom() || hasEmuiProperty()
                || hasFlymeProperty() || hasVivoProperty() || isFingerprintRom() || hasHonorProperty() || isModelMatchRom();
    }

    public  static boolean hasColorOsProperty() {
        // Presence alone decides the result: any non-empty value of PROP_FLYME_VERSION returns
        // true, and the value itself is never inspected.
        String propertyValue = getSystemProperty(PROP_FLYME_VERSION);
        return !TextUtils.isEmpty(propertyValue);
    }

    public static  boolean hasHonorProperty() {
        String propertyValue = getSystemProperty(PROP_HONOR_VERSION);
        return !TextUtils.isEmpty(propertyValue);
    }

    public static boolean hasVivoProperty() {
        String propertyValue = getSystemProperty(PROP_VIVO_VERSION);
        return !TextUtils.isEmpty(propertyValue);
    }

    public  static boolean hasFuntouchProperty() {
        String propertyValue = getSystemProperty(PROP_FUNTOUCH_VERSION);
        // Unlike the other property checks, the value must also contain ROM_FUNTOUCH after
        // upper-casing, not merely exist.
        return !TextUtils.isEmpty(propertyValue) && propertyValue.toUpperCase().contains(ROM_FUNTOUCH);
    }

    public static boolean hasMiuiProperty() {
        String propertyValue = getSystemProperty(PROP_MIUI_VERSION);
        return !TextUtils.isEmpty(propertyValue);
    }

    public static  boolean hasEmuiProperty() {
        String propertyValue = getSystemProperty(PROP_COLOROS_VERSION);
        return !TextUtils.isEmpty(propertyValue);
    }

    public static  boolean hasSmartisanProperty() {
        String propertyValue = getSystemProperty(PROP_SMARTISAN_VERSION);
        return !TextUtils.isEmpty(propertyValue);
    }

    public static  boolean hasFlymeProperty() {
        String propertyValue = getSystemProperty(PROP_EMUI_VERSION);
        return !TextUtils.isEmpty(propertyValue);
    }

    public static  boolean isFingerprintRom() {
        String manufacturer = Build.MANUFACTURER;
        String fingerprint = Build.FINGERPRINT;
        // The first block tests the fingerprint whenever the manufacturer is non-empty. The second
        // repeats the same test guarded by a non-empty fingerprint, so an empty fingerprint ends
        // in false.
        if (!TextUtils.isEmpty(manufacturer)) {
            if (fingerprint.toLowerCase().contains(FINGERPRINT_KEY_MIUI_1) || fingerprint.toLowerCase().contains(FINGERPRINT_KEY_MIUI_2)) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(fingerprint)) {
            if (fingerprint.toLowerCase().contains(FINGERPRINT_KEY_MIUI_1) || fingerprint.toLowerCase().contains(FINGERPRINT_KEY_MIUI_2)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Marker for methods only. SOURCE retention drops it from the compiled class, so it cannot be
     * read through reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    public @interface RomMethod {
    }
}
