/*
 * Decodes order-history and order-detail JSON with a lenient Json and passes it through
 * MyOrdersMapper. The checks cover what the orders screen receives. The mapper is built per test
 * on a MyOrdersDatePreferenceUseCase backed by a real SharedPreferenceStorage, which is why the
 * class runs under Robolectric with an Application. One test covers the list of active orders:
 * images, amounts and delivery icon. The other covers one order's lines, amounts and cancel flag.
 */
package ru.telbevia.app.data.global.mappers

import android.app.Application
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.app.analytic.types.LogAnalytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.model.orders.MyOrdersResponse
import ru.telbevia.app.data.global.network.model.orders.OrderDetailResponse
import ru.telbevia.app.domain.global.enums.IconService

/** The order history as the orders screen gets it: the server's answer decoded and mapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyOrdersMapperTest {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The mapper reads through preference storage, so it needs the Robolectric application
     * context.
     */
    private fun mapper() = MyOrdersMapper(
        MyOrdersDatePreferenceUseCase(SharedPreferenceStorage(RuntimeEnvironment.getApplication(), LogAnalytics()))
    )

    @Test
    fun `orders keep their lists, images without gaps, the amount left to pay and their delivery icon`() {
        val response = json.decodeFromString<MyOrdersResponse>(
            """
            {"RequestStatus": true,
             "ActiveOrdersList": [
               {"OrderId": "101", "TypeofDelivery": 4, "AmountToPay": 1500.0,
                "LineList": {"UrlImage1": "a.png", "UrlImage3": "c.png"}},
               {"OrderId": "102", "TypeofDelivery": 4, "billDateTime": "2026-12-01T10:00:00",
                "AmountToPay": 900.0, "AmountToPayTotal": 2400.0}
             ]}
            """.trimIndent()
        )

        val orders = mapper().mapMyOrders(response)

        assertTrue(orders.requestIsSuccess)
        // CompletedOrdersList is absent from the JSON, so the completed list is null rather than
        // empty.
        assertNull(orders.completedOrders)
        val (first, second) = orders.activeOrders!!
        assertEquals("101", first.orderId)
        // Order 101 sends UrlImage1 and UrlImage3 but no UrlImage2; only the present URLs are
        // kept, giving two entries with no gap.
        assertEquals(listOf("a.png", "c.png"), first.imageLineList)
        // Order 101 has no AmountToPayTotal, and its total is expected to equal its AmountToPay of
        // 1500.
        assertEquals(1500f, first.amountToPayTotal)
        // Order 102 sends both fields, and AmountToPayTotal 2400 is used, not AmountToPay 900.
        assertEquals(2400f, second.amountToPayTotal)
        // An order with no LineList at all gets an empty image list, not null.
        assertEquals(emptyList<String>(), second.imageLineList)
        // a paid bill makes the order a cash-and-carry one, whatever its delivery type
        assertTrue(first.deliveryIcon is IconService.SelfDelivery)
        // Both orders carry TypeofDelivery 4; only order 102 has a billDateTime.
        assertTrue(second.deliveryIcon is IconService.CashAndCarry)
    }

    @Test
    fun `an order's detail shows its lines, whole amounts as whole numbers and what is already paid`() {
        val response = json.decodeFromString<OrderDetailResponse>(
            """
            {"RequestStatus": true, "OrderId": "101", "TypeofDelivery": 4, "SetCancel": true,
             "LineList": [{"ItemId": "804", "ItemName": "Диван <b>Бруно</b>", "ItemQty": 2.0, "Price": 24995.0, "FullPrice": 49990.5}],
             "Total": {"AmountTotal": 1500.0, "AmountToPayTotal": 1000.0}}
            """.trimIndent()
        )

        val detail = mapper().mapOrderDetail(response)

        val line = detail.products.single()
        // The markup tags are stripped from the name, and the quantity 2.0 becomes the integer 2.
        assertEquals("Диван Бруно" to 2, line.name to line.quantity)
        // A whole price such as 24995.0 becomes an integer, while FullPrice 49990.5 keeps its
        // fraction as a float.
        assertEquals(24995, line.price)
        assertEquals(49990.5f, line.totalPrice)
        // alreadyPayed is not sent by the server: AmountTotal 1500 minus AmountToPayTotal 1000
        // gives 500.
        assertEquals(listOf(1500, 1000, 500), detail.amount!!.run { listOf(total, totalToPay, alreadyPayed) })
        // SetCancel true in the answer maps to canCancelOrder.
        assertTrue(detail.canCancelOrder)
    }
}
