/*
 * Carries a block's products, status code, errors and comma-separated articuls.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class ProductsRecBlocksModel(
        val status: Int,
        val name: String?,
        val articuls: String?,
        val products: List<ProductSmall>,
        val totalCount: Int?,
        val blockId: String,
        val markupId: String?,
        val errors: List<ProductsRecBlocksResponseErrorModel>
) {
    companion object {
        const val STATUS_OK = 1
        const val STATUS_ERROR = 0
    }

    /**
     * Splits on commas without trimming: null gives an empty list, an empty string gives one empty
     * entry, and "a,b" gives [a, b].
     */
    fun getArticulsAsList(): List<String> {
        return this.articuls?.split(",") ?: emptyList()
    }
}
