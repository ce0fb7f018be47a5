package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SetPairPreference<T, R>(
    private val pref: SharedPreferences,
    private val key: String,
    private val gson: Gson
) : ReadWriteProperty<Any, Set<Pair<T, R>>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Set<Pair<T, R>> {
        val type: Type = object : TypeToken<Set<Pair<T, R>?>?>() {}.type
        val json: String? = pref.getString(key, "")
        // A missing key gives an empty string and Gson returns null for it, so a fresh empty set
        // is returned instead.
        return gson.fromJson(json, type) ?: mutableSetOf()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<Pair<T, R>>) =
        pref.edit().putString(key, gson.toJson(value)).apply()

}
