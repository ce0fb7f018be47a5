/*
 * A property delegate that reads and writes one boolean under key in the given SharedPreferences,
 * returning defaultValue while nothing is stored. setValue and the public storeValue both write
 * through storeValue, and the thisRef and property arguments are ignored.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val pref: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean,
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>) : Boolean{
        return pref.getBoolean(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        storeValue(thisRef, property, value)
    }

    fun storeValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // edit applies asynchronously by default, so the value is visible in memory at once and
        // reaches disk later.
        pref.edit { putBoolean(key, value) }
    }
}
