package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.telbevia.domain.models.presentation.IxreNiaState

/**
 * Property delegate that stores one IxreNiaState as JSON under a single preferences key and
 * falls back to a default when nothing can be read.
 */
internal class IxreNiaStateReference(
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val key: String
) : ReadWriteProperty<Any, IxreNiaState> {

    override fun getValue(thisRef: Any, property: KProperty<*>): IxreNiaState {
        val type = object : TypeToken<IxreNiaState>() {}.type
        // When no value is stored, Gson returns null for the input and the default below, with
        // both flags true, is returned.
        val json = preferences.getString(key, "")
        return gson.fromJson(json, type)
            ?: IxreNiaState(
                showAuthFeedBack = true,
                showCatalogFeedBack = true
            )
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: IxreNiaState) {
        // The edit extension applies asynchronously, so a read right after a write sees the
        // in-memory value.
        preferences.edit {
            putString(key, gson.toJson(value))
        }
    }
}
