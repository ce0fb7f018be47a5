/*
 * Describes a block of recommended products with optional id, source, block id and title. It can
 * be rebuilt with per-product loading, favorite and quantity state taken from caller-supplied
 * lists and a map.
 */
package ru.telbevia.domain.models.domain

data class MainRecoBlock(
    val id: String? = null,
    val source: String? = null,
    val recomBlockId: String? = null,
    val title: String? = null,
    val products: List<ProductSmall>
) {
    companion object {
        /**
         * Builds a new block with the same metadata, and copies each product with three fields
         * replaced. isLoading and favorites are true when either the product's articul or its id
         * appears in the matching list. The quantity is looked up by articul, or by id when
         * articul is null, and falls back to 0. For example, articul "A1", id "7" and map {"A1":
         * 2} give 2; with articul null, only key "7" is tried. Because this is declared inside the
         * companion, callers need the companion in scope to use it.
         */
        fun MainRecoBlock.deepCopyWithLocalChanges(
            isFavoriteList: List<String>,
            isLoadingList: List<String>,
            quantityMap: Map<String, Int>
        ): MainRecoBlock {
            return MainRecoBlock(
                id = id,
                source = source,
                recomBlockId = recomBlockId,
                title = title,
                products = ArrayList(products.map { product ->
                    product.copy(
                        isLoading = isLoadingList.contains(product.articul)
                                || isLoadingList.contains(product.id),
                        favorites = isFavoriteList.contains(product.articul)
                                || isFavoriteList.contains(product.id),
                        quantity = quantityMap[product.articul ?: product.id] ?: 0
                    )
                })
            )
        }

        /**
         * Produces a block with all metadata null and no products.
         */
        fun empty() = MainRecoBlock(products = emptyList())
    }
}
