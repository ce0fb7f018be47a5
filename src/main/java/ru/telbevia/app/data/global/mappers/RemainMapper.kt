package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class RemainMapper {

    /**
     * The result keeps the size and order of the input list.
     */
    fun mapRemains(list: List<ProductNetModel.ExtendedStatusNetModel.RemainNetModel>): List<Product.ExtendedStatus.Remain> {
        return list.map { mapRemain(it) }
    }

    /**
     * Arguments are positional: shopId, amount, days, status. days becomes text, a missing one stays null.
     */
    fun mapRemain(remainNetModel: ProductNetModel.ExtendedStatusNetModel.RemainNetModel): Product.ExtendedStatus.Remain {
        return Product.ExtendedStatus.Remain(
            remainNetModel.shopId,
            remainNetModel.amount,
            remainNetModel.days?.toString(),
            remainNetModel.status
        )
    }

}
