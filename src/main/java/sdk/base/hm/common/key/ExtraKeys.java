/*
 * Holds thirty-seven string constants, KEY_00 through KEY_36, each set by StringDecoder.decode
 * while the class initialises. There is no other state, so every caller reads the same values,
 * fixed once at load time.
 */
package sdk.base.hm.common.key;

import static sdk.base.hm.StringDecoder.decode;

public class ExtraKeys {

    /**
     * The names carry only an index, so callers must use the exact constant. These fields are set
     * by method calls and are not compile-time constants, so callers read them at run time rather
     * than having them inlined. First access runs all thirty-seven decode calls in declaration
     * order, and an exception in any of them fails class initialisation.
     */
    public static final String KEY_00 = decode("");
    public static final String KEY_01 = decode("");
    public static final String KEY_02 = decode("");
    public static final String KEY_03 = decode("");
    public static final String KEY_04 = decode("");
    public static final String KEY_05 = decode("");
    public static final String KEY_06 = decode("");
    public static final String KEY_07 = decode("");
    public static final String KEY_08 = decode("");
    public static final String KEY_09 = decode("");
    public static final String KEY_10 = decode("");
    public static final String KEY_11 = decode("");
    public static final String KEY_12 = decode("");
    public static final String KEY_13 = decode("");
    public static final String KEY_14 = decode("");
    public static final String KEY_15 = decode("");
    public static final String KEY_16 = decode("");
    public static final String KEY_17 = decode("");
    public static final String KEY_18 = decode("");
    public static final String KEY_19 = decode("");
    public static final String KEY_20 = decode("");
    public static final String KEY_21 = decode("");
    public static final String KEY_22 = decode("");
    public static final String KEY_23 = decode("");
    public static final String KEY_24 = decode("");
    public static final String KEY_25 = decode("");
    public static final String KEY_26 = decode("");
    public static final String KEY_27 = decode("");
    public static final String KEY_28 = decode("");
    public static final String KEY_29 = decode("");
    public static final String KEY_30 = decode("");
    public static final String KEY_31 = decode("");
    public static final String KEY_32 = decode("");
    public static final String KEY_33 = decode("");
    public static final String KEY_34 = decode("");
    public static final String KEY_35 = decode("");
    public static final String KEY_36 = decode("");
}
