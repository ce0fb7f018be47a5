/*
 * Delegate that keeps the selected Product.Promo, or null, as JSON under the key passed in.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.telbevia.domain.models.domain.Product

class SelectedPromoPreference(private val pref: SharedPreferences, private val gson: Gson, private val key: String) : ReadWriteProperty<Any, Product.Promo?> {
    /**
     * The result is whatever Gson parses, so it can be null; no fallback object is created.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Product.Promo? = gson.fromJson<Product.Promo>(pref.getString(key, ""), object: TypeToken<Product.Promo>(){}.type)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Product.Promo?) {
        // A null promo is written as Gson's JSON form of null rather than being removed.
        pref.edit().putString(key, gson.toJson(value)).apply()
    }

}
