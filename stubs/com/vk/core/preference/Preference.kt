// Stand-in for com.vk.core.preference.Preference of the VK core libraries, which no registry
// serves: named SharedPreferences files of the app. Only the members the carried code calls.
package com.vk.core.preference

import android.content.Context
import android.content.SharedPreferences

object Preference {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getPreferences(name: String = "default"): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(prefsName: String, key: String, value: String) {
        getPreferences(prefsName).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(prefsName: String, key: String, default: String = ""): String =
        getPreferences(prefsName).getString(key, default) ?: default
}
