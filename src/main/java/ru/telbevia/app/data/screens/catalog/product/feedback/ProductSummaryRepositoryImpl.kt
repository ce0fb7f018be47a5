/*
 * Loads a product's summary from the summary API and converts it with SummaryMapper.mapSummary.
 */
package ru.telbevia.app.data.screens.catalog.product.feedback

import ru.telbevia.app.data.global.mappers.SummaryMapper
import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductSummaryApiService
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductSummaryRepository

internal class ProductSummaryRepositoryImpl(
    private val api: ProductSummaryApiService,
    private val summaryMapper: SummaryMapper,
) : ProductSummaryRepository {
    /**
     * The API call receives articul first and productId second, the reverse of this method's
     * parameter order.
     */
    override suspend fun getSummary(
        productId: String,
        articul: String,
    ) = summaryMapper.mapSummary(api.getSummary(articul, productId))
}
