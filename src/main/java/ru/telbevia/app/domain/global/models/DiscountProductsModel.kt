/*
 * Keeps a total count beside a list of small products; the count is stored on its own, not
 * computed from items.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class DiscountProductsModel(
    val totalCount: Int,
    val items: List<ProductSmall>
)
