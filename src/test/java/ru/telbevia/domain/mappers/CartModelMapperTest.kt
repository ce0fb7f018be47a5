/*
 * A hand-written cart response is decoded with the Json that NetworkModule provides, then mapped
 * through toCartModel and toCartUiModel. These are the steps the cart screen's data goes through.
 * The two items differ in that the second has no article and no old price, which the tests use to
 * check the mapper's fallbacks.
 */
package ru.telbevia.domain.mappers

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.telbevia.app.di.global.modules.NetworkModule
import ru.telbevia.domain.models.data.CartResponse

/** The basket as the cart screen gets it: the server's answer decoded with the app's Json and mapped. */
class CartModelMapperTest {

    /**
     * Builds one item's JSON; a null article leaves the key out entirely, and the prices are
     * reused as the summary.
     */
    private fun item(id: String, article: String?, prices: String) =
        """{"id": "$id", ${article?.let { "\"article\": \"$it\"," }.orEmpty()} "name": "Товар $id", "deliveryDescription": "",
            "isSelected": true, "imageUrl": "", "url": "", "quantity": 2, "availableQuantity": 5, "isFavorite": false,
            "type": "product", "prices": $prices, "summary": $prices}"""

    private val response = NetworkModule().provideJson().decodeFromString<CartResponse>(
        """
        {"itemsQuantity": 4, "availableItemsQuantity": 4, "userType": "individual", "isYandexPayShown": false,
         "isYandexSplitShown": false, "totals": {"withDiscount": 9960, "withoutDiscount": 11960, "discount": 2000, "bonuses": 99},
         "location": {"id": 77, "name": "Москва"},
         "availableItems": [${item("1001", "804", """{"new": 2490, "old": 3490, "discountPercent": 28}""")},
                            ${item("2101", null, """{"new": 2490, "discountPercent": 0}""")}],
         "unavailableItems": [], "promos": []}
        """
    )

    @Test
    fun `the cart keeps its count and totals`() {
        val cart = response.toCartModel().toCartUiModel()
        assertEquals(4, cart.itemsQuantity)
        assertEquals(listOf(9960, 11960, 2000, 99), cart.totals.run { listOf(withDiscount, withoutDiscount, discount, bonuses) })
        assertEquals("Москва", cart.location.name)
    }

    @Test
    fun `an item without an old price shows its new one, and favourites match by article or else by id`() {
        // "804" is the first item's article and "2101" the second item's id, so both match as
        // favourites.
        val (discounted, plain) = response.toCartModel().toCartUiModel(favorites = listOf("804", "2101")).availableItems
        assertEquals(2490 to 3490, discounted.prices.new to discounted.prices.old)
        // With old missing, old takes the new price, 2490.
        assertEquals(2490 to 2490, plain.prices.new to plain.prices.old)
        // The missing article becomes an empty string.
        assertEquals("", plain.article)
        assertEquals(true to true, discounted.isFavorite to plain.isFavorite)
    }
}
