/*
 * Holds a set's goods: title, optional hints, filters, an optional product list and an optional
 * all-products entry. The product list is a var and each filter's checked flag is mutable, so
 * screens can change them in place. The two companion extensions return copies in which every
 * product is a new object, and one of them also zeroes each quantity.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class GoodsInSetModel(
    val title: String,
    val hints: List<Hint>?,
    val filters: List<Filter>,
    var productList: List<ProductSmall>?,
    val allProducts: AllProducts?,
) {
    data class Hint(
        val title: String,
        val attributes: List<String>,
    )

    /**
     * isChecked starts false and is mutable, so the filter itself holds its selection.
     */
    data class Filter(
        val name: String,
        val categoryId: String,
        val filter: HashMap<String, String>,
        var isChecked: Boolean = false,
    )

    data class AllProducts(
        val title: String,
        var categoryId: String,
        val offers: ArrayList<String>,
        val filter: HashMap<String, String>,
        val quantity: Int,
        val categoryProductsArticuls: List<String>,
    )

    companion object {
        // Copies every product so the list holds fresh instances.
        fun GoodsInSetModel.copyWithFavorites(): GoodsInSetModel {
            return copy(
                title = title,
                hints = hints,
                filters = filters,
                productList = productList?.map {
                    it.copy()
                },
                allProducts = allProducts,
            )
        }

        fun GoodsInSetModel.copyWithQuantityReset(): GoodsInSetModel {
            return copy(
                title = title,
                hints = hints,
                filters = filters,
                productList = productList?.map {
                    // A product with quantity 3 becomes 0 here, and its other fields keep their
                    // values.
                    it.copy(
                        quantity = 0,
                    )
                },
                allProducts = allProducts,
            )
        }
    }
}
