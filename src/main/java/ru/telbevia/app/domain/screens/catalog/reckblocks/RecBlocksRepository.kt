/*
 * Declares suspend lookups for recommendation product blocks: offer products from an offers
 * string, styled blocks by articul with an optional style, typed rec blocks, and retail-rocket
 * products for an operation.
 */
package ru.telbevia.app.domain.screens.catalog.reckblocks

import ru.telbevia.app.domain.global.models.ProductsCollection
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.domain.models.domain.ProductsRetailRocketModel

/**
 * Each lookup returns the mapped product block.
 */
interface RecBlocksRepository {

    suspend fun getOfferBlocks(offers: String): List<ProductSmall>

    suspend fun getStyledRecBlocks(
        articul: String,
        styleName: String?
    ): ProductsCollection

    /**
     * This is the only lookup with a nullable result, so callers must handle a missing block.
     */
    suspend fun getRecBlocks(
        categoryId: String?,
        blockType: String,
        articul: String?
    ): ProductsRecBlocksModel?

    suspend fun getRetailRocketProducts(
        operation: String,
        articul: String,
        retailBlock: String?
    ): ProductsRetailRocketModel
}
