/*
 * Delegate that stores an Int-to-String map as JSON under a given key, so reads always yield a map
 * and never null.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PromoGroupKeyMapRefrence(private val pref: SharedPreferences, private val key: String, private val gson: Gson): ReadWriteProperty<Any, MutableMap<Int, String>>{
    override fun getValue(thisRef: Any, property: KProperty<*>): MutableMap<Int, String> {
        // The anonymous TypeToken keeps the generic key and value types so Gson builds the map
        // with Int keys; a null parse result becomes a new empty HashMap.
        return gson.fromJson(pref.getString(key, ""), object: TypeToken<MutableMap<Int, String>>(){}.type) ?: HashMap()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: MutableMap<Int, String>) =
        pref.edit().putString(key, gson.toJson(value)).apply()

}
