/*
 * Reads a required String fragment argument by key, keeping fragment and key private.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class StringExtraReader2(private val fragment: Fragment, private val key: String) :
    Function0<String> {

    override fun invoke(): String {
        val value = fragment.arguments?.get(key)
        if (value is String) {
            return value
        }
        // Absent arguments, a missing key or a non-String value all throw IllegalArgumentException
        // naming the key and java.lang.String.
        throw IllegalArgumentException("Extra with key \"$key\" from type ${String::class.java.canonicalName} was not found")
    }
}
