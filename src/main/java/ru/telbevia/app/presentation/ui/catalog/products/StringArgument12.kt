/*
 * Reads a String from the fragment's arguments again on every call.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import androidx.fragment.app.Fragment

class StringArgument12(private val fragment: Fragment, private val key: String, private val defaultValue: String?) : (() -> String?) {

    /**
     * A null arguments bundle, a missing key or a non-String value all give defaultValue, which
     * may be null.
     */
    override fun invoke(): String? =
        when (val value = fragment.arguments?.get(key)) {
            is String -> value
            else -> defaultValue
        }
}
