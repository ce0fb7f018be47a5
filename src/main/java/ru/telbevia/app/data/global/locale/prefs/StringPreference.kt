/*
 * Nullable string delegate that persists its value and also reports a new city to analytics when
 * its key is CITY_NAME.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.telbevia.analytics_api.Analytics

class StringPreference(
    private val pref: SharedPreferences,
    private val key: String,
    private val defaultValue: String?,
    private val analytics: Analytics? = null,
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        pref.getString(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        val editor = pref.edit()
        // A null value deletes the key instead of storing anything, so the next read returns
        // defaultValue.
        if (value != null) {
            editor.putString(key, value).apply()
        } else {
            editor.remove(key).apply()
        }
        // Only non-null values are reported, so clearing the city sends nothing; with no analytics
        // instance the call is skipped.
        if (key == "CITY_NAME" && value != null) {
            analytics?.changeCity(value)
        }
    }
}
