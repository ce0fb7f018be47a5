/*
 * Decodes catalog, product and checkout JSON with the Json from NetworkModule. The result is
 * mapped by mappers taken from the running App's component, so the tests use the same wiring as
 * the screens. The graph helper reads a component field by name through reflection and unwraps it
 * when the field holds a Provider. Catalog tests show that showSizeOptions switches a card between
 * sizes and colours and that favourites come from preference storage. Checkout tests check the
 * mapping to OrderRegistrationModel and its side effect on the shared BonusCardConfirmationState.
 */
package ru.telbevia.app.data.global.mappers

import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telbevia.app.App
import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.data.global.network.model.ProductsNewNetModel
import ru.telbevia.app.di.global.modules.NetworkModule
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.domain.models.data.CheckoutResponse

/** Server answers decoded with the app's Json and mapped by the mappers of the App graph into what the screens show. */
@RunWith(RobolectricTestRunner::class)
class ResponseMappersTest {

    /**
     * The provided Json keeps decoding settings the same as the network layer's.
     */
    private val json = NetworkModule().provideJson()

    /**
     * Looks up a component member by field name. getDeclaredField throws if no field has that
     * name, and the unchecked cast to T fails only where the result is first used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> graph(name: String): T {
        // No component is built here; App.appComponent must already be set when the test runs.
        val component = App.appComponent
        // isAccessible lets the field be read even if it is not public.
        val value = component.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(component)
        // A field may hold either the object or a Provider of it, and get() is called only in the
        // Provider case.
        return (if (value is Provider<*>) value.get() else value) as T
    }

    /**
     * The item carries both a size and colours, so showSizeOptions alone decides which one the
     * mapped card keeps.
     */
    private fun page(showSizeOptions: Boolean) = json.decodeFromString<ProductsNewNetModel>(
        """
        {"categoryName": "Диваны", "totalCount": 12, "showSizeOptions": $showSizeOptions,
         "items": [{"id": "1001", "articul": "804", "name": "Диван Бруно", "prices": {"new": 49990, "old": 59990},
                    "rating": 4.5, "isBestPrice": true, "isFavorite": false, "size": "200×90",
                    "colors": [{"articul": "805", "name": "Серый"}], "status": {"isAvailable": true, "text": "В наличии"},
                    "in_stock": 5}]}
        """
    )

    @Test
    fun `a catalog page keeps its count, prices, stock and the shopper's favourites`() {
        // The JSON says isFavorite false, yet listing articul 804 in preference storage makes the
        // mapped card a favourite.
        App.instance.preferenceStorage.favoritesList = mutableListOf("804")
        // The string is the component's field name, not the class name.
        val mapped = graph<ProductSmallMapper>("productSmallMapper").mapProductsNew(page(showSizeOptions = false))

        assertEquals("Диваны" to 12, mapped.categoryName to mapped.totalCount)
        val sofa = mapped.items!!.single()
        assertEquals(49990 to 59990, sofa.prices.new to sofa.prices.old)
        // The JSON key is in_stock, yet it ends up in inStock.
        assertEquals(5, sofa.inStock)
        assertTrue(sofa.status.isAvailable)
        assertTrue(sofa.favorites)
        // without size options a card shows colours, not sizes
        assertNull(sofa.size)
        assertEquals(listOf("805"), sofa.colors!!.map { it.articul })
    }

    @Test
    fun `a catalog page with size options shows sizes instead of colours`() {
        val sofa = graph<ProductSmallMapper>("productSmallMapper").mapProductsNew(page(showSizeOptions = true)).items!!.single()
        assertEquals("200×90", sofa.size)
        // With size options on, the colours become null rather than an empty list.
        assertNull(sofa.colors)
    }

    @Test
    fun `a product keeps its price, stock and shop remains`() {
        val response = json.decodeFromString<ProductNetModel>(
            """
            {"productId": "1001", "articul": "804", "name": "Диван Бруно", "price": {"new": 49990, "old": 59990},
             "inStock": 5, "extendedStatus": {"remain": [{"shopId": "167972", "amount": 4}]}}
            """
        )
        // This field's name ends in Provider; graph unwraps it to the mapper itself.
        val product = graph<ProductMapper>("productMapperProvider").mapProduct(response)

        assertEquals("Диван Бруно", product.name)
        assertEquals(49990 to 59990, product.price.new to product.price.old)
        assertEquals(5, product.inStock)
        // Each shop remain is kept as its shopId and amount.
        assertEquals(listOf("167972" to 4), product.extendedStatus!!.remain!!.map { it.shopId to it.amount })
    }

    /**
     * The loyaltyCard text is spliced in just before the loyalty object's closing brace, so it
     * must be empty or start with a comma.
     */
    private fun checkout(loyaltyCard: String) = json.decodeFromString<CheckoutResponse>(
        """
        {"orderUID": "u1", "itemsQuantity": 2, "version": 7, "comment": "",
         "total": {"totalAmountFinal": 4980, "amountBase": 5200, "totalAmountInclInvDisc": 4980, "totalAmountInclInv": 4980,
                   "deliveryAmountInclDisc": 0, "relatedAmountInclDisc": null, "discountAmount": 220},
         "product": [{"id": "80433402", "productId": "1202", "quantity": 2}],
         "loyalty": {"isGetNewCard": false, "isGenerateAvailable": false, "isWriteOffAvailable": true, "isLoyaltyAvailable": true
                     $loyaltyCard},
         "coupon": {"isApplyAvailable": true, "isLoyaltyAvailable": true},
         "customer": [],
         "paymentMethods": [
           {"id": "cash", "name": "При получении", "message": "", "isSelected": false, "isAvailableGiftCard": false, "legalProfile": []},
           {"id": "online", "name": "Картой онлайн", "message": "", "isSelected": true, "isAvailableGiftCard": true, "legalProfile": []}],
         "deliveryTypes": {"isMixedOrder": false, "delivery": [], "pickup": [{"id": "d2", "name": "Самовывоз"}], "other": [],
                           "location": {"id": 77, "name": "Москва"},
                           "current": {"id": "d2", "name": "Самовывоз", "type": "pickup", "price": 0,
                                       "selectedPoint": {"id": "s1", "name": "Ленинский", "description": "", "address": "Ленинский пр., 1", "moveTime": "завтра"}}},
         "giftCard": {"totalWriteOff": 0, "giftCardList": [], "canAddGiftCard": true, "message": ""}}
        """
    )

    @Test
    fun `a checkout keeps its total, chosen payment, chosen store and order id`() {
        // An empty string leaves the loyalty block without a card.
        val model = checkout("").toOrderRegistrationModel()

        // The expected total is 4980, not amountBase 5200.
        assertEquals(4980, model.totalCost)
        // The method marked isSelected, online, becomes currentId, even though cash comes first in
        // the list.
        assertEquals("online", model.payment.currentId)
        // The current delivery shows the selected point: its name and its address as the
        // description, not the option name.
        assertEquals("Ленинский" to "Ленинский пр., 1", model.delivery.current!!.name to model.delivery.current!!.description)
        // The cart comes from the product array, and each entry keeps its quantity.
        assertEquals(listOf(2), model.cart!!.map { it.quantity })
        // orderUID is carried over as the recovery order id.
        assertEquals("u1", model.cartRecover!!.orderId)
        // With no loyaltyCard, the bonus card model still exists, but its data is null.
        assertNull(model.bonusCard!!.data)
    }

    @Test
    fun `a loyalty card needing no notification confirms the bonus card, one that needs it clears it`() {
        // %s is filled with the isNeedNotification value by String.format.
        val card = """, "loyaltyCard": {"number": "7001", "totalBalance": 300, "availableBalance": 200, "withdrawalCount": 0, "isNeedNotification": %s}"""
        val model = checkout(card.format("false")).toOrderRegistrationModel()
        // Mapping writes to the shared BonusCardConfirmationState as a side effect; a card needing
        // no notification leaves it confirmed.
        assertTrue(BonusCardConfirmationState.isConfirmed())
        // maxSumForBonusPay takes availableBalance 200, not totalBalance 300.
        assertEquals(200, model.bonusCard!!.maxSumForBonusPay)

        checkout(card.format("true")).toOrderRegistrationModel()
        // A card that needs notification clears the confirmation set by the previous mapping, so
        // the order of the two calls matters.
        assertFalse(BonusCardConfirmationState.isConfirmed())
    }
}
