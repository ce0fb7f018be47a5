/*
 * Reads a required Int fragment argument by key.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class IntegerExtraReader(val fragment: Fragment, val key: String) : Function0<Int> {

    override fun invoke(): Int {
        val value = fragment.arguments?.get(key)
        if (value is Int) {
            return value
        }
        // Absent arguments, a missing key or a non-Int value all throw IllegalArgumentException
        // naming the key.
        throw IllegalArgumentException("Extra with key \"$key\" from type ${Int::class.javaObjectType.canonicalName} was not found")
    }
}
