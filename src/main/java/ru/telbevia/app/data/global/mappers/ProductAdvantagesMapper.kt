/*
 * Builds the domain Product.Advantages from the network advantages block. The show flag passes
 * through orFalse, and the items go to the injected item mapper.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product

class ProductAdvantagesMapper(
    private val itemMapper: ProductAdvantageItemMapper,
) {
	fun mapAdvantages(productAdvantagesNetModel: ProductNetModel.ProductAdvantagesNetModel) = Product.Advantages(
		needToShow = productAdvantagesNetModel.needToShow.orFalse(),
		items = itemMapper.toAdvantageItems(productAdvantagesNetModel.items.orEmpty()),
	)
}
