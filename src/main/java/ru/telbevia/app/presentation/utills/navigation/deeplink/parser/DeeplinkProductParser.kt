/*
 * Builds a DeeplinkProduct from a product link, either by decoding a JSON string into the nested
 * Product class or by copying fields from an already parsed DeeplinkData. Both paths return null
 * when nothing usable is found.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProduct

class DeeplinkProductParser : DeeplinkParser {
    override val screen: String = "product"
    override val screenUL: String = "ItemDetails"

    /**
     * Every field defaults to null, so any key may be absent; only productId is read from a
     * differently named key, "product_id".
     */
    @Serializable
    data class Product(
        @SerialName("product_id")
        val productId: String? = null,
        val articul: String? = null,
        val action: String? = null
    )

    override fun parse(json: String): Deeplink? {
        return try {
            // Any decoding failure becomes null here, so a bad payload yields no deeplink. That
            // includes an unknown key, which the default Json settings reject. For example,
            // {"articul":"A1"} gives DeeplinkProduct("A1", null, null).
            val deeplinkProduct = kotlin.runCatching { Json.decodeFromString<Product>(json) }.getOrNull()
            deeplinkProduct?.let { DeeplinkProduct(it.articul, it.productId, it.action) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("json", json)
                recordException(e)
            }
            null
        }
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? {
        // Either articul or productId is enough, and null data gives null. Unlike the JSON path,
        // this one also passes actionId.
        return (if (data?.articul != null || data?.productId!= null) {
            DeeplinkProduct(data.articul, data.productId, data.action, data.actionId)
        } else {
            null
        })
    }
}
