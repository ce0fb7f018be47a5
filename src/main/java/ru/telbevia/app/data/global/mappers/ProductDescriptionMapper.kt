/*
 * Turns a network description into the domain Description, rebuilding each feature and its
 * optional application link with the same ios and android values.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.DescriptionNetModel
import ru.telbevia.app.domain.global.models.Description

class ProductDescriptionMapper {
	fun mapDescription(model: DescriptionNetModel) =
		with(model) {
			Description(
				description = description,
				specialProperties = specialProperties,
				features = features.map {
					Description.Feauture(
						title = it.title,
						description = it.description,
						image = it.image,
						applicationLink = it.applicationLink?.run {
							Description.Feauture.ApplicationLink(
								ios = ios,
								android = android,
							)
						},
					)
				},
			)
		}
}
