/*
 * A property delegate whose setter accepts a nullable map but whose getter always returns a map,
 * falling back to an empty one when Gson yields null. Values are typed Any?, so Gson decides their
 * runtime types when parsing.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MapPrefs(private val pref: SharedPreferences, private val key: String, private val gson: Gson) : ReadWriteProperty<Any, HashMap<String, Any?>?> {


    override fun getValue(thisRef: Any, property: KProperty<*>) : HashMap<String, Any?> {
        val type = object : TypeToken<HashMap<String, Any?>>() {}.type
        return gson.fromJson(pref.getString(key, ""), type) ?: hashMapOf()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: HashMap<String, Any?>?) {
        // Assigning null removes the key instead of writing the JSON text null, so the next read
        // takes the same path as a key that was never written.
        if (value == null) pref.edit { remove(key) }
        else pref.edit { putString(key, gson.toJson(value)) }
    }
}
