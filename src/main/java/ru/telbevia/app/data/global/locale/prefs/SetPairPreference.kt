/*
 * Generic delegate that stores a set of pairs as JSON. The caller must supply the full reflective
 * Type, because T and R are erased at runtime.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SetPairPreference<T, R>(
    private val pref: SharedPreferences,
    private val key: String,
    private val gson: Gson,
    private val type: Type
) : ReadWriteProperty<Any, Set<Pair<T, R>>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Set<Pair<T, R>> {
        val json: String? = pref.getString(key, "")
        // A null parse result becomes an empty mutable set. The result is not checked against T
        // and R, so the supplied type must describe them.
        return gson.fromJson(json, type) ?: mutableSetOf()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<Pair<T, R>>) =
        pref.edit().putString(key, gson.toJson(value)).apply()

}
