/*
 * Combines two mappers over the same mini-card response, so one call yields both the product card
 * from MiniKtMapper and the optional replacement from ProductReplacementMapper.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.minikt

import ru.telbevia.app.data.global.network.model.bff.minikt.MiniKtResponseNetModel
import ru.telbevia.domain.models.domain.ProductMiniModel

class ProductMiniModelMapper(
    private val miniKtMapper: MiniKtMapper,
    private val productReplacementMapper: ProductReplacementMapper
) {
    fun mapMiniKtModel(data: MiniKtResponseNetModel): ProductMiniModel {
        return ProductMiniModel(
            product = miniKtMapper.mapMiniKt(data),
            replacement = productReplacementMapper.mapReplacement(data)
        )
    }
}
