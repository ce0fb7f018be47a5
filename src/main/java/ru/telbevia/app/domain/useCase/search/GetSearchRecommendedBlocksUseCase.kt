/*
 * Loads recommendation blocks for a search phrase on the IO dispatcher and maps each one to a
 * ProductsRecBlocksModel. Basket quantities from the shared BasketGlobalModel are stamped onto
 * each product. Each block is then wrapped as a success or failure result according to its status.
 * The basket items are read once per call.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.enums.RecoBlockType
import ru.telbevia.app.domain.global.models.RecoBlockResult
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.domain.models.presentation.BasketGlobalModel

class GetSearchRecommendedBlocksUseCase(
    private val api: ApiService,
    private val productSmallMapper: ProductSmallMapper,
    private val dispatchers: DispatcherProvider,
    private val basketGlobalModel: BasketGlobalModel,
) {

    suspend fun getRecommendedBlocks(
        recoBlockType: RecoBlockType,
        querySearch: String
    ): List<RecoBlockResult> = withContext(dispatchers.io) {
        val resultUi = api.getSearchRecommendedBlocksSuspend(
            blockType = recoBlockType.query,
            searchPhrase = querySearch
        ).map {
            productSmallMapper.mapProductsRecBlocks(it)
        }
        val mergedWithBasket: List<ProductsRecBlocksModel> =
            mergeWithBasket(resultUi, basketGlobalModel.items)
        return@withContext mergedWithBasket.map { item: ProductsRecBlocksModel ->
            if (item.status > 0)
                RecoBlockResult.ShowSuccess(item)
            else RecoBlockResult.ShowFailure(item)
        }
    }

    // Sets each product's basket quantity, matched by articul first and then by id
    private fun mergeWithBasket(
        recBlocks: List<ProductsRecBlocksModel>,
        basket: List<BasketGlobalModel.Item>,
    ): List<ProductsRecBlocksModel> {
        // With an empty basket, products keep whatever amount the mapper gave them.
        if (basket.isEmpty()) return recBlocks
        // If two basket items share an articul, the later one wins.
        val basketByArticul: Map<String, BasketGlobalModel.Item> = basket.associateBy { it.articul }
        return recBlocks.map { block: ProductsRecBlocksModel ->
            val newProducts: List<ProductSmall> = block.products.map { p: ProductSmall ->
                val b: BasketGlobalModel.Item? = basketByArticul[p.articul] ?: basketByArticul[p.id]
                // Products not found in the basket get amount 0, which overwrites any mapped
                // value.
                p.copy(amount = b?.quantity ?: 0)
            }
            block.copy(products = newProducts)
        }
    }
}
