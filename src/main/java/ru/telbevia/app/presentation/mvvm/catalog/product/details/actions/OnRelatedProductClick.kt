/*
 * UiAction with no defaults, so every argument must be passed; only retailType may not be null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.domain.RetailRocketType

data class OnRelatedProductClick(
    val articul: String?,
    val id: String?,
    val pinSource: String?,
    val blockName: String?,
    val retailType: RetailRocketType
) : UiAction()
