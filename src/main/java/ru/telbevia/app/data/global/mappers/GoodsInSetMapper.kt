/*
 * Converts network goods-in-set blocks into domain models, mapping hints, filters and products
 * block by block. It first pools the products of all blocks by category, so each block's
 * all-products section lists articuls drawn from every block, not just its own.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.GoodsInSetNetModel
import ru.telbevia.app.domain.global.models.GoodsInSetModel

class GoodsInSetMapper(
    private val productSmallMapper: ProductSmallMapper
) {
    fun mapGoodsInSet(items: List<GoodsInSetNetModel>): List<GoodsInSetModel> {
        // Groups every product across all blocks by categoryId, and products with no categoryId
        // share a single group.
        val list = items
            .map { item -> item.productList }
            .flatten()
            .groupBy { it.categoryId.orEmpty() }
        // Missing hints stay null, while a null filter map becomes an empty map.
        return items
            .map { goodsInSetNetModel ->
                GoodsInSetModel(
                    title = goodsInSetNetModel.title,
                    hints = goodsInSetNetModel.hints?.map { hint ->
                        GoodsInSetModel.Hint(
                            title = hint.title,
                            attributes = hint.attributes
                        )
                    },
                    filters = goodsInSetNetModel.filters.map { filter ->
                        GoodsInSetModel.Filter(
                            name = filter.name,
                            categoryId = filter.categoryId,
                            filter = filter.filter ?: hashMapOf()
                        )
                    },
                    productList = productSmallMapper.mapProducts(
                        products = goodsInSetNetModel.productList
                    ),
                    allProducts = goodsInSetNetModel.allProducts?.let {
                        // Articuls come from the pooled group for this categoryId, with null
                        // articuls dropped. For example, if two blocks hold category 7 products
                        // with articuls a, null and b, the list is [a, b]. When no group matches,
                        // the list is empty, and null offers become an empty list.
                        GoodsInSetModel.AllProducts(
                            title = it.title,
                            categoryId = it.categoryId,
                            offers = it.offers ?: arrayListOf(),
                            filter = it.filter ?: hashMapOf(),
                            quantity = it.quantity,
                            categoryProductsArticuls = list[it.categoryId]?.mapNotNull { it.articul }.orEmpty()
                        )
                    }
                )
            }
    }
}
