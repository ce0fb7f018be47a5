/*
 * Copies network color entries field by field into ProductColorModel, either one at a time or as a
 * whole list.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductSmallNetModel
import ru.telbevia.domain.models.domain.ProductColorModel

class ProductColorMapper {
	/**
	 * A null list gives null, not an empty list.
	 */
	fun mapColors(list: List<ProductSmallNetModel.ProductColorNetModel>?) = list?.map { mapColor(it) }
	fun mapColor(colorNetModel: ProductSmallNetModel.ProductColorNetModel) = ProductColorModel(
		colorNetModel.articul,
		colorNetModel.name,
		colorNetModel.code,
		colorNetModel.codes,
		colorNetModel.isCurrent,
	)
}
