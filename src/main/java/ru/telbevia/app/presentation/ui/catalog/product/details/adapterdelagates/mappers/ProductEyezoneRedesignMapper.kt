/*
 * Builds a ProductEyezoneItem from the product's eyezon block, using empty strings when the block
 * or a field is missing.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductEyezoneItem
import ru.telbevia.domain.models.domain.Product

fun Product.toEyezoneItem(host: String): ProductEyezoneItem {
    return ProductEyezoneItem(
        title = this.eyezon?.header ?: "",
        description = this.eyezon?.description ?: "",
        icon = "https:$host${this.eyezon?.iconMobile ?: ""}",
        buttonText = this.eyezon?.actionText ?: ""
    )
}
