/*
 * Copies the price, purchase bonuses, installment data and promo-bonus flag from the product's
 * price block into the price block item.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.ProductPriceBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toPriceBlockItem() = ProductPriceBlockItem(
        price = priceBlockInfo.price,
        bonuses = priceBlockInfo.bonusesForBuy,
        installment = priceBlockInfo.installment,
        withPromoBonus = priceBlockInfo.bonusIsPromo
    )
