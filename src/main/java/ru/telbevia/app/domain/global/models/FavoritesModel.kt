/*
 * Holds a favorites result: its products, with an optional total count and optional related
 * categories.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class FavoritesModel(
    val totalCount: Int?,
    val products: List<ProductSmall>,
    val relatedCategories: List<ProductsNewModel.RelatedCategory>?,
)
