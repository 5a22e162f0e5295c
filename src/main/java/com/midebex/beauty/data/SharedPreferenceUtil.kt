package com.midebex.beauty.data

import android.content.Context

/**
 * Reads [key] from the preferences [file], typed after [default] (String, Int, Long or Boolean);
 * [default] when the key has never been written.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getFromSharedPreference(context: Context, file: String, key: String, default: T): T {
    val prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE)
    return when (default) {
        is String -> prefs.getString(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        else -> throw IllegalArgumentException("unsupported preference type for $key")
    } as T
}

/** Writes [value] under [key] in the preferences [file]; [commit] writes at once, else in the background. */
fun <T> saveToSharedPreference(context: Context, file: String, key: String, value: T, commit: Boolean) {
    val editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> throw IllegalArgumentException("unsupported preference type for $key")
    }
    if (commit) editor.commit() else editor.apply()
}
