/*
 * Requests a recommendation block from the repository for an operation and an item, then wraps the
 * returned title and products with the caller's block type.
 */
package ru.telbevia.app.domain.useCase.catalog.recblocks

import ru.telbevia.app.domain.global.models.RecBlockData
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository
import ru.telbevia.domain.models.domain.RetailRocketType

class GetRRRecBlockUseCase(private val repository: RecBlocksRepository) {

    suspend fun loadRetailRocketRecBlock(
        operation: String,
        articul: String,
        retailRocketType: RetailRocketType
    ): RecBlockData {
        // The retailBlock value comes from the type's own operation property, separately from the
        // operation argument.
        val model = repository.getRetailRocketProducts(
            operation = operation,
            articul = articul,
            retailBlock =  retailRocketType.operation
        )
        // A null title becomes an empty string.
        val title = model.title ?: ""
        return RecBlockData(
            retailRocketType = retailRocketType,
            title = title,
            products = model.products
        )
    }
}
