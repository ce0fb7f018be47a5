// Stands in for the app's own backend, which can't be had: the landing pages of seed.json
// (landing), each a title, a banner with its text and a block of the catalog's products by tag, in its sort.
package ru.telbevia.backend

import ru.telbevia.app.data.global.network.model.landingmodels.LandingResponse
import ru.telbevia.app.data.global.network.model.landingmodels.LandingResponse.Content
import ru.telbevia.app.data.global.network.model.landingmodels.LandingResponse.Content.Data

internal class Landings(private val seed: Seed, private val catalog: Catalog) {

    /** landing: the page [id] names (the link's path), its products picked from the catalog now. */
    fun landing(id: String?, favorites: Set<String>): LandingResponse {
        val page = seed.landings.firstOrNull { it.id == id?.trim('/') } ?: throw HttpFailure(404, "Страница $id не найдена")
        return LandingResponse(
            seo = LandingResponse.Seo(title = page.title, description = page.subtitle),
            content = listOf(
                Content(Data(title = page.title, subtitle = page.subtitle), "content:title.simple"),
                Content(
                    Data(title = page.bannerTitle, textApp = page.bannerText, images = listOf(Data.Images(Data.Image(url = catalog.address(page.bannerImage))))),
                    "content:landing.slider_w_text",
                ),
                Content(
                    Data(
                        title = page.productsTitle,
                        showSort = page.sortBy != null,
                        sortBy = page.sortBy,
                        tags = page.tags.map { tag ->
                            val ids = catalog.subtree(tag.categoryId)
                            Data.Tag(
                                tag = tag.name,
                                products = catalog.select(seed.products.filter { it.categoryId in ids }, tag.query).map { product(it, it.id in favorites) },
                            )
                        },
                    ),
                    "custom:product.block",
                ),
            ),
        )
    }

    private fun product(product: Seed.Product, favorite: Boolean) = Data.Product(
        bonusesForBuy = product.bonus,
        categoryId = product.categoryId.toIntOrNull(),
        categoryTitle = catalog.category(product.categoryId)?.name,
        id = product.id,
        articul = product.articul,
        image = catalog.picture(product, catalog.origin()),
        isFavorite = favorite,
        isInStock = catalog.stock(product) > 0,
        name = product.name,
        numberOfReviews = product.reviews,
        prices = Data.Product.Prices(product.price, product.oldPrice),
        rating = product.rating,
        statusText = catalog.available(product),
        isAvailable = catalog.stock(product) > 0,
    )
}
