/*
 * Turns a product promo into two UI pieces: the promo block, which holds the promo and one item
 * per group, and a shield with its title.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPromoItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPromoShield
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPromosBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.Promo.toPromosBlockItem() =
    ProductPromosBlockItem(
        promo = this,
        items = groups.map { ProductPromoItem(it) }
    )

/**
 * The more button is requested only when there are more than two groups: 3 groups gives true, 2
 * gives false.
 */
fun Product.Promo.toPromoShield() =
    ProductPromoShield(
        title = title,
        isNeedMoreButton = groups.size > 2
    )
