/*
 * Models a popular-categories block on the main screen for kotlinx.serialization, decoded as a
 * MainNetItem subtype; every field defaults to null, so absent JSON keys decode as null.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * This name is the discriminator value that selects this class when a MainNetItem is decoded
 * polymorphically.
 */
@Serializable
@SerialName("popularCategories")
data class MainPopularCategoriesNetModel(
    val data: PopularCategoriesDataNetModel? = null
) : MainNetItem() {

    @Serializable
    data class PopularCategoriesDataNetModel(
        val source: String? = null,
        val recomBlockId: String? = null,
        val title: String? = null,
        val items: List<PopularCategoriesItemNetModel>? = null
    )

    /**
     * The JSON key categoryType is read into the property type.
     */
    @Serializable
    data class PopularCategoriesItemNetModel(
        val image: String? = null,
        val id: String? = null,
        val name: String? = null,
        @SerialName("categoryType")
        val type: String? = null
    )
}
