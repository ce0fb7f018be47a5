/*
 * Groups a product list with a total count and an optional title.
 */
package ru.telbevia.domain.models.domain

data class ProductsRetailRocketModel(
    val total: Int,
    val title: String?,
    val products: List<ProductSmall>
)
