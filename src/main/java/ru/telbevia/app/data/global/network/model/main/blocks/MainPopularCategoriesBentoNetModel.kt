/*
 * Describes the JSON for a main-screen block named "popularCategoriesBento": an optional data
 * object with a title, source fields, category items and promo entries. Every field defaults to
 * null, so absent keys still decode.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * This serial name identifies the subtype; polymorphic decoding matches it against the type
 * discriminator.
 */
@Serializable
@SerialName("popularCategoriesBento")
data class MainPopularCategoriesBentoNetModel(
    val data: PopularCategoriesBentoDataNetModel? = null
) : MainNetItem() {
    @Serializable
    data class PopularCategoriesBentoDataNetModel(
        val source: String? = null,
        val recomBlockId: String? = null,
        val title: String? = null,
        val items: List<PopularCategoriesBentoItemNetModel>? = null,
        val promo: List<PopularCategoriesBentoPromoNetModel>? = null
    )

    @Serializable
    data class PopularCategoriesBentoItemNetModel(
        val image: String? = null,
        val id: String? = null,
        val name: String? = null
    )

    /**
     * Unlike category items, which carry an id, promo entries carry a url and a theme.
     */
    @Serializable
    data class PopularCategoriesBentoPromoNetModel(
        val image: String? = null,
        val theme: String? = null,
        val name: String? = null,
        val url: String? = null
    )
}
