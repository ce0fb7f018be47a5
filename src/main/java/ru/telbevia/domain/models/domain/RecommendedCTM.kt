/*
 * Holds a recommendation block's header fields and its product list. Its helpers rebuild that
 * list, either as plain copies or with each product's loading, favorite and quantity state taken
 * from caller-supplied lookups.
 */
package ru.telbevia.domain.models.domain

data class RecommendedCTM(
    val title: String? = null,
    val description: String? = null,
    val descriptionType: String? = null,
    val bgImage: String? = null,
    val targetUrl: String? = null,
    val products: List<ProductSmall>
) {
    companion object {
        /**
         * Calls copy() on every product, so the result holds a new list rather than the original
         * one.
         */
        fun RecommendedCTM.deepCopy(): RecommendedCTM =
            copy(products = products.map { it.copy() })

        fun RecommendedCTM.deepCopyWithLocalChanges(
            isFavoriteList: List<String>,
            isLoadingList: List<String>,
            quantityMap: Map<String, Int>
        ): RecommendedCTM {
            return copy(
                products = products.map { product ->
                    val isLoading = when {
                        isLoadingList.contains(product.articul) -> true
                        isLoadingList.contains(product.id) -> true
                        else -> false
                    }
                    // A product is flagged if either its articul or its id is listed; e.g. articul
                    // absent but id "7" in the list gives true.
                    val isFavorite = when {
                        isFavoriteList.contains(product.articul) -> true
                        isFavoriteList.contains(product.id) -> true
                        else -> false
                    }
                    // The lookup key is articul when non-null, otherwise id, with 0 when the key
                    // is absent; unlike the flags, id is never tried once articul is set.
                    val quantity = quantityMap[product.articul ?: product.id] ?: 0
                    product.copy(
                        isLoading = isLoading,
                        favorites = isFavorite,
                        quantity = quantity
                    )
                }
            )
        }
    }
}
