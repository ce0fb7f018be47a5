/*
 * Matches when the item's articul and id, converted to strings, equal the target's. A null articul
 * stays null, but a null id becomes the string "null".
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.domain.models.domain.ProductSmall

internal class SmallProductMatchesSmall(
    private val target: ProductSmall
) : (SmallProductItem) -> Boolean {
    override fun invoke(other: SmallProductItem): Boolean {
        return other.articul?.toString() == target.articul &&
                "${other.id}" == target.id
    }
}
