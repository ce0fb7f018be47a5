/*
 * Turns a product promo into three presentation forms: a plus-service shield, a plain shield, and
 * a block with one item per promo group. All three are built from the same promo, and the
 * plus-service shield and the block also keep a reference to it.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPlusServicePromoShield
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromoItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromoShield
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromosBlockItem
import ru.telbevia.domain.models.domain.Product

internal fun Product.Promo.toPlusServicePromoShield() = ProductPlusServicePromoShield(
    title = title,
    subtitle = subtitle,
    iconType = iconType,
    groupsCount = groups.size,
    promo = this,
)

/**
 * The description shows only when the promo has three or more groups, so two groups keep it
 * hidden.
 */
internal fun Product.Promo.toPromoShield() = ProductPromoShield(
    title = title,
    showDescription = groups.size > 2,
)

internal fun Product.Promo.toPromosBlockItem() = ProductPromosBlockItem(promo = this, promoItems = groups.map { group ->
    ProductPromoItem(group = group)
})
