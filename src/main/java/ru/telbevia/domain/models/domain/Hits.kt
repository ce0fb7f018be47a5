/*
 * Models a block of hit products with optional styling, a timer and a required product list, plus
 * companion extensions to copy it and convert products. Both copy functions rebuild the timer and
 * copy each product, so changing a copy's mutable favorites flag leaves the source untouched. The
 * second also resets that flag from a local favorites list.
 */
package ru.telbevia.domain.models.domain

data class Hits(
    val title: String? = null,
    val bgColor: String? = null,
    val bgImage: String? = null,
    val targetUrl: String? = null,
    val titleType: String? = null,
    val timer: HitsTimer? = null,
    val products: List<HitsProduct>
) {
    data class HitsTimer(
        val isActive: Boolean? = null,
        val endDate: String? = null
    )

    data class HitsProduct(
        val id: String,
        val articul: String? = null,
        val name: String? = null,
        val rating: Double? = null,
        val url: String? = null,
        val reviewsCount: Int? = null,
        val prices: Price,
        val maxDiscount: Int? = null,
        val images: List<String>,
        val amount: Int,
        val totalAmount: Int?,
        var favorites: Boolean = false,
        val tags: List<Tag>? = null,
        val showTags: Boolean = true,
    )

    companion object {

        fun Hits.deepCopy(): Hits {
            // A null timer comes back as a HitsTimer with both fields null, not as null.
            return this.copy(
                timer = HitsTimer(this.timer?.isActive, this.timer?.endDate),
                products = this.products.map { it.copy() }
            )
        }

        /**
         * Копия, в которой [HitsProduct.favorites] каждого продукта берётся из локального списка
         * избранного: продукт ищется по articul, а если его нет — по id.
         */
        fun Hits.deepCopyWithLocalChanges(isFavoriteList: List<String>): Hits {
            val isFavoriteSet = isFavoriteList.toSet()
            return this.copy(
                timer = HitsTimer(this.timer?.isActive, this.timer?.endDate),
                products = this.products.map {
                    // The lookup key is articul when present, else id; with articul null and id
                    // "7", an entry "7" marks it favorite.
                    it.copy(
                        favorites = isFavoriteSet.contains(it.articul ?: it.id)
                    )
                }
            )
        }

        /**
         * An empty images list gives a null image, and a null name becomes an empty name.
         */
        fun HitsProduct.mapToProductSmall(): ProductSmall = ProductSmall(
            id = this.id,
            image = this.images.firstOrNull(),
            name = this.name ?: "",
            prices = this.prices,
            images = this.images,
            articul = this.articul
        )
    }
}
