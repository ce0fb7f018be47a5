/*
 * Builds a PrimaryBlock from a RetailRocketModel, taking the block type from the id's operation,
 * the name from the title and the products as they are.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.domain.global.models.PrimaryBlock
import ru.telbevia.app.domain.global.models.RetailRocketModel

class PrimaryBlockMapper(private val productSmallMapper: ProductSmallMapper) {
	fun toPrimaryBlock(model: RetailRocketModel): PrimaryBlock = PrimaryBlock(
		blockType = model.id.operation,
		blockName = model.title,
		contents = model.products
	)
}
