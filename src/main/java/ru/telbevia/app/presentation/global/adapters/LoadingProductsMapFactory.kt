/*
 * Builds a fresh, empty string-to-integer hash map on each call.
 */
package ru.telbevia.app.presentation.global.adapters

import java.util.HashMap

internal object LoadingProductsMapFactory : () -> HashMap<String, Int> {
    override fun invoke() = HashMap<String, Int>()
}
