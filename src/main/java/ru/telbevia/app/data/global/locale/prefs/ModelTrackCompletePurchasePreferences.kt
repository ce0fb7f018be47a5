/*
 * Persists a nullable ModelTrackCompletePurchase as a JSON string under a key chosen by the
 * caller, and serves it as a Kotlin delegated property. Each read parses the stored text again,
 * and each write replaces that text in full.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase

class ModelTrackCompletePurchasePreferences(private val pref: SharedPreferences, private val key: String, private val gson: Gson
): ReadWriteProperty<Any, ModelTrackCompletePurchase?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): ModelTrackCompletePurchase? =
        gson.fromJson(pref.getString(key, ""), ModelTrackCompletePurchase::class.java)

    /**
     * A null value is saved as Gson's JSON form of null rather than having its key removed.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: ModelTrackCompletePurchase?) =
        pref.edit().putString(key, gson.toJson(value)).apply()
}
