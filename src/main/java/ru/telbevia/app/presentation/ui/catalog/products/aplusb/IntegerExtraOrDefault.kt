/*
 * Reads the fragment's Int argument by key, and absent arguments, a missing key or a non-Int value
 * all yield default, which may be null.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class IntegerExtraOrDefault(private val fragment: Fragment, private val key: String, private val default: Int?) : Function0<Int?> {

    override fun invoke(): Int? {
        val value = fragment.arguments?.get(key)
        if (value is Int) {
            return value
        }
        return default
    }
}
