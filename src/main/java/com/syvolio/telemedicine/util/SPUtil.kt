package com.syvolio.telemedicine.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.syvolio.telemedicine.base.App

/**
 * Simple values (String, Boolean, Int, Long, Float) kept in the "sp_jhjk" preferences. get returns
 * the stored value of the default's type, or the default when the key is missing.
 */
@SuppressLint("StaticFieldLeak")
object SPUtil {

    private const val SP_NAME = "sp_jhjk"

    private var mContext: Context? = null

    /**
     * Until init runs, the module's Application is used.
     */
    @JvmStatic
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    private val sp: SharedPreferences
        get() = (mContext ?: App.getApp()).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, defaultValue: T): T {
        val sp = sp
        if (!sp.contains(key)) return defaultValue
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            else -> sp.all[key]
        } as T
    }

    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
