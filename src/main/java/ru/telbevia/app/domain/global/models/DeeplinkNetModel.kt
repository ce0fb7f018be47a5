/*
 * Models a deeplink decoded with kotlinx.serialization as a required screen name plus an optional
 * payload of navigation parameters, several read from snake_case keys. Every payload field is
 * nullable with a default, so absent keys decode without error.
 */
package ru.telbevia.app.domain.global.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.serializers.SortParamsDeserializer

/**
 * A missing "screen" key fails decoding, while a missing "data" key leaves data null.
 */
@Serializable
data class DeeplinkNetModel(
    val screen: String,
    val data: DeeplinkData? = null,
) {
    /**
     * The JSON key "menu_id" fills parentId. A missing "sort_by" yields SortParams.POPULAR rather
     * than null, and its value passes through SortParamsDeserializer in both directions.
     */
    @Serializable
    data class DeeplinkData(
        val id: String? = null,
        val articul: String? = null,
        @SerialName("product_id")
        val productId: String? = null,
        @SerialName("page_id")
        val pageId: String? = null,
        @SerialName("menu_id")
        val parentId: String? = null,
        val name: String? = null,
        val link: String? = null,
        val filter: HashMap<String, String>? = null,
        // Always written, even when it still holds the default.
        @SerialName("sort_by") @EncodeDefault @Serializable(with = SortParamsDeserializer::class)
        val sortBy: SortParams? = SortParams.POPULAR,
        val query: String? = null,
        @SerialName("style_name")
        val styleName: String? = null,
        val orderID: String? = null,
        val orderUID: String? = null,
        val preOrderUID: String? = null,
        val action: String? = null,
        val actionId: Int? = null,
    )
}
