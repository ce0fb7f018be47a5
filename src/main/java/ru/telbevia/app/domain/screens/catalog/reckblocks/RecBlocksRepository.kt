package ru.telbevia.app.domain.screens.catalog.reckblocks

/**
 * Every lookup returns an untyped, nullable result, so the caller decides how to read it.
 */
interface RecBlocksRepository {

    suspend fun getOfferBlocks(offers: String): Any?

    suspend fun getStyledRecBlocks(
        articul: String,
        styleName: String?
    ): Any?

    suspend fun getRecBlocks(
        categoryId: String?,
        blockType: String,
        articul: String?
    ): Any?

    suspend fun getRetailRocketProducts(
        operation: String,
        articul: String,
        retailBlock: String?
    ): Any?
}
