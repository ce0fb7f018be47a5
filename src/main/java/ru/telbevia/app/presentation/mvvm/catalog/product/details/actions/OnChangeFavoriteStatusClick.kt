/*
 * UiAction carrying the ProductSmall whose favorite status changes; isMainProduct defaults to
 * false, while blockName and retailRocketType default to null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

data class OnChangeFavoriteStatusClick(
    val product: ProductSmall,
    val isMainProduct: Boolean = false,
    val blockName: String? = null,
    val retailRocketType: RetailRocketType? = null,
) : UiAction()
