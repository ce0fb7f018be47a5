/*
 * A property delegate that holds a HashMap with String keys and Any values as Gson JSON under one
 * key. Reads return an empty map when Gson yields null.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MapPreference(private val pref: SharedPreferences, private val key: String, private val gson: Gson) : ReadWriteProperty<Any, HashMap<String, Any>> {

    override fun getValue(thisRef: Any, property: KProperty<*>) : HashMap<String, Any>{
        // With Any as the value type, Gson picks its own types: numbers come back as Double,
        // objects as maps and arrays as lists. For example, an Int 5 reads back as 5.0.
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        return gson.fromJson(pref.getString(key, ""), type) ?: hashMapOf()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: HashMap<String, Any>) {
        pref.edit { putString(key, gson.toJson(value)) }
    }
}
