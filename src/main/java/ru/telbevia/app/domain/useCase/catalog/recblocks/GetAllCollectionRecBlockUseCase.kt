/*
 * Loads the styled recommendations for an item and a style name, and wraps them as a block whose
 * type is always ALL_COLLECTION.
 */
package ru.telbevia.app.domain.useCase.catalog.recblocks

import ru.telbevia.app.domain.global.models.RecBlockData
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository
import ru.telbevia.domain.models.domain.RetailRocketType

class GetAllCollectionRecBlockUseCase(private val repository: RecBlocksRepository) {

    suspend fun loadAllCollectionRecBlock(styleName: String, articul: String): RecBlockData {
        val collection = repository.getStyledRecBlocks(
            articul = articul,
            styleName = styleName
        )
        // If collectBy or its title is missing, the title becomes an empty string, so the block
        // never carries a null title.
        val title = collection.collectBy?.title ?: ""
        return RecBlockData(
            retailRocketType = RetailRocketType.ALL_COLLECTION,
            title = title,
            products = collection.products
        )
    }
}
