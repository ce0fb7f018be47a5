/*
 * UiAction data class carrying a ProductSmall and an isRemove flag; retailRocketType, blockName
 * and markupId are optional and default to null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

data class OnAddItemFromRecBlockClick(
    val product: ProductSmall,
    val isRemove: Boolean,
    val retailRocketType: RetailRocketType? = null,
    val blockName: String? = null,
    val markupId: String? = null,
) : UiAction()
