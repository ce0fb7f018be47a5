/*
 * Converts filter maps between two forms. formatFilterValues adds a filter_ prefix to each key and
 * joins the value's tokens with '+'. normalizeFilterKeys keeps only the text after the last
 * underscore of each key.
 */
package ru.telbevia.app.presentation.mappers

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.crashlytics.FirebaseCrashlytics

@StabilityInferred(parameters = 1)
class FilterFormattingMapper {

    fun normalizeFilterKeys(filterMap: HashMap<String, String>): HashMap<String, String> =
        HashMap<String, String>().apply {
            filterMap.forEach { (k, v) ->
                val splitK = k.split("_")
                if (splitK.isNotEmpty()) {
                    this[splitK.last()] = v
                } else {
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("key", k)
                        log("Wrong filter key")
                    }
                }
            }
        }

    fun formatFilterValues(map: HashMap<String, String>): HashMap<String, String> =
        HashMap<String, String>().apply {
            map.forEach { (k, v) ->
                val formattedV = v.split("+", " ").joinToString("+")
                this["filter_$k"] = formattedV
            }
        }
}
