/*
 * Extracts the optional replacement link from a mini-card response, returning null when the
 * response has no replacement and otherwise copying its URL and product identifiers.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.minikt

import ru.telbevia.app.data.global.network.model.bff.minikt.MiniKtResponseNetModel
import ru.telbevia.domain.models.domain.ProductReplacement

class ProductReplacementMapper {
    fun mapReplacement(data: MiniKtResponseNetModel): ProductReplacement? {
        return data.replacement?.let {
            ProductReplacement(
                url = it.url,
                productCardId = it.productCardId,
                productId = it.productId
            )
        }
    }
}
