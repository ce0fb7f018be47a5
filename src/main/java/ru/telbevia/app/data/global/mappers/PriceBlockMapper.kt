/*
 * Assembles a product's domain price block from a network price plus scalar stock, bonus and
 * installment values passed in separately.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class PriceBlockMapper(
    private val priceMapper: PriceMapper,
    private val installmentMapper: InstallmentMapper,
) {
    /**
     * The price goes through PriceMapper. A null installment model gives a null installment
     * without calling InstallmentMapper. Every other argument is passed through unchanged,
     * including a null bonusesForBuy or productType.
     */
    fun toPriceBlock(
        priceNetModel: ProductNetModel.PriceNetModelDouble,
        inStock: Int,
        bonusesForBuy: Int?,
        bonusIsPromo: Boolean,
        installmentNetModel: ProductNetModel.InstallmentNetModel?,
        maxBonusPay: Double,
        bonusBalance: Double,
        productType: String?
    ): Product.PriceBlock = Product.PriceBlock(
        price = priceMapper.toPrice(priceNetModel),
        inStock = inStock,
        bonusesForBuy = bonusesForBuy,
        installment = installmentNetModel?.let { installmentMapper.map(it) },
        bonusIsPromo = bonusIsPromo,
        maxBonusPay = maxBonusPay,
        bonusBalance = bonusBalance,
        productType = productType
    )


}
