/*
 * Groups a titled list of small products under a RetailRocketType identifier, as immutable data.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

data class RetailRocketModel(
    val id: RetailRocketType,
    val title: String,
    val products: List<ProductSmall>
)
