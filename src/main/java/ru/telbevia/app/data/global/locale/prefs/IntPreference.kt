/*
 * An Int property delegate over one SharedPreferences key, used by BooleanPopupPreference for its
 * version stamp. setValue forwards to the public storeValue, which writes with edit's default
 * asynchronous apply.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(private val pref: SharedPreferences, private val key: String, private val defaultValue: Int) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>) : Int{
        // defaultValue is returned only while the key is absent, and reading never writes it back.
        return pref.getInt(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        storeValue(thisRef, property, value)
    }

    fun storeValue(thisRef: Any, property: KProperty<*>, value: Int) {
        pref.edit { putInt(key, value) }
    }

}
