/*
 * A Double property delegate over SharedPreferences, which has no double type. It returns -1.0
 * unless another default is given and the key has never been written.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// The double is kept as its raw bit pattern in a long preference.
class DoublePreference(private val pref: SharedPreferences, private val key: String, private val defaultValue: Double = -1.0) : ReadWriteProperty<Any, Double> {

    override fun getValue(thisRef: Any, property: KProperty<*>) : Double{
        // The default is encoded the same way, so a missing key decodes to exactly defaultValue.
        // toRawBits keeps NaN payloads, so a stored value round-trips bit for bit.
        return Double.Companion.fromBits(pref.getLong(key, defaultValue.toRawBits()))
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Double) {
        pref.edit { putLong(key, value.toRawBits()) }
    }
}
