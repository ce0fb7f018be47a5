/*
 * A side effect bundling a domain Product with its PageType; equality depends on both values.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product

data class ShowSuitablePopup(val product: Product, val pageType: PageType) : SideEffect()
