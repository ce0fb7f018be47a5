/*
 * A category listing with an optional current sale. When the JSON omits them, section becomes an
 * empty list and currentSale becomes null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CategorySectionNetModel(
    val section: List<CategoryItemNetModel> = emptyList(),
    val currentSale: CurrentSale? = null,
) {
    /**
     * name, image and type have no defaults, so kotlinx.serialization rejects a sale object
     * missing any of them; every other field may be absent.
     */
    @Serializable
    data class CurrentSale(
        val name: String,
        val image: String,
        val type: String,
        val articul: String? = null,
        val link: String? = null,
        val category: String? = null,
        val filter: List<HashMap<String, String>>? = null,
        val productId: String? = null,
        val id: String? = null,
        val ad: Ad? = null,
        val activeTo: String? = null,
        val newImage: String? = null,
    ) {
        @Serializable
        data class Ad(
            val erid: String? = null,
            val isActive: Boolean? = null,
        )
    }
}
