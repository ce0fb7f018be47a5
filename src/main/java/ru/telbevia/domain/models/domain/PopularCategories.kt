/*
 * Groups popular categories with an optional title, source and recomBlockId. The companion's
 * deepCopy extension returns a new PopularCategories whose items list holds freshly built entries,
 * so the copy and the original share no PopularCategory instances.
 */
package ru.telbevia.domain.models.domain

data class PopularCategories(
    val items: List<PopularCategory>,
    val title: String? = null,
    val source: String? = null,
    val recomBlockId: String? = null
) {
    companion object {
        fun PopularCategories.deepCopy(): PopularCategories {
            // Every field, isAllCategory included, is passed over unchanged; only the item objects
            // are new.
            val copiedItems = items.map { category ->
                PopularCategory(
                    image = category.image,
                    id = category.id,
                    name = category.name,
                    type = category.type,
                    isAllCategory = category.isAllCategory
                )
            }
            // The header fields are carried over as they are.
            return PopularCategories(
                items = copiedItems,
                title = this.title,
                source = this.source,
                recomBlockId = this.recomBlockId
            )
        }
    }
}
