/*
 * Reads an optional String fragment argument by key, returning default when arguments are absent,
 * the key is missing or the value is not a String.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class StringExtraOrDefault(
    private val fragment: Fragment,
    private val key: String,
    private val default: String?
) : Function0<String?> {

    override fun invoke(): String? {
        val value = fragment.arguments?.get(key)
        if (value is String) {
            return value
        }
        return default
    }
}
