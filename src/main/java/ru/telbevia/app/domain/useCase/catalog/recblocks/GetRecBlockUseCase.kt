/*
 * Loads a category recommendation block by type id, lets a stored test variant change which id is
 * requested, and turns a missing response into an empty block.
 */
package ru.telbevia.app.domain.useCase.catalog.recblocks

import ru.telbevia.app.domain.global.models.RecBlockData
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.localstorage_api.PreferenceStorage

class GetRecBlockUseCase(
    private val repository: RecBlocksRepository,
    private val prefs: PreferenceStorage,
) {

    suspend fun loadRecBlock(
        retailRocketType: RetailRocketType,
        categoryId: String,
        articul: String,
    ): RecBlockData {
        // For any other type, or for any variant other than "B", the type's own id is sent
        // unchanged.
        var type = retailRocketType.id
        // APPROPRIATE_PRODUCTS with the suitable-products test variant "B" is fetched as BUY_WITH_PRODUCT,
        // yet the result keeps the requested type.
        val offerBlock =
            retailRocketType == RetailRocketType.APPROPRIATE_PRODUCTS && prefs.abKtSuitableProducts == "B"
        if (offerBlock) type = RetailRocketType.BUY_WITH_PRODUCT.id
        val model = repository.getRecBlocks(
            categoryId = categoryId,
            blockType = type,
            articul = articul
        )
        // A null model gives an empty title and an empty product list, so the caller always gets a
        // block.
        val title = model?.title ?: ""
        val products = model?.products ?: emptyList()
        return RecBlockData(
            retailRocketType = retailRocketType,
            title = title,
            products = products
        )
    }
}
