/*
 * Helpers for landing data: completing host-less URLs, ordering product lists by price or
 * discount, and turning strings into a single-quoted array literal.
 */
package ru.telbevia.landing.utils

import java.net.URI

import ru.telbevia.landing.model.ProductItem
import ru.telbevia.landing.model.ProductSort
import ru.telbevia.utils.MathUtils

fun String.withDefaultHost(host: String) = if (URI(this).host == null) "https://$host$this" else this

fun List<ProductItem>.sortProducts(sort: ProductSort): List<ProductItem> {
    return when (sort) {
        // Items with no prices or no new price take key -1, so they come first for PRICE_INC and
        // last for PRICE_DEC.
        ProductSort.PRICE_INC -> this.sortedBy { it.prices?.new ?: -1 }
        ProductSort.PRICE_DEC -> this.sortedByDescending { it.prices?.new ?: -1 }
        ProductSort.DISCOUNT -> this.sortedByDescending {
            val newPrice = it.prices?.new
            val oldPrice = it.prices?.old
            // Items without a positive discount go last
            if (newPrice != null && oldPrice != null && newPrice != oldPrice) {
                // All these sorts are stable, so the items keyed -1 stay in their input order at
                // the end.
                MathUtils.discount(newPrice, oldPrice).takeIf { discount -> discount > 0 } ?: -1
            } else {
                -1
            }
        }
    }
}

fun List<String>.toJsonArrayString(): String {
    // ["a", "b"] gives ['a','b'], and an empty list gives [''].
    return joinToString(prefix = "['", postfix = "']", separator = "','")
}
