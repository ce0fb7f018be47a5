/*
 * Picks a concrete deserializer for each autocomplete product by inspecting its JSON before
 * decoding it. Objects with a "prices" key are decoded as the price-object model, and all other
 * objects as the plain product model.
 */
package ru.telbevia.app.data.global.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import ru.telbevia.app.data.global.network.model.AnyQueryResponse

object AutocompleteProductsSerializer :
    JsonContentPolymorphicSerializer<AnyQueryResponse.QueryProduct>(
        AnyQueryResponse.QueryProduct::class
    ) {

    private const val PRICES = "prices"

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AnyQueryResponse.QueryProduct> {
        // Only the key's presence is checked, so "prices": null still selects the price model.
        // jsonObject throws if the element is not a JSON object.
        return if (element.jsonObject.keys.contains(PRICES)) {
            AnyQueryResponse.QuerProductWithPriceObjectNetModel.serializer()
        } else {
            AnyQueryResponse.QueryProductNetModel.serializer()
        }
    }
}
