/*
 * Persists a HashMap from PageType to TurnNotificationsState as JSON under the given key, read and
 * written as a delegated property.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.TurnNotificationsState

class TurnNotificationsPreference(private val pref: SharedPreferences, private val key: String, private val gson: Gson): ReadWriteProperty<Any, HashMap<PageType, TurnNotificationsState>>{
    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: HashMap<PageType, TurnNotificationsState>
    ) {
        // The whole map is serialized on every write, so changing one page's entry means writing
        // the full map back; apply() updates memory at once and writes to disk later.
        pref.edit().putString(key, gson.toJson(value)).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): HashMap<PageType, TurnNotificationsState> {
        // A null parse result yields a new empty HashMap. The TypeToken carries both generic
        // types, so Gson rebuilds the keys as PageType and the values as TurnNotificationsState.
        return gson.fromJson(pref.getString(key, ""), object: TypeToken<HashMap<PageType, TurnNotificationsState>>(){}.type) ?: HashMap()
    }

}
