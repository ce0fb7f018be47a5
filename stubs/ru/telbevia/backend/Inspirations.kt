// Stands in for the app's own backend, which can't be had: the inspiration feed of the atmosphere
// tab (get_inspirations), the interiors of seed.json page by page with the catalog's products
// tagged in them, filtered by the tag the feed asks for.
package ru.telbevia.backend

import ru.telbevia.app.data.global.network.model.inspiration.InspirationsNetModel

internal class Inspirations(private val seed: Seed, private val catalog: Catalog) {

    /** get_inspirations: [page] of the interiors carrying [tag] (all of them without one); the tags go on the first page. */
    fun page(page: Int, tag: String?): InspirationsNetModel {
        val tags = tag?.split(", ")?.filter { it.isNotBlank() }.orEmpty()
        val interiors = seed.inspirations.interiors
            .filter { interior -> tags.isEmpty() || interior.tags.any { it in tags } }
            .drop((page - 1) * PAGE_SIZE)
            .take(PAGE_SIZE)
        return InspirationsNetModel(
            tags = seed.inspirations.tags.takeIf { page == 1 },
            collections = interiors.map { interior ->
                InspirationsNetModel.InspirationsNetCollection(
                    id = interior.id,
                    name = interior.name,
                    imagePreview = interior.ideas.firstOrNull(),
                    tags = interior.tags,
                    products = interior.products.map { catalog.product(null, it) }.map {
                        InspirationsNetModel.InspirationProductNetModel(articul = it.articul, image = catalog.picture(it, catalog.origin()), categoryId = it.categoryId)
                    },
                    ideas = interior.ideas.map { InspirationsNetModel.InspirationIdeasNetModel(it) },
                )
            },
        )
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
