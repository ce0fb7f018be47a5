/*
 * A Long property delegate over one SharedPreferences key with a caller-chosen default. setValue
 * and the public storeValue write the same way.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(private val pref: SharedPreferences, private val key: String, private val defaultValue: Long) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>) : Long{
        return pref.getLong(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        storeValue(thisRef, property, value)
    }

    fun storeValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // The write goes through edit's default apply, so it is in memory at once and on disk
        // later.
        pref.edit { putLong(key, value) }
    }
}
