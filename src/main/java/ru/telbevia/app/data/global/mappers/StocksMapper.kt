/*
 * Converts a network stock into StockModel by mapping its discounts in order. Each discount's id,
 * name and image URL are copied, and maxDiscount is turned into its string form.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.StockNetModel
import ru.telbevia.domain.models.data.StockModel

class StocksMapper {
    private fun mapDiscounts(discounts: ArrayList<StockNetModel.DiscountNetModel>) =
        discounts.map {
            StockModel.DiscountModel(
                id = it.id,
                name = it.name,
                imageUrl = it.imageUrl,
                maxDiscount = it.maxDiscount.toString()
            )
        }

    fun mapStock(stockNet: StockNetModel): StockModel {
        val listDiscounts = mapDiscounts(stockNet.discounts)
        return StockModel(discounts = listDiscounts as ArrayList<StockModel.DiscountModel>)
    }
}
