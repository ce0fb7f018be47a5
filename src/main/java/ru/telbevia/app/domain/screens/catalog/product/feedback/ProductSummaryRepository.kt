package ru.telbevia.app.domain.screens.catalog.product.feedback

import ru.telbevia.app.domain.global.models.summary.Summary

/**
 * Репозиторий для получения данных по продукту
 */
interface ProductSummaryRepository {
    /**
     * Returns Unit; callers get no summary value from this call itself.
     */
    suspend fun getSummary(productId: String, articul: String): Summary
}
