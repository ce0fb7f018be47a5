/*
 * Supplies recommendation product lists from the catalog search API or the recommendation-blocks
 * API, converting each response with a different ProductSmallMapper method.
 */
package ru.telbevia.app.data.screens.catalog.recblocks

import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.catalog.CatalogApiService
import ru.telbevia.app.data.global.network.catalog.recblocks.RecBlocksApiService
import ru.telbevia.app.data.global.network.model.SearchData
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository

internal class RecBlocksRepositoryImpl(
    private val catalogApi: CatalogApiService,
    private val recBlocksApi: RecBlocksApiService,
    private val smallProductsMapper: ProductSmallMapper,
) : RecBlocksRepository {
    /**
     * If the search response data is null or not SearchData, the safe cast yields null and the
     * mapper receives null items.
     */
    override suspend fun getOfferBlocks(offers: String) =
        smallProductsMapper.mapProducts((catalogApi.getSearchProducts(offers).data as? SearchData)?.items)

    /**
     * A null styleName is passed through unchanged to the collection request.
     */
    override suspend fun getStyledRecBlocks(articul: String, styleName: String?) =
        smallProductsMapper.mapProductsCollection(
            recBlocksApi.getAllCollectionRecBlock(
                articul = articul,
                styleName = styleName
            )
        )

    /**
     * When the API returns an empty list, firstOrNull gives null, the mapper is skipped and the
     * method returns null.
     */
    override suspend fun getRecBlocks(
        categoryId: String?,
        blockType: String,
        articul: String?,
    ) =
        // в запросе может быть несколько блоков, обрабатываем только первый
        recBlocksApi.getRecBlocks(
            categoryId, blockType, articul
        ).firstOrNull()?.let { smallProductsMapper.mapProductsRecBlocks(it) }

    /**
     * retailBlock may be null and is forwarded unchanged to the API.
     */
    override suspend fun getRetailRocketProducts(
        operation: String,
        articul: String,
        retailBlock: String?,
    ) = smallProductsMapper.mapProductsRetail(
        recBlocksApi.getRetailRocketProducts(
            operation,
            articul,
            retailBlock
        )
    )
}
