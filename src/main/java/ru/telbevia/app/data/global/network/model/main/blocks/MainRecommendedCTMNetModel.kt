/*
 * Describes a block in a main-screen feed that holds recommended products together with their
 * title, description, background image and target URL.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.ProductSmallNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * When decoded polymorphically as a MainNetItem, the serial name "productCtm" selects this class.
 */
@Serializable
@SerialName("productCtm")
data class MainRecommendedCTMNetModel(
        val data: RecommendedCTMDataNetModel? = null
): MainNetItem() {

    /**
     * Every field defaults to null, so keys missing from the payload decode without error; the
     * "products" key fills items.
     */
    @Serializable
    data class RecommendedCTMDataNetModel(
        val title: String? = null,
        val description: String? = null,
        val descriptionType: String? = null,
        val bgImage: String? = null,
        val targetUrl: String? = null,
        @SerialName("products")
        val items: List<ProductSmallNetModel>? = null
    )
}
