/*
 * Wraps one private SharedPreferences file, named after the app's package, in typed getters and
 * setters. Each getter returns the caller's default when the key is absent, and each setter opens
 * its own editor and commits with apply, which updates memory at once and writes to disk in the
 * background. Lists go through Gson and are stored as JSON strings.
 */
package com.prisario.kurashicom.data.local.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class SharedPrefsApi(context: Context) {
    private val mPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int {
        return mPreferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return mPreferences.getLong(key, defaultValue)
    }

    fun getString(key: String, defValue: String): String {
        // The platform return is nullable; null becomes the empty string so callers always get a
        // non-null String.
        return mPreferences.getString(key, defValue) ?: ""
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Exposed for batch edits, clearing and reading all entries, which the typed methods don't
     * cover.
     */
    fun getSharedPreferences() : SharedPreferences{
        return mPreferences
    }

    fun putFloat(key: String, value: Float): Unit {
        val editor = mPreferences.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    fun putInt(key: String, value: Int): Unit {
        val editor = mPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLong(key: String, value: Long): Unit {
        val editor = mPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun putString(key: String, value: String): Unit {
        val editor = mPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean): Unit {
        val editor = mPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putList(key: String, list: List<Any>) {
        val json = Gson().toJson(list)
        putString(key, json)
    }

}
