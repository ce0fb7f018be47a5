/*
 * Fetches products for an offers string and packages them as a recommendation block of whatever
 * type the caller passes in.
 */
package ru.telbevia.app.domain.useCase.catalog.recblocks

import ru.telbevia.app.domain.global.models.RecBlockData
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository
import ru.telbevia.domain.models.domain.RetailRocketType

class GetAppropriateRecBlockUseCase(private val repository: RecBlocksRepository) {

    suspend fun loadAppropriateRecBlock(retailRocketType: RetailRocketType, offers: String): RecBlockData{
        val blocks = repository.getOfferBlocks(offers = offers)
        // The title is always empty here, and the caller's type is passed back unchanged.
        return RecBlockData(
            retailRocketType = retailRocketType,
            title = "",
            products = blocks
        )
    }
}
