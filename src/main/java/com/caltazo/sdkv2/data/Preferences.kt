/*
 * Caches the downloaded localization text in private shared preferences and decides when it must
 * be fetched again. Every value goes through Gson, so strings are stored as quoted JSON and read
 * back with the same class. SDKRepository calls isLocalizationStale first and saveLocalization
 * after a download. getLocalizedText serves keys from the text saved last.
 */
package com.caltazo.sdkv2.data

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.google.gson.Gson
import com.caltazo.sdkv2.utils.logError
import org.json.JSONObject

internal class Preferences(context: Context) {

    companion object {
        private const val PREFS_NAME = "eyezon_business_sdk_v2_shared_preferences"

        private const val PREF_DEVICE_LOCALE = "preferences.localization.locale"
        private const val PREF_DEVICE_LOCALIZATION = "preferences.localization"
        private const val PREF_DEVICE_LOCALIZATION_UPDATE_TIME = "preferences.localization.update.time"
    }

    /**
     * Opened on first use, so constructing Preferences does not touch storage.
     */
    private val sharedPreferences = lazy {
        context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE,
        )
    }

    private fun getPreferences(): SharedPreferences {
        return sharedPreferences.value
    }

    private fun writeJson(property: String, json: Any?) {
        getPreferences()
            .edit()
            .putString(property, Gson().toJson(json))
            .apply()
    }

    /**
     * Returns null both when the key is absent and when the stored text cannot be parsed as clazz.
     */
    private fun <T> readJson(propertyName: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(getPreferences().getString(propertyName, null), clazz)
        } catch (_: Exception) {
            null
        }
    }

    fun getDeviceLanguage(): String {
        return Resources.getSystem().configuration.locales[0].language.lowercase()
    }

    fun getLocalizedText(key: String): String {
        val localization = readJson(PREF_DEVICE_LOCALIZATION, String::class.java) ?: return key
        return try {
            // A stored backslash followed by n comes back as a real line break. A missing key or
            // unparsable text falls back to returning the key itself.
            JSONObject(localization).getString(key).replace("\\n", "\n")
        } catch (exception: Exception) {
            logError(exception)
            key
        }
    }

    fun isLocalizationStale(): Boolean {
        // A missing update time counts as 0, so a cache that was never saved is always stale.
        // Otherwise the cache is stale after more than 86,400,000 ms (24 hours).
        val polledLongAgoOrNever = (System.currentTimeMillis() - (readJson(
            PREF_DEVICE_LOCALIZATION_UPDATE_TIME,
            Long::class.java
        ) ?: 0L)) > 86_400_000L
        val differentLanguageSelected = getDeviceLanguage() != readJson(PREF_DEVICE_LOCALE, String::class.java)
        val noLocalizationYet = readJson(PREF_DEVICE_LOCALIZATION, String::class.java).isNullOrEmpty()
        return differentLanguageSelected || polledLongAgoOrNever || noLocalizationYet
    }

    fun saveLocalization(localization: String, locale: String) {
        writeJson(PREF_DEVICE_LOCALIZATION_UPDATE_TIME, System.currentTimeMillis())
        writeJson(PREF_DEVICE_LOCALE, locale)
        writeJson(PREF_DEVICE_LOCALIZATION, localization)
    }
}
