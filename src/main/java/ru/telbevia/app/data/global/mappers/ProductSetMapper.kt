/*
 * Maps a network product set to ProductSetModel. It copies the titles and sends both the base and
 * the additional block through the same injected products block mapper.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductSetNetModel
import ru.telbevia.domain.models.domain.ProductSetModel

class ProductSetMapper(
	private val productsBlockMapper: ProductsBlockMapper,
) {
	fun mapProductSet(model: ProductSetNetModel) =
		ProductSetModel(
			title = model.title,
			notificationTitle = model.notificationTitle,
			baseProductsBlock = productsBlockMapper.mapProductsBlock(model.baseProductsBlock),
			additionalProductsBlock =
				productsBlockMapper.mapProductsBlock(
					model
						.additionalProductsBlock,
				),
		)
}
