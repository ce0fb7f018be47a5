/*
 * A property delegate that stores a mutable list as Gson JSON under one key and returns an empty
 * list when Gson yields null.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ListPreference<T>(private val pref: SharedPreferences, private val key: String, private val gson: Gson) : ReadWriteProperty<Any, MutableList<T>> {

    override fun getValue(thisRef: Any, property: KProperty<*>) : MutableList<T>{
        // T is erased at runtime, so this token carries no concrete element type. Gson then builds
        // elements from the JSON shape, such as maps for objects and doubles for numbers.
        val listType = object : TypeToken<MutableList<T>>() {}.type
        // Each read builds a new list, so edits to it persist only when the list is assigned back.
        return gson.fromJson(pref.getString(key, ""), listType) ?: mutableListOf()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: MutableList<T>) {
        pref.edit { putString(key, gson.toJson(value)) }
    }
}
