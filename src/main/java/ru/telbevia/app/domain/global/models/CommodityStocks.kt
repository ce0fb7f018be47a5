/*
 * Groups content blocks under a block type string.
 */
package ru.telbevia.app.domain.global.models

data class CommodityStocks(
    val blockType: String,
    val contents: List<Block>
) {
    companion object {
        /**
         * Builds a new contents list from each block's copy() result, so the new instance does not
         * share the original list; callers must have the companion extension in scope.
         */
        fun CommodityStocks.deepCopy() =
            CommodityStocks(blockType, contents.map { it.copy() })
    }
}
