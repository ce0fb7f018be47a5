/*
 * Holds one recommendation block: its products, a status code, an optional total count and any
 * errors reported for it.
 */
package ru.telbevia.domain.models.domain

data class ProductsRecBlocksModel(
    val status: Int,
    val blockName: String?,
    val articuls: String?,
    val title: String,
    val products: List<ProductSmall>,
    val totalCount: Int?,
    val blockId: String,
    val markupId: String?,
    val errors: List<ProductsRecBlocksResponseErrorModel>
) {
    /**
     * Splits on commas without trimming, so null gives an empty list and "a, b" gives "a" and "
     * b".
     */
    fun getArticulsAsList(): List<String> = articuls?.split(",").orEmpty()

    companion object {
        const val STATUS_OK = 1
        const val STATUS_ERROR = 0
    }
}
