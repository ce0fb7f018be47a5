/*
 * Decodes a Data value by reading the JSON object's keys, choosing WebViewData when "webviewUrl"
 * is present and SearchData otherwise.
 */
package ru.telbevia.app.data.global.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import ru.telbevia.app.data.global.network.model.Data
import ru.telbevia.app.data.global.network.model.SearchData
import ru.telbevia.app.data.global.network.model.WebViewData

object SearchProductsDataSerializer :
    JsonContentPolymorphicSerializer<Data>(baseClass = Data::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Data> {
        // Only the key's presence counts, so even a null webviewUrl value selects WebViewData.
        return if (element.jsonObject.keys.contains("webviewUrl")) {
            WebViewData.serializer()
        } else {
            SearchData.serializer()
        }
    }
}
