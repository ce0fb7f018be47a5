package ru.telbevia.app.profile

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.screen
import ru.telbevia.app.signIn
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.OrderCancellationCauseBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.done.SuccessfullyRefundedBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo.RefundInfoBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.PaymentFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.SuccessfullyPayedBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.services.remoteconfig.Feature
import kotlinx.coroutines.runBlocking
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.app.databinding.BottomDateServicePickerBinding
import ru.telbevia.app.databinding.FragmentStoragePassBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.successfullychanged.SuccessfullyChangedBottomSheetFragment
import ru.telbevia.domain.models.data.AddressDelivery
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest

/**
 * What a customer does with an order from Profile › My orders › the order, signed in by the SMS code the
 * stand-in logged, the order placed through the app's checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the list starts below the toolbar and the status tabs
class OrdersJobsTest : ScreenTest() {

    private val phone = "+79161234567"

    /** The row of [list] showing [text]. */
    private fun row(list: RecyclerView, text: String): View =
        waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> visibleTexts(row).any { text in it } } }

    /** Profile › My orders › the order [number]: its details. */
    private fun openOrder(flow: MainFlowFragment, profile: Fragment, number: String): OrderDetailFragment {
        profile.requireView().findViewById<View>(R.id.btnOrders).performClick()
        val orders = waitFor { screen(flow) as? MyOrdersFragment }
        row(orders.requireView().findViewById(R.id.ordersRecycler), number).performClick()
        return waitFor { screen(flow) as? OrderDetailFragment }
    }

    @Test
    fun `an order cancelled for a reason shows as cancelled in my orders and its details`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        val details = openOrder(flow, signIn(flow), number)

        waitFor { details.requireView().findViewById<View>(R.id.cancelContainer).takeIf { it.isShown } }.performClick()
        val sheet = waitFor {
            details.childFragmentManager.findFragmentByTag(OrderCancellationCauseBottomSheetFragment::class.simpleName)
                ?.let { it as OrderCancellationCauseBottomSheetFragment }?.dialog?.findViewById<View>(R.id.recyclerCancellationCauses)?.rootView
        }
        row(sheet.findViewById(R.id.recyclerCancellationCauses), "Нашёл дешевле").performClick()
        sheet.findViewById<View>(R.id.cancelOrder).performClick()

        val orders = waitFor { screen(flow) as? MyOrdersFragment }.requireView()
        orders.findViewById<TabLayout>(R.id.orderStatusTabLayout).getTabAt(1)!!.select()
        val cancelled = row(orders.findViewById(R.id.ordersRecycler), number)
        waitFor { visibleTexts(cancelled).firstOrNull { it.startsWith("Отменён") } }
        cancelled.performClick()
        val reopened = waitFor { screen(flow) as? OrderDetailFragment }.requireView()
        waitFor { visibleTexts(reopened).takeIf { texts -> texts.any { number in it } && texts.any { it.startsWith("Отменён") } } }
        assertFalse(reopened.findViewById<View>(R.id.cancelContainer).isShown)
    }

    @Test
    fun `an order handed over is returned for a reason from its details and its refund claim shows there`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        backend.handOver(number)
        val profile = signIn(flow)
        profile.requireView().findViewById<View>(R.id.btnOrders).performClick()
        val orders = waitFor { screen(flow) as? MyOrdersFragment }.requireView()
        orders.findViewById<TabLayout>(R.id.orderStatusTabLayout).getTabAt(1)!!.select()
        row(orders.findViewById(R.id.ordersRecycler), number).performClick()
        val details = waitFor { screen(flow) as? OrderDetailFragment }

        waitFor { details.requireView().findViewById<TextView>(R.id.cancelText).takeIf { it.text.toString() == "Оформить возврат" } }
        details.requireView().findViewById<View>(R.id.cancelContainer).performClick()
        val sheet = waitFor {
            (details.childFragmentManager.findFragmentByTag(OrderCancellationCauseBottomSheetFragment::class.simpleName) as? OrderCancellationCauseBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.recyclerCancellationCauses)?.rootView
        }
        row(sheet.findViewById(R.id.recyclerCancellationCauses), "Нашёл дешевле").performClick()
        sheet.findViewById<View>(R.id.cancelOrder).performClick()
        waitFor { details.childFragmentManager.findFragmentByTag(SuccessfullyRefundedBottomSheetFragment::class.simpleName) }

        // Back in My orders, the order's details show its claim, which opens with the desk and its status.
        flow.requireActivity().onBackPressedDispatcher.onBackPressed()
        val list = waitFor { screen(flow) as? MyOrdersFragment }.requireView()
        row(list.findViewById(R.id.ordersRecycler), number).performClick()
        val reopened = waitFor { (screen(flow) as? OrderDetailFragment)?.takeIf { it !== details } }
        waitFor { reopened.requireView().takeIf { visibleTexts(it).any { text -> number in text } } }
        assertFalse(reopened.requireView().findViewById<View>(R.id.cancelContainer).isShown)
        reopened.requireView().findViewById<View>(R.id.orderCancellationBtn).performClick()
        val info = waitFor {
            (reopened.childFragmentManager.findFragmentByTag(RefundInfoBottomSheetFragment::class.simpleName) as? RefundInfoBottomSheetFragment)?.view
        }
        waitFor { visibleTexts(info).takeIf { "Стол письменный Лайт" in it && "Заявка на возврат принята" in it } }
    }

    @After
    fun noPaymentInProfile() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun `an unpaid order's payment page opens from its details and the order stays unpaid`() {
        // The remote config offers payment in the profile (off when it says nothing).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(Feature.PAYMENT_IN_LK.featureKey to true))
        val flow = startMainScreen()
        val number = placeOrder(phone, "online")
        val details = openOrder(flow, signIn(flow), number)

        waitFor { details.requireView().findViewById<TextView>(R.id.paymentBtn).takeIf { it.isShown && it.text.startsWith("Оплатить") } }.performClick()
        val payment = waitFor { screen(flow) as? PaymentFragment }
        val web = payment.requireView().findViewById<WebView>(R.id.url_web_view)
        val page = waitFor { shadowOf(web).lastLoadedUrl }
        // The page links back to the shop; the web view (no engine here) is told it loaded that link, as a tap would.
        val back = Regex("href=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1]
        shadowOf(web).webViewClient.onPageFinished(web, back)

        val shown = waitFor {
            (screen(flow) as? OrderDetailFragment)?.childFragmentManager
                ?.findFragmentByTag(SuccessfullyPayedBottomSheetFragment::class.simpleName)?.view
        }
        waitFor { visibleTexts(shown).takeIf { "Заказ № $number не оплачен" in it } }
    }

    @Test
    fun `an ordered product is put in the cart again from the order's details`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        val details = openOrder(flow, signIn(flow), number).requireView()

        // The checkout took the desk out of the cart; its row in the order puts it back.
        row(details.findViewById(R.id.productsList), "Стол письменный Лайт").findViewById<View>(R.id.addToCart).performClick()

        val cart = openTab(flow, R.id.action_basket, ContainerTag.BASKET).requireView()
        waitFor { visibleTexts(cart).takeIf { "Стол письменный Лайт" in it } }
    }

    /** A cash order of the desk that a courier brings to the customer's door, checked out through the App's own repositories. */
    private fun placeCourierOrder(): String = runBlocking {
        graph<CartRepository>("cartRepository").addCartItems(listOf(AddCartItemsRequest("1202", "80433402", 1)), null)
        val checkout = graph<CheckoutRepository>("checkoutRepository")
        checkout.checkoutSessionRegistration()
        val uid = checkout.getCheckout().cartRecover!!.orderId
        val door = AddressDelivery("address", "117036", "Россия", "Москва", city = "Москва", street = "ул. Профсоюзная", house = "3")
        checkout.selectDelivery(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = "d1", address = door)))
        checkout.selectPayment(uid, "cash")
        val order = checkout.changeUserData(uid, UserDataRequest(UserDataRequest.UserData("Смирнова", "Анна", "anna.smirnova@example.ru", phone)))
        checkout.confirmOrder(uid, ConfirmOrderRequest(order.cartRecover!!.version!!)).orderIdString
    }

    @Test
    fun `a courier order's delivery moves to the date and time picked in its details`() {
        val flow = startMainScreen()
        val number = placeCourierOrder()
        val details = openOrder(flow, signIn(flow), number)
        val rows = details.requireView().findViewById<RecyclerView>(R.id.orderDetailsList)

        row(rows, "Выбрать дату доставки").findViewById<View>(R.id.editBtn).performClick()
        val picker = BottomDateServicePickerBinding.bind(waitFor {
            (details.childFragmentManager.findFragmentByTag(DateServiceFilterBottomSheetFragment::class.simpleName) as? DateServiceFilterBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.coordinatorLayout)
        })
        // The wheels come to rest on a date and a time, which the button names.
        val picked = waitFor { picker.applyDateButton.text.toString().takeIf { " до " in it } }
        picker.applyDateButton.performClick()

        waitFor { details.childFragmentManager.findFragmentByTag(SuccessfullyChangedBottomSheetFragment::class.simpleName) }
        val (from, to) = Regex("\\d\\d:\\d\\d").findAll(picked).map { it.value.replace(':', '.') }.toList()
        waitFor { visibleTexts(rows).firstOrNull { it.startsWith(picked.substringBefore(' ')) && it.endsWith(", $from-$to") } }
    }

    @Test
    fun `a courier order handed to the courier tells in its details when the courier comes and the courier's phone`() {
        val flow = startMainScreen()
        val number = placeCourierOrder()
        backend.toCourier(number)
        val details = openOrder(flow, signIn(flow), number).requireView()

        // The details offer to ask when the courier comes, once they know the courier has the order.
        waitFor { details.findViewById<TextView>(R.id.statusBody).takeIf { it.isShown && it.text.toString() == "Курьер позвонит перед приездом" } }
        details.findViewById<View>(R.id.autogroupRequestCheck).performClick()

        waitFor { details.findViewById<TextView>(R.id.tvCourierPhone).takeIf { it.isShown && it.text.toString() == "+79035550132" } }
        assertTrue(Regex("\\d\\d:\\d\\d").matches(details.findViewById<TextView>(R.id.tvCourierTime).text))
    }

    @Test
    fun `an order collected from the warehouse without a car takes the day and time picked on its date screen`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        backend.toWarehouse(number, byCar = false)
        val details = openOrder(flow, signIn(flow), number)

        row(details.requireView().findViewById(R.id.orderDetailsList), "Дата и время получения").performClick()
        val date = waitFor { screen(flow) as? DeliveryDestinationFragment }
        waitFor { date.requireView().findViewById<TextView>(R.id.subtitle).takeIf { it.isShown && it.text.toString() == "Выбрать дату доставки" } }.performClick()
        val picker = BottomDateServicePickerBinding.bind(waitFor {
            (date.childFragmentManager.findFragmentByTag(DateServiceFilterBottomSheetFragment::class.simpleName) as? DateServiceFilterBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.coordinatorLayout)
        })
        val picked = waitFor { picker.applyDateButton.text.toString().takeIf { " до " in it } }
        picker.applyDateButton.performClick()
        waitFor { date.requireView().findViewById<View>(R.id.saveChangesButton).takeIf { it.isEnabled } }.performClick()

        // Saved, the screen goes back; the order's details, opened again, show the day and time it is collected on.
        val again = openOrder(flow, waitFor { screen(flow) as? ProfileFragmentNew }, number)
        val (from, to) = Regex("\\d\\d:\\d\\d").findAll(picked).map { it.value.replace(':', '.') }.toList()
        waitFor { again.view?.findViewById<RecyclerView>(R.id.orderDetailsList)?.let(::visibleTexts)?.firstOrNull { it.startsWith(picked.substringBefore(' ') + " ") && it.endsWith(", $from-$to") } }
    }

    @Test
    fun `an order waiting at the warehouse gets a storage pass for the vehicle and date given, shown in its details and read back next time`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        backend.toWarehouse(number)
        val details = openOrder(flow, signIn(flow), number)
        fun rows() = (screen(flow) as? OrderDetailFragment)?.view?.findViewById<RecyclerView>(R.id.orderDetailsList)

        row(details.requireView().findViewById(R.id.orderDetailsList), "Пропуск на склад").performClick()
        val first = waitFor { screen(flow) as? StoragePassFragment }
        val pass = FragmentStoragePassBinding.bind(first.requireView())
        waitFor { pass.progressBar.takeUnless { it.isShown } } // the vehicle last saved for the order is loaded
        pass.fullNameEditText.setText("Смирнова Анна")
        pass.differentFormatCheckBox.performClick() // a number of another format, without a region
        pass.numberCarEditText.setText("AB1234")
        pass.brandCarEditText.setText("Лада")
        pass.modelCarEditText.setText("Ларгус")
        pass.availabilityTrailerCheckBox.performClick()
        pass.selectPickupDate.performClick()
        val picker = BottomDateServicePickerBinding.bind(waitFor {
            (first.childFragmentManager.findFragmentByTag(DateServiceFilterBottomSheetFragment::class.simpleName) as? DateServiceFilterBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.coordinatorLayout)
        })
        val picked = waitFor { picker.applyDateButton.text.toString().takeIf { " до " in it } }
        picker.applyDateButton.performClick()
        waitFor { pass.applyButton.takeIf { it.isEnabled } }.performClick()

        // The details, loaded again, show the pass the order holds: its day, time and vehicle.
        val (from, to) = Regex("\\d\\d:\\d\\d").findAll(picked).map { it.value.replace(':', '.') }.toList()
        waitFor { rows()?.let(::visibleTexts)?.firstOrNull { it.startsWith(picked.substringBefore(' ') + " ") && it.endsWith(", $from-$to, AB1234") } }
        row(rows()!!, "AB1234").performClick()
        val again = FragmentStoragePassBinding.bind(waitFor { (screen(flow) as? StoragePassFragment)?.takeIf { it !== first }?.view })
        waitFor { again.fullNameEditText.takeIf { it.text.toString() == "Смирнова Анна" } }
        assertEquals(listOf("AB1234", "Лада", "Ларгус"), listOf(again.numberCarEditText, again.brandCarEditText, again.modelCarEditText).map { it.text.toString() })
        assertTrue(again.differentFormatCheckBox.isChecked && again.availabilityTrailerCheckBox.isChecked)
    }
}
