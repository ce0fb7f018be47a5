/*
 * Similar products plus their total count; either field may be null.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class SimilarProductsResponse(
    val totalCount: Int?,
    val products: List<ProductSmall>?
)
