/*
 * Nullable string delegate over one preferences key, with a default returned whenever the key is
 * missing.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPrefs(
    private val pref: SharedPreferences, private val key: String, private val defaultValue: String?,
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return pref.getString(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        val editor = pref.edit()
        // A null write removes the key, so a later read returns defaultValue, which may be
        // non-null.
        if (value != null) {
            editor.putString(key, value).apply()
        } else {
            editor.remove(key).apply()
        }
    }
}
