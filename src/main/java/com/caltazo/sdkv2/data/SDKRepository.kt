/*
 * When Preferences reports the cache stale, fetches the language list and picks the device
 * language if listed, else en. It then downloads that language's file and saves it with the chosen
 * code.
 */
package com.caltazo.sdkv2.data

import android.content.Context
import org.json.JSONObject

internal class SDKRepository(context: Context) {

    companion object {
        private const val DEFAULT_LANGUAGE = "en"
    }

    private val preferences = Preferences(context)

    private val retrofitBuilder: RetrofitBuilder = RetrofitBuilder()

    private val languagesApi: LanguagesApi = retrofitBuilder.createLanguagesApi()

    suspend fun updateLocalization() {
        if (!preferences.isLocalizationStale()) return
        val language = JSONObject(
            languagesApi.getAvailableLocales().body()?.toString() ?: ""
        ).let {
            val locale = preferences.getDeviceLanguage()
            // For example, device language fr is used only if the list holds an object under fr;
            // otherwise en is used.
            if (it.optJSONObject(locale) != null) locale else DEFAULT_LANGUAGE
        }
        val localization = languagesApi.fetchLocalization(
            url = "https://storage.googleapis.com/eyezon_language/android/$language.json"
        ).body()?.toString() ?: ""
        preferences.saveLocalization(localization, language)
    }
}
