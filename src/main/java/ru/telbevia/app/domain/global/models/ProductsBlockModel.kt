/*
 * Pairs a name with an ordered list of ProductSmall items.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class ProductsBlockModel(
    val name: String,
    val items: List<ProductSmall>,
)
