/*
 * Keeps one map from Long ids to Boolean votes in preferences as JSON. The key is fixed in the
 * companion object rather than passed in, so every instance over the same SharedPreferences shares
 * one entry.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReviewsVotingPreference(private val pref: SharedPreferences, private val gson: Gson) : ReadWriteProperty<Any, Map<Long, Boolean>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Map<Long, Boolean> =
        gson.fromJson(pref.getString(PREF_VOTES_REVIEWS, ""), object: TypeToken<Map<Long, Boolean>>(){}.type) ?: HashMap()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Map<Long, Boolean>) {
        pref.edit().putString(PREF_VOTES_REVIEWS,  gson.toJson(value)).apply()
    }

    companion object {
        private const val PREF_VOTES_REVIEWS = "PREF_VOTES_REVIEWS"
    }
}
