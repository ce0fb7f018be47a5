/*
 * Groups products under a title and recommendation type; all three fields are non-null.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

data class RecBlockData(
    val retailRocketType: RetailRocketType,
    val title: String,
    val products: List<ProductSmall>
)
