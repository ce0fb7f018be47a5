/*
 * Holds bento category items plus promo entries with an optional title, source and recomBlockId.
 * The companion's deepCopy extension rebuilds both lists, so the copy holds new item and promo
 * instances rather than the original's.
 */
package ru.telbevia.domain.models.domain

data class PopularCategoriesBento(
    val items: List<PopularCategoryBento>,
    val promo: List<PopularCategoryPromoBento>,
    val title: String? = null,
    val source: String? = null,
    val recomBlockId: String? = null
) {
    companion object {
        fun PopularCategoriesBento.deepCopy(): PopularCategoriesBento {
            // PopularCategoryBento.type is a var, so a new instance per item lets the copy's type
            // be reassigned without changing the original.
            val copiedItems = items.map { category ->
                PopularCategoryBento(
                    image = category.image,
                    id = category.id,
                    name = category.name,
                    type = category.type
                )
            }
            // Each promo entry is duplicated with copy().
            val copiedPromo = promo.map { category -> category.copy() }
            return PopularCategoriesBento(
                items = copiedItems,
                promo = copiedPromo,
                title = this.title,
                source = this.source,
                recomBlockId = this.recomBlockId
            )
        }
    }
}
