// Stands in for the app's own backend, which can't be had: each session's favourites and the
// products it has lately viewed.
package ru.telbevia.backend

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.telbevia.app.data.global.network.model.FavoriteLastViewedNetModel
import ru.telbevia.app.data.global.network.model.FavoritesNetModel
import ru.telbevia.app.data.global.network.model.PriceNetModel
import ru.telbevia.domain.models.data.FavoritesRequest
import ru.telbevia.domain.models.domain.BaseModel

internal class Favorites(private val catalog: Catalog, private val accounts: Accounts, private val json: Json) {

    private val favorites = HashMap<Accounts.Session, LinkedHashSet<String>>()
    private val viewed = HashMap<Accounts.Session, MutableList<String>>()

    private fun favoritesOf(call: Call) = favorites.getOrPut(accounts.session(call.token)) { LinkedHashSet() }

    private fun viewedOf(call: Call) = viewed.getOrPut(accounts.session(call.token)) { mutableListOf() }

    fun of(call: Call): Set<String> = favoritesOf(call)

    /** POST favorites: the product of product_id/articul in the query, or those of a FavoritesRequest body. */
    fun add(call: Call) {
        val ids = if (call.body.isBlank()) listOf(catalog.product(call.query["product_id"], call.query["articul"]).id)
        else json.decodeFromString<FavoritesRequest>(call.body).articuls.map { catalog.product(it, it).id }
        favoritesOf(call) += ids
    }

    fun remove(call: Call) {
        favoritesOf(call) -= catalog.product(call.query["product_id"], call.query["articul"]).id
    }

    /** GET favorites, sorted and filtered as a listing; category_id counts when it names a category. */
    fun list(call: Call, origin: String): FavoritesNetModel {
        val category = catalog.category(call.query["category_id"])
        val products = catalog.select(
            favoritesOf(call).map { catalog.product(it, null) }.filter { category == null || it.categoryId in catalog.subtree(category.id) },
            call.query,
        )
        return FavoritesNetModel(
            products = products.map {
                FavoritesNetModel.Product(
                    id = it.id,
                    name = it.name,
                    prices = PriceNetModel(it.price, it.oldPrice ?: it.price),
                    image = catalog.picture(it, origin),
                    rating = it.rating,
                    isBestPrice = false,
                    articul = it.articul,
                    statusText = catalog.available(it),
                    status = FavoritesNetModel.Product.Status(catalog.stock(it) > 0, catalog.available(it)),
                    favorites = true,
                    numberOfReviews = it.reviews.toString(),
                    isAvailable = catalog.stock(it) > 0,
                    categoryId = it.categoryId.toInt(),
                    categoryTitle = catalog.category(it.categoryId)?.name,
                    inStock = catalog.stock(it),
                )
            },
            recentlyViewedProducts = viewedOf(call).map { catalog.small(catalog.product(it, null), it in favoritesOf(call)) },
            totalCount = products.size,
        )
    }

    /** POST viewed_products: the product of "article" (its articul) goes first in the viewed list. */
    fun view(call: Call): BaseModel {
        val id = catalog.product(call.query["article"], call.query["article"]).id
        viewedOf(call).apply {
            remove(id)
            add(0, id)
            if (size > VIEWED_KEPT) removeAt(lastIndex)
        }
        return BaseModel()
    }

    fun viewed(call: Call): FavoriteLastViewedNetModel {
        val products = viewedOf(call).map { catalog.product(it, null) }
        return FavoriteLastViewedNetModel(
            articuls = products.map { it.articul.toInt() },
            items = products.map {
                FavoriteLastViewedNetModel.Product(
                    id = it.id,
                    name = it.name,
                    categoryId = it.categoryId,
                    image = catalog.picture(it, catalog.origin()),
                    prices = PriceNetModel(it.price, it.oldPrice ?: it.price),
                    amount = catalog.stock(it),
                    articul = it.articul,
                    bonusForBuy = it.bonus.toDouble(),
                )
            },
            totalCount = products.size,
        )
    }

    companion object {
        private const val VIEWED_KEPT = 20
    }
}
