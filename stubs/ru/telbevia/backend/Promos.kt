// Stands in for the app's own backend, which can't be had: the A+B promos of seed.json (a set of one
// product from each of its groups at the promo's discount): the cart's promo labels and promos, a
// group's products (promo_groups) and a chosen set's price (promo_calculate).
package ru.telbevia.backend

import ru.telbevia.app.data.global.network.model.promo.PromoGroupsResponse
import ru.telbevia.app.data.global.network.model.promo.PromoRecommendedResponse
import ru.telbevia.domain.models.data.CartResponse
import ru.telbevia.domain.models.domain.SortParams

internal class Promos(private val seed: Seed, private val catalog: Catalog) {

    private fun promo(id: String?) = seed.promos.firstOrNull { it.id.toString() == id } ?: throw HttpFailure(404, "Акция $id не найдена")

    private fun products(group: Seed.Promo.Group) = group.products.map { catalog.product(it, null) }

    /** The label of each promo the cart's product [id] takes part in. */
    fun labels(id: String) = seed.promos.filter { promo -> promo.groups.any { id in it.products } }.map {
        CartResponse.AvailableItem.Label(it.id.toString(), it.type, "#FFE8CC", "#000000", it.title, true)
    }

    /** What the cart says under the product [id]: the offers of the "xPlusService" promos it takes part in. */
    fun hints(id: String) = seed.promos.filter { promo -> promo.type == "xPlusService" && promo.groups.any { id in it.products } }
        .flatMap { it.hints }.map(CartResponse.AvailableItem::Hint).ifEmpty { null }

    /** The promos that the cart's products [held] take part in, each group marked when the cart holds one of its products. */
    fun cartPromos(held: Set<String>) = seed.promos.filter { promo -> promo.groups.any { group -> group.products.any { it in held } } }.map { promo ->
        val counts = promo.groups.map { group -> group.products.count { it in held } }
        CartResponse.Promo(
            promo.id.toString(), promo.type, promo.title, promo.subtitle, promo.dateFrom, promo.dateTo,
            completeSetsCount = counts.min(), hasIncompleteSets = counts.any { it == 0 },
            groups = promo.groups.mapIndexed { i, group -> CartResponse.Promo.Group(group.id, group.name, false, counts[i] > 0) },
        )
    }

    /** promo_groups: the page of the group's products (the first group when none is asked) in the asked sort. */
    fun groups(query: Map<String, String>, held: Set<String>, favorites: Set<String>): PromoGroupsResponse {
        val promo = promo(query["actionId"])
        val group = promo.groups.firstOrNull { it.id.toString() == query["groupId"] } ?: promo.groups.first()
        val sort = SortParams.entries.firstOrNull { it.value == query["sort"] } ?: SortParams.POPULAR
        val all = catalog.select(products(group), mapOf("sort_by" to sort.sortBy, "sort_type" to sort.sortType))
        val limit = query["page[limit]"]?.toIntOrNull() ?: 20
        val offset = query["page[offset]"]?.toIntOrNull() ?: 0
        val item = { product: Seed.Product ->
            PromoGroupsResponse.PromoGroupItem(
                product.id.toInt(), product.name, product.categoryId.toInt(), null, emptyList(),
                PromoGroupsResponse.PromoGroupItem.PromoGroupItemPrices(product.price, product.oldPrice), product.id in favorites,
                catalog.category(product.categoryId)?.name, catalog.stock(product) > 0, product.articul.toInt(), product.rating,
                product.reviews, 0, catalog.stock(product), catalog.available(product), group.id.toLong(), product.id in held,
                catalog.category(product.categoryId)?.name.orEmpty(),
            )
        }
        return PromoGroupsResponse(
            promo.id, promo.title, promo.groups.map { PromoGroupsResponse.RelatedPromoGroup(it.id, it.name) }, false, all.size,
            listOf(SortParams.POPULAR, SortParams.PRICE_ASC, SortParams.PRICE_DESC).map { PromoGroupsResponse.PromoGroupSortVariant(it.value, it.sortText) },
            sort.value, PromoGroupsResponse.PromoGroupPage(limit, offset, all.size), all.drop(offset).take(limit).map(item),
            all.firstOrNull { it.articul == query["selectedItem"] }?.let(item),
        )
    }

    /** promo_calculate: the set of the chosen articuls (each group's first product where none of it is chosen), its price less the promo's discount. */
    fun calculate(query: Map<String, String>, held: Set<String>): PromoRecommendedResponse {
        val promo = promo(query["actionId"])
        val chosen = query["selectedItems[]"].orEmpty().split(',')
        val set = promo.groups.associateWith { group -> products(group).let { list -> list.firstOrNull { it.articul in chosen } ?: list.first() } }
        val old = set.values.sumOf { it.price }
        val new = old * (100 - promo.discount) / 100
        return PromoRecommendedResponse(
            id = promo.id, type = promo.type, title = promo.title, subtitle = promo.subtitle, dateFrom = promo.dateFrom, dateTo = promo.dateTo,
            groups = set.map { (group, product) ->
                PromoRecommendedResponse.Group(
                    group.id, false, group.products.size, group.name,
                    PromoRecommendedResponse.Group.SelectedItem(
                        product.id in held,
                        PromoRecommendedResponse.Group.SelectedItem.Product(
                            product.id.toInt(), product.name, product.categoryId.toInt(), catalog.picture(product, catalog.origin()),
                            PromoRecommendedResponse.Group.SelectedItem.Product.Prices(product.price, product.oldPrice ?: product.price),
                            group.id.toLong(), product.articul.toInt(), catalog.stock(product) > 0,
                        ),
                    ),
                )
            },
            price = PromoRecommendedResponse.Price(old - new, new, old),
        )
    }
}
