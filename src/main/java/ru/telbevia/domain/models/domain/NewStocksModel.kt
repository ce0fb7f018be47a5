/*
 * Holds a titled list of stock contents and can make a copy whose nested lists are rebuilt.
 */
package ru.telbevia.domain.models.domain

data class NewStocksModel(val title: String, val contents: List<StockContentModel>) {
    companion object {
        /**
         * Each content entry and each of its products is copied, so changing the copy's lists
         * leaves the original's lists alone.
         */
        fun NewStocksModel.deepCopy(): NewStocksModel =
            copy(
                contents = contents.map { stockContentModel ->
                    stockContentModel.copy(products = stockContentModel.products.map { it.copy() })
                },
            )
    }
}
