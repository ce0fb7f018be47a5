package ru.telbevia.app.data.global.network.model.inspiration

import kotlinx.serialization.Serializable

/**
 * Decoding needs collections in the payload because it has no default, while missing tags, banners
 * or textInfo become null rather than empty lists.
 */
@Serializable
data class InspirationsNetModel(
    val tags: List<String>? = null,
    val collections: List<InspirationsNetCollection>,
    val banners: List<InspirationsBannersNetModel>? = null,
    val textInfo: List<InspirationsTextInfoNetModel>? = null
) {
    @Serializable
    data class InspirationsTextInfoNetModel (
        val text: String? = null
    )

    @Serializable
    data class InspirationsBannersNetModel (
        val name: String? = null,
        val image: String? = null,
        val url: String? = null,
        val type: String? = null
    )

    /**
     * A collection without id, products or ideas fails to decode, since those three have no
     * defaults; the other fields fall back to null.
     */
    @Serializable
    data class InspirationsNetCollection (
        val id: String,
        val name: String? = null,
        val imagePreview: String? = null,
        val tags: List<String>? = null,
        val products: List<InspirationProductNetModel>,
        val ideas: List<InspirationIdeasNetModel>
    )

    /**
     * No property in this model uses this enum, and the banner type is stored as a plain String.
     */
    enum class Type(val value: String) {
        HEADER("header"),
        FOOTER("footer")
    }

    @Serializable
    data class InspirationIdeasNetModel (
        val image: String? = null
    )

    /**
     * Only articul is required for each product.
     */
    @Serializable
    data class InspirationProductNetModel (
        val articul: String,
        val image: String? = null,
        val categoryId: String? = null
    )
}
