/*
 * Reads a nullable Product fragment argument by key.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import ru.telbevia.domain.models.domain.Product

class ProductExtraReader(val fragment: Fragment, val key: String) : Function0<Product?> {

    override fun invoke(): Product? {
        val value = fragment.arguments?.get(key)
        // The check is against Product?, so a null value, absent arguments or a missing key all
        // return null, and only a non-null value of another type throws.
        if (value is Product?) {
            return value
        }
        throw IllegalArgumentException("Extra with key \"$key\" from type ${Product::class.java.canonicalName} was not found")
    }
}
