/*
 * UiAction whose properties all have defaults, so an instance may carry nothing but nulls and
 * false.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.domain.RetailRocketType

data class OnProductClick(
    val articul: String? = null,
    val id: String? = null,
    val retailType: RetailRocketType? = null,
    val blockName: String? = null,
    val pinSource: String? = null,
    val markupId: String? = null,
    val fromSuitableDialog: Boolean = false
) : UiAction()
