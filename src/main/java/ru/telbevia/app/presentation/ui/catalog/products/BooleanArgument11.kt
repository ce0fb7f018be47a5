/*
 * Reads a Boolean from the fragment's arguments again on every call.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import androidx.fragment.app.Fragment

class BooleanArgument11(private val fragment: Fragment, private val key: String, private val defaultValue: Boolean?) : (() -> Boolean?) {

    /**
     * A null arguments bundle, a missing key or a non-Boolean value all give defaultValue, which
     * may be null.
     */
    override fun invoke(): Boolean? =
        when (val value = fragment.arguments?.get(key)) {
            is Boolean -> value
            else -> defaultValue
        }
}
