/*
 * A nullable property delegate that keeps a CashlessFileModel as Gson JSON under one key and
 * parses it again on every read.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.telbevia.domain.models.presentation.CashlessFileModel

class CashlessFileModelPreferences(private val pref: SharedPreferences, private val key: String, private val gson: Gson) : ReadWriteProperty<Any, CashlessFileModel?> {

    override fun getValue(thisRef: Any, property: KProperty<*>) : CashlessFileModel? {
        // Each read builds a new object, so changes made to the returned model are saved only when
        // it is assigned back.
        return gson.fromJson(pref.getString(key, ""), CashlessFileModel::class.java)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: CashlessFileModel?) {
        // Assigning null stores the JSON text null rather than removing the key.
        pref.edit { putString(key, gson.toJson(value)) }
    }
}
