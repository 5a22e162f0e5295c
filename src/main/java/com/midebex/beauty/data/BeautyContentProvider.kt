/*
 * Stores the beauty camera's settings in ten SharedPreferences files and hands them to other
 * components only through ContentProvider.call. The settings are the names and paths of selected
 * items, per-item intensities and a camera mirror flag. onCreate opens every store, so calls are
 * only valid once it has run; query, insert, update and delete are inert. call maps each method
 * string to a private getter or setter. A getter wraps one value in a new Bundle keyed by that
 * same method string, while a setter persists arg or an extras value and returns null. Unset
 * values fall back to fixed per-key defaults or to BeautyPreset values.
 */
package com.midebex.beauty.data

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import androidx.annotation.Nullable

import com.midebex.beauty.data.preset.BeautyPreset

/**
 * Clients reach this provider with ContentResolver.call(URI, method, arg, extras), where method is
 * one of the public GET_/SET_ constants below.
 */
class BeautyContentProvider : ContentProvider() {

    /**
     * Holds only the camera mirror flag, and it is the one store that REST leaves untouched.
     */
    private lateinit var mPref: SharedPreferences
    /**
     * Holds the selected names and paths under the private SELECTED_* keys, each with its own
     * default in getSelected.
     */
    private lateinit var mPrefSelected: SharedPreferences
    /**
     * Face intensities keyed directly by the caller's arg, so every distinct arg string gets its
     * own entry.
     */
    private lateinit var mPrefFace: SharedPreferences
    /**
     * Filter intensities keyed by the caller's arg, shared by GET_FILTER_INTENSITY and
     * GET_FILTER_INTENSITY_SUGGEST.
     */
    private lateinit var mPrefFilter: SharedPreferences
    private lateinit var mPrefFoundation: SharedPreferences
    private lateinit var mPrefLip: SharedPreferences
    private lateinit var mPrefBlusher: SharedPreferences
    private lateinit var mPrefEyebrow: SharedPreferences
    private lateinit var mPrefEyeshadow: SharedPreferences
    /**
     * Cleared by REST together with the other per-category stores.
     */
    private lateinit var mPrefCustom: SharedPreferences

    /**
     * Public GET_/SET_ strings serve as both the call method names and the keys of the returned
     * Bundle. The private SELECTED_* and CONFIG_* strings are the storage keys, so renaming a
     * private key orphans values already saved on the device.
     */
    companion object {
        const val GET_SELECTED_CUSTOM_FILTER_NAME = "GET_SELECTED_CUSTOM_FILTER_NAME"

        const val SET_SELECTED_CUSTOM_FILTER_NAME = "SET_SELECTED_CUSTOM_FILTER_NAME"

        const val GET_SELECTED_CUSTOM_FILTER_PATH = "GET_SELECTED_CUSTOM_FILTER_PATH"

        const val SET_SELECTED_CUSTOM_FILTER_PATH = "SET_SELECTED_CUSTOM_FILTER_PATH"

        private const val SELECTED_CUSTOM_FILTER_PATH = "SELECTED_CUSTOM_FILTER_PATH"

        private const val SELECTED_CUSTOM_FILTER_NAME = "SELECTED_CUSTOM_FILTER_NAME"

        const val GET_SELECTED_STICKER_NAME = "GET_SELECTED_STICKER_NAME"

        const val SET_SELECTED_STICKER_NAME = "SET_SELECTED_STICKER_NAME"

        const val GET_SELECTED_STICKER_PATH = "GET_SELECTED_STICKER_PATH"

        const val SET_SELECTED_STICKER_PATH = "SET_SELECTED_STICKER_PATH"

        private const val SELECTED_STICKER_PATH = "SELECTED_STICKER_PATH"

        private const val SELECTED_STICKER = "SELECTED_STICKER"

        const val GET_SELECTED_STYLE_NAME = "GET_SELECTED_STYLE_NAME"

        const val SET_SELECTED_STYLE_NAME = "SET_SELECTED_STYLE_NAME"

        private const val SELECTED_STYLE = "SELECTED_STYLE"

        const val GET_SELECTED_BLUSHER_NAME = "GET_SELECTED_BLUSHER_NAME"

        const val SET_SELECTED_BLUSHER_NAME = "SET_SELECTED_BLUSHER_NAME"

        private const val SELECTED_BLUSHER = "SELECTED_BLUSHER"

        const val GET_SELECTED_FACE_MEIFU_NAME = "GET_SELECTED_FACE_MEIFU_NAME"

        const val SET_SELECTED_FACE_MEIFU_NAME = "SET_SELECTED_FACE_MEIFU_NAME"

        private const val SELECTED_FACE_MEIFU = "SELECTED_FACE_MEIFU"

        const val GET_SELECTED_FACE_MEIYAN_NAME = "GET_SELECTED_FACE_MEIYAN_NAME"

        const val SET_SELECTED_FACE_MEIYAN_NAME = "SET_SELECTED_FACE_MEIYAN_NAME"

        private const val SELECTED_FACE_MEIYAN = "SELECTED_FACE_MEIYAN"

        const val GET_SELECTED_EYEBROW_NAME = "GET_SELECTED_EYEBROW_NAME"

        const val SET_SELECTED_EYEBROW_NAME = "SET_SELECTED_EYEBROW_NAME"

        private const val SELECTED_EYEBROW = "SELECTED_EYEBROW"

        const val GET_SELECTED_EYESHADOW_NAME = "GET_SELECTED_EYESHADOW_NAME"

        const val SET_SELECTED_EYESHADOW_NAME = "SET_SELECTED_EYESHADOW_NAME"

        private const val SELECTED_EYESHADOW = "SELECTED_EYESHADOW"

        const val GET_SELECTED_LIP_NAME = "GET_SELECTED_LIP_NAME"

        const val SET_SELECTED_LIP_NAME = "SET_SELECTED_LIP_NAME"

        private const val SELECTED_LIP = "SELECTED_LIP"

        const val GET_SELECTED_FOUNDATION_NAME = "GET_SELECTED_FOUNDATION_NAME"

        const val SET_SELECTED_FOUNDATION_NAME = "SET_SELECTED_FOUNDATION_NAME"

        private const val SELECTED_FOUNDATION = "SELECTED_FOUNDATION"

        const val GET_SELECTED_CUSTOM_NAME = "GET_SELECTED_CUSTOM_NAME"

        const val SET_SELECTED_CUSTOM_NAME = "SET_SELECTED_CUSTOM_NAME"

        private const val SELECTED_CUSTOM = "SELECTED_CUSTOM"

        const val GET_SELECTED_FILTER_NAME = "GET_SELECTED_FILTER_NAME"

        const val SET_SELECTED_FILTER_NAME = "SET_SELECTED_FILTER_NAME"

        private const val SELECTED_FILTER = "SELECTED_FILTER"

        const val GET_FACE_INTENSITY_SUGGEST = "GET_FACE_INTENSITY_SUGGEST"

        const val GET_FACE_INTENSITY = "GET_FACE_INTENSITY"

        const val SET_FACE_INTENSITY = "SET_FACE_INTENSITY"

        const val GET_FILTER_INTENSITY_SUGGEST = "GET_FILTER_INTENSITY_SUGGEST"

        const val GET_FILTER_INTENSITY = "GET_FILTER_INTENSITY"

        const val SET_FILTER_INTENSITY = "SET_FILTER_INTENSITY"

        const val GET_FOUNDATION_INTENSITY = "GET_FOUNDATION_INTENSITY"

        const val SET_FOUNDATION_INTENSITY = "SET_FOUNDATION_INTENSITY"

        const val GET_LIP_INTENSITY = "GET_LIP_INTENSITY"

        const val SET_LIP_INTENSITY = "SET_LIP_INTENSITY"

        const val GET_BLUSHER_INTENSITY = "GET_BLUSHER_INTENSITY"

        const val SET_BLUSHER_INTENSITY = "SET_BLUSHER_INTENSITY"

        const val GET_EYEBROW_INTENSITY = "GET_EYEBROW_INTENSITY"

        const val SET_EYEBROW_INTENSITY = "SET_EYEBROW_INTENSITY"

        const val GET_EYESHADOW_INTENSITY = "GET_EYESHADOW_INTENSITY"

        const val SET_EYESHADOW_INTENSITY = "SET_EYESHADOW_INTENSITY"

        /**
         * Key in extras that carries the Double for every SET_*_INTENSITY call; if it is absent,
         * Bundle.getDouble yields 0.0 and that 0.0 is stored.
         */
        const val INTENSITY = "INTENSITY"

        /**
         * Method name that wipes all stores except mPref; see the REST branch in call.
         */
        const val REST = "REST"

        /**
         * Storage key in mPref; the value itself arrives in extras under SET_CAMERA_MIRROR, not
         * under this key.
         */
        private const val CONFIG_CAMERA_MIRROR = "CAMERA_MIRROR"

        const val GET_CAMERA_MIRROR = "GET_CAMERA_MIRROR"

        const val SET_CAMERA_MIRROR = "SET_CAMERA_MIRROR"

        val URI: Uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.midebex.pretty.beauty_config")
                .build()

    }

    /**
     * Returns the stored string, or a fixed default chosen per key when nothing has been saved.
     * Several keys share a default: the sticker name and path match, and the filter name matches
     * both custom filter keys. Any key outside this list throws IllegalArgumentException before
     * preferences are read, so a new SELECTED_* key must be added here as well as in call.
     */
    private fun getSelected(key: String): String? {
        val name = when (key) {
            SELECTED_FACE_MEIYAN -> "无"
            SELECTED_FACE_MEIFU -> "无"
            SELECTED_BLUSHER -> "无腮红"
            SELECTED_STYLE -> "自定义"
            SELECTED_STICKER -> "无贴纸"
            SELECTED_STICKER_PATH -> "无贴纸"
            SELECTED_EYEBROW -> "无眉毛"
            SELECTED_EYESHADOW -> "无眼影"
            SELECTED_LIP -> "无口红"
            SELECTED_FOUNDATION -> "无粉底"
            SELECTED_CUSTOM -> "无妆容"
            SELECTED_FILTER -> "无滤镜"
            SELECTED_CUSTOM_FILTER_NAME -> "无滤镜"
            SELECTED_CUSTOM_FILTER_PATH -> "无滤镜"
            else -> throw IllegalArgumentException("What the fuck $key mean?")
        }
        // The default applies only when the key is absent; after REST clears mPrefSelected, every
        // key returns its default again.
        return mPrefSelected.getString(key, name)
    }

    private fun setSelected(key: String, name: String) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // following get in this process sees the new value.
        mPrefSelected.edit().putString(key, name).apply()
    }

    /**
     * The default fallback comes from BeautyPreset.Default and is evaluated per call only when the
     * caller passes none; GET_FACE_INTENSITY_SUGGEST passes a suggested value instead. A stored
     * entry wins over either fallback.
     */
    private fun getFaceIntensity(key: String, fallback: Float = BeautyPreset.Default.face(key).toFloat()): Double {
        return mPrefFace.getFloat(key, fallback).toDouble()
    }

    /**
     * Values are narrowed to Float for storage. Storing 0.1 and reading it back through
     * getFaceIntensity therefore gives 0.10000000149011612, not exactly 0.1.
     */
    private fun setFaceIntensity(key: String, value: Double) {
        mPrefFace.edit().putFloat(key, value.toFloat()).apply()
    }

    /**
     * Same scheme as the face store: Default is the fallback unless a suggestion is passed, and a
     * stored value overrides both.
     */
    private fun getFilterIntensity(key: String, fallback: Float = BeautyPreset.Default.filter().toFloat()): Double {
        return mPrefFilter.getFloat(key, fallback).toDouble()
    }

    private fun setFilterIntensity(key: String, value: Double) {
        mPrefFilter.edit().putFloat(key, value.toFloat()).apply()
    }

    /**
     * Foundation, lip, blusher, eyebrow and eyeshadow getters take no fallback parameter and
     * always use the matching BeautyPreset.Default value when the key is unset.
     */
    private fun getFoundationIntensity(key: String): Double {
        return mPrefFoundation.getFloat(key, BeautyPreset.Default.foundation().toFloat()).toDouble()
    }

    private fun setFoundationIntensity(key: String, value: Double) {
        mPrefFoundation.edit().putFloat(key, value.toFloat()).apply()
    }

    private fun getLipIntensity(key: String): Double {
        return mPrefLip.getFloat(key, BeautyPreset.Default.lip().toFloat()).toDouble()
    }

    private fun setLipIntensity(key: String, value: Double) {
        mPrefLip.edit().putFloat(key, value.toFloat()).apply()
    }

    private fun getBlusherIntensity(key: String): Double {
        return mPrefBlusher.getFloat(key, BeautyPreset.Default.blusher().toFloat()).toDouble()
    }

    private fun setBlusherIntensity(key: String, value: Double) {
        mPrefBlusher.edit().putFloat(key, value.toFloat()).apply()
    }

    private fun getEyebrowIntensity(key: String): Double {
        return mPrefEyebrow.getFloat(key, BeautyPreset.Default.eyebrow().toFloat()).toDouble()
    }

    private fun setEyebrowIntensity(key: String, value: Double) {
        mPrefEyebrow.edit().putFloat(key, value.toFloat()).apply()
    }

    private fun getEyeshadowIntensity(key: String): Double {
        return mPrefEyeshadow.getFloat(key, BeautyPreset.Default.eyeshadow().toFloat()).toDouble()
    }

    private fun setEyeshadowIntensity(key: String, value: Double) {
        mPrefEyeshadow.edit().putFloat(key, value.toFloat()).apply()
    }

    private fun setBooleanConfig(key: String, value: Boolean) {
        mPref.edit().putBoolean(key, value).apply()
    }

    private fun getBooleanConfig(key: String): Boolean {
        // Reads false until SET_CAMERA_MIRROR has stored a value.
        return mPref.getBoolean(key, false)
    }

    /**
     * Every store is assigned here, so any call before onCreate fails on an uninitialized lateinit
     * property; context!! throws if the provider has no context.
     */
    override fun onCreate(): Boolean {
        mPrefSelected = context!!.getSharedPreferences("beauty_selected_config", Context.MODE_PRIVATE)
        mPrefFace = context!!.getSharedPreferences("beauty_face_config", Context.MODE_PRIVATE)
        mPrefFilter = context!!.getSharedPreferences("beauty_filter_config", Context.MODE_PRIVATE)
        mPrefFoundation = context!!.getSharedPreferences("beauty_foundation_config", Context.MODE_PRIVATE)
        mPrefLip = context!!.getSharedPreferences("beauty_lip_config", Context.MODE_PRIVATE)
        mPrefBlusher = context!!.getSharedPreferences("beauty_blusher_config", Context.MODE_PRIVATE)
        mPrefEyebrow = context!!.getSharedPreferences("beauty_eyebrow_config", Context.MODE_PRIVATE)
        mPrefEyeshadow = context!!.getSharedPreferences("beauty_eyeshadow_config", Context.MODE_PRIVATE)
        mPrefCustom = context!!.getSharedPreferences("beauty_custom_config", Context.MODE_PRIVATE)
        mPref = context!!.getSharedPreferences("beauty_config", Context.MODE_PRIVATE)
        // The platform documents this return value as whether the provider loaded successfully.
        return false
    }

    /**
     * This provider answers no table operations: delete and update report 0 rows, and getType,
     * insert and query return null.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    @Nullable
    override fun getType(uri: Uri): String? {
        return null
    }

    @Nullable
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    @Nullable
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    /**
     * Getter branches return a Bundle holding one value under the method name. Setter branches,
     * REST and unrecognised methods all fall through to return null. arg!! and extras!! throw
     * NullPointerException when a caller omits what the branch needs.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        when (method) {
            GET_SELECTED_FACE_MEIYAN_NAME -> return Bundle().apply {
                putString(GET_SELECTED_FACE_MEIYAN_NAME, getSelected(SELECTED_FACE_MEIYAN))
            }
            GET_SELECTED_FACE_MEIFU_NAME -> return Bundle().apply {
                putString(GET_SELECTED_FACE_MEIFU_NAME, getSelected(SELECTED_FACE_MEIFU))
            }
            // The name string from arg is stored as is, with no check against any known list.
            SET_SELECTED_FACE_MEIYAN_NAME -> setSelected(SELECTED_FACE_MEIYAN, arg!!)
            SET_SELECTED_FACE_MEIFU_NAME -> setSelected(SELECTED_FACE_MEIFU, arg!!)
            GET_SELECTED_BLUSHER_NAME -> return Bundle().apply {
                putString(GET_SELECTED_BLUSHER_NAME, getSelected(SELECTED_BLUSHER))
            }
            SET_SELECTED_BLUSHER_NAME -> setSelected(SELECTED_BLUSHER, arg!!)
            GET_SELECTED_STYLE_NAME -> return Bundle().apply {
                putString(GET_SELECTED_STYLE_NAME, getSelected(SELECTED_STYLE))
            }
            SET_SELECTED_STYLE_NAME -> setSelected(SELECTED_STYLE, arg!!)
            GET_SELECTED_STICKER_NAME -> return Bundle().apply {
                putString(GET_SELECTED_STICKER_NAME, getSelected(SELECTED_STICKER))
            }
            GET_SELECTED_STICKER_PATH -> return Bundle().apply {
                putString(GET_SELECTED_STICKER_PATH, getSelected(SELECTED_STICKER_PATH))
            }
            SET_SELECTED_STICKER_NAME -> setSelected(SELECTED_STICKER, arg!!)
            SET_SELECTED_STICKER_PATH -> setSelected(SELECTED_STICKER_PATH, arg!!)

            GET_SELECTED_FOUNDATION_NAME -> return Bundle().apply {
                putString(GET_SELECTED_FOUNDATION_NAME, getSelected(SELECTED_FOUNDATION))
            }
            SET_SELECTED_FOUNDATION_NAME -> setSelected(SELECTED_FOUNDATION, arg!!)

            GET_SELECTED_LIP_NAME -> return Bundle().apply {
                putString(GET_SELECTED_LIP_NAME, getSelected(SELECTED_LIP))
            }
            SET_SELECTED_LIP_NAME -> setSelected(SELECTED_LIP, arg!!)

            GET_SELECTED_EYEBROW_NAME -> return Bundle().apply {
                putString(GET_SELECTED_EYEBROW_NAME, getSelected(SELECTED_EYEBROW))
            }
            SET_SELECTED_EYEBROW_NAME -> setSelected(SELECTED_EYEBROW, arg!!)

            GET_SELECTED_EYESHADOW_NAME -> return Bundle().apply {
                putString(GET_SELECTED_EYESHADOW_NAME, getSelected(SELECTED_EYESHADOW))
            }
            SET_SELECTED_EYESHADOW_NAME -> setSelected(SELECTED_EYESHADOW, arg!!)

            GET_SELECTED_CUSTOM_NAME -> return Bundle().apply {
                putString(GET_SELECTED_CUSTOM_NAME, getSelected(SELECTED_CUSTOM))
            }
            SET_SELECTED_CUSTOM_NAME -> setSelected(SELECTED_CUSTOM, arg!!)

            // Reads the same mPrefFace entry as GET_FACE_INTENSITY; only the fallback differs.
            // Example: for an unset arg this returns the Suggest value. After SET_FACE_INTENSITY
            // with 0.5, both getters return 0.5.
            GET_FACE_INTENSITY_SUGGEST -> return Bundle().apply {
                putDouble(GET_FACE_INTENSITY_SUGGEST, getFaceIntensity(arg!!, BeautyPreset.Suggest.face(arg).toFloat()))
            }
            GET_FACE_INTENSITY -> return Bundle().apply {
                putDouble(GET_FACE_INTENSITY, getFaceIntensity(arg!!))
            }
            // arg names the entry, and the Double comes from extras under INTENSITY.
            SET_FACE_INTENSITY -> setFaceIntensity(arg!!, extras!!.getDouble(INTENSITY))

            GET_SELECTED_FILTER_NAME -> return Bundle().apply {
                putString(GET_SELECTED_FILTER_NAME, getSelected(SELECTED_FILTER))
            }
            SET_SELECTED_FILTER_NAME -> setSelected(SELECTED_FILTER, arg!!)

            // Same pattern as the face suggestion: BeautyPreset.Suggest.filter(arg) is only a
            // fallback, so a stored filter intensity is returned instead when present.
            GET_FILTER_INTENSITY_SUGGEST -> return Bundle().apply {
                putDouble(GET_FILTER_INTENSITY_SUGGEST, getFilterIntensity(arg!!, BeautyPreset.Suggest.filter(arg).toFloat()))
            }
            GET_FILTER_INTENSITY -> return Bundle().apply {
                putDouble(GET_FILTER_INTENSITY, getFilterIntensity(arg!!))
            }
            SET_FILTER_INTENSITY -> setFilterIntensity(arg!!, extras!!.getDouble(INTENSITY))

            GET_FOUNDATION_INTENSITY -> return Bundle().apply {
                putDouble(GET_FOUNDATION_INTENSITY, getFoundationIntensity(arg!!))
            }
            SET_FOUNDATION_INTENSITY -> setFoundationIntensity(arg!!, extras!!.getDouble(INTENSITY))

            GET_LIP_INTENSITY -> return Bundle().apply {
                putDouble(GET_LIP_INTENSITY, getLipIntensity(arg!!))
            }
            SET_LIP_INTENSITY -> setLipIntensity(arg!!, extras!!.getDouble(INTENSITY))

            GET_BLUSHER_INTENSITY -> return Bundle().apply {
                putDouble(GET_BLUSHER_INTENSITY, getBlusherIntensity(arg!!))
            }
            SET_BLUSHER_INTENSITY -> setBlusherIntensity(arg!!, extras!!.getDouble(INTENSITY))

            GET_EYEBROW_INTENSITY -> return Bundle().apply {
                putDouble(GET_EYEBROW_INTENSITY, getEyebrowIntensity(arg!!))
            }
            SET_EYEBROW_INTENSITY -> setEyebrowIntensity(arg!!, extras!!.getDouble(INTENSITY))

            GET_EYESHADOW_INTENSITY -> return Bundle().apply {
                putDouble(GET_EYESHADOW_INTENSITY, getEyeshadowIntensity(arg!!))
            }
            SET_EYESHADOW_INTENSITY -> setEyeshadowIntensity(arg!!, extras!!.getDouble(INTENSITY))
            // Each clear is applied separately and asynchronously. mPref is not cleared, so the
            // camera mirror flag survives, while every selection and intensity reverts to its
            // default on the next read.
            REST -> {
                mPrefSelected.edit().clear().apply()
                mPrefCustom.edit().clear().apply()
                mPrefFace.edit().clear().apply()
                mPrefFilter.edit().clear().apply()
                mPrefFoundation.edit().clear().apply()
                mPrefLip.edit().clear().apply()
                mPrefBlusher.edit().clear().apply()
                mPrefEyebrow.edit().clear().apply()
                mPrefEyeshadow.edit().clear().apply()
            }
            // Returned as a Boolean in the Bundle, unlike the Double intensities and String
            // selections.
            GET_CAMERA_MIRROR -> return Bundle().apply {
                putBoolean(GET_CAMERA_MIRROR, getBooleanConfig(CONFIG_CAMERA_MIRROR))
            }
            // Reads the flag from extras under SET_CAMERA_MIRROR; if that key is missing,
            // getBoolean gives false and false is stored.
            SET_CAMERA_MIRROR -> setBooleanConfig(CONFIG_CAMERA_MIRROR, extras!!.getBoolean(SET_CAMERA_MIRROR))

            // The custom filter name and path are kept under separate keys and set by separate
            // calls, so one can change without the other.
            GET_SELECTED_CUSTOM_FILTER_NAME -> return Bundle().apply {
                putString(GET_SELECTED_CUSTOM_FILTER_NAME, getSelected(SELECTED_CUSTOM_FILTER_NAME))
            }
            SET_SELECTED_CUSTOM_FILTER_NAME -> setSelected(SELECTED_CUSTOM_FILTER_NAME, arg!!)

            GET_SELECTED_CUSTOM_FILTER_PATH -> return Bundle().apply {
                putString(GET_SELECTED_CUSTOM_FILTER_PATH, getSelected(SELECTED_CUSTOM_FILTER_PATH))
            }
            SET_SELECTED_CUSTOM_FILTER_PATH -> setSelected(SELECTED_CUSTOM_FILTER_PATH, arg!!)
        }

        // Setter branches, REST and any method string not listed above all end here; an unknown
        // method is silently ignored rather than rejected.
        return null
    }

}
