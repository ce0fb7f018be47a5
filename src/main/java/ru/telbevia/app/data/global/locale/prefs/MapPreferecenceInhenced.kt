/*
 * A property delegate that stores a HashMap from String keys to ServiceQuotasModel.ServiceQuota
 * values as Gson JSON under one key. Reads return an empty map when Gson yields null. Each read
 * returns a new map, which is saved only when it is assigned back.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.telbevia.domain.models.data.ServiceQuotasModel

class MapPreferecenceInhenced(private val pref: SharedPreferences, private val key: String, private val gson: Gson) : ReadWriteProperty<Any, HashMap<String, ServiceQuotasModel.ServiceQuota>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): HashMap<String, ServiceQuotasModel.ServiceQuota> {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson rebuilds the
        // values as ServiceQuota objects rather than raw maps.
        val type = object : TypeToken<HashMap<String, ServiceQuotasModel.ServiceQuota>>() {}.type
        return gson.fromJson(pref.getString(key, ""), type) ?: hashMapOf()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: HashMap<String, ServiceQuotasModel.ServiceQuota>) {
        pref.edit { putString(key, gson.toJson(value)) }
    }
}
