/*
 * Builds the colour-tab item for toFeedbackBlockItem from the current colour's image and a pair
 * made of the first two colours' images.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackByColorTabsItem
import ru.telbevia.domain.models.domain.Product

object ProductFeedbackByColorTabsItemMapper {

    fun toColorTabsItem(product: Product, selectedAll: Boolean): ProductFeedbackByColorTabsItem {
        val colors = product.colors
        // Each image falls back to an empty string, so no current colour, no colours or a single
        // colour leaves that slot empty.
        val selectedColor = colors?.firstOrNull { it.isCurrent }?.image.orEmpty()
        val firstOneColor = colors?.firstOrNull()?.image.orEmpty()
        val existSecondColor = colors?.getOrNull(1)?.image.orEmpty()
        return ProductFeedbackByColorTabsItem(
            imgCurrent = selectedColor,
            imgAll = firstOneColor to existSecondColor,
            selectedAll = selectedAll
        )
    }
}
