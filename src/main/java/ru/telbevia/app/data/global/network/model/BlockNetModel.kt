package ru.telbevia.app.data.global.network.model

import java.util.HashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * name, image and type have no defaults, so decoding fails when the JSON lacks them; every other
 * key may be absent and becomes null.
 */
@Serializable
data class BlockNetModel(
    val name: String,
    val image: String,
    @SerialName("imageRedesign")
    val imageRedesign: String? = null,
    val type: String,
    val articul: String? = null,
    val link: String? = null,
    val category: String? = null,
    val filter: List<HashMap<String, String>>? = null,
    @SerialName("product_id")
    val productId: String? = null,
    val id: String? = null,
    @SerialName("sort_by")
    val sortBy: String? = null,
    @SerialName("sort_type")
    val sortType: String? = null,
    val ad: AdNetModel? = null,
    val activeTo: String? = null,
    @SerialName("new_image")
    val newImage: String? = null,
    val timer: TimerNetModel? = null
)
