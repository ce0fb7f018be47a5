/*
 * Returns the fragment's String argument for key, or default, which may be null, if arguments are
 * absent, the key is missing or the value has another type.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class StringExtraOrDefault2(private val fragment: Fragment, private val key: String, private val default: String?) : Function0<String?> {

    override fun invoke(): String? {
        val value = fragment.arguments?.get(key)
        if (value is String) {
            return value
        }
        return default
    }
}
