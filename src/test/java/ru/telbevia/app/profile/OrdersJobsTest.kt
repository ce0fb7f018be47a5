/*
 * Robolectric tests that place orders against the test backend, sign in, and then drive the My
 * orders list and an order's detail screen through real clicks. The tests cover cancelling,
 * returning, paying, rebuying, favourites, delivery and pickup rescheduling, storage passes,
 * status display and the order summary fields. Each test places its orders first, either through
 * placeOrder or through the cart and checkout repositories taken from the app graph. It then moves
 * them on through backend calls, and only then opens the screens. The helpers row, openOrder and
 * reopen find rows by their visible text and open screens in order, so each step waits on the
 * screen the step before it brought up.
 */
package ru.telbevia.app.profile

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
import ru.telbevia.app.databinding.FragmentOrderDetailBinding
import ru.telbevia.app.databinding.ItemOrderBinding
import ru.telbevia.app.databinding.ItemOrderProductNewBinding
import ru.telbevia.app.data.screens.favorites.FavoritesRepository
import ru.telbevia.app.databinding.FragmentStoragePassBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.successfullychanged.SuccessfullyChangedBottomSheetFragment
import ru.telbevia.domain.models.data.AddressDelivery
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.data.LoyaltyRequest
import ru.telbevia.domain.models.data.ServiceRequest
import ru.telbevia.domain.models.data.checkout.CouponRequest
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refund.UnSuccessfullyCancelledBottomSheetFragment

/**
 * What a customer does with an order from Profile › My orders › the order, signed in by the SMS code the
 * stand-in logged, the order placed through the app's checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the list starts below the toolbar and the status tabs
class OrdersJobsTest : ScreenTest() {

    /**
     * Phone number passed to placeOrder and to checkout user data, so that every order here
     * belongs to the account signIn logs into.
     */
    private val phone = "+79161234567"

    /** The row of [list] showing [text]. */
    private fun row(list: RecyclerView, text: String): View =
        waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> visibleTexts(row).any { text in it } } }

    /** Profile › My orders › the order [number]: its details. */
    private fun openOrder(flow: MainFlowFragment, profile: Fragment, number: String): OrderDetailFragment {
        // Clicking the profile's orders button is what pushes MyOrdersFragment onto the flow; the
        // next line waits for it rather than assuming it appears at once.
        profile.requireView().findViewById<View>(R.id.btnOrders).performClick()
        // screen(flow) is re-read on each attempt, and the safe cast yields null until the top
        // screen is the orders list.
        val orders = waitFor { screen(flow) as? MyOrdersFragment }
        // The order is picked by its number in any visible text of the row, so an order placed
        // earlier in the same test cannot be confused with this one.
        row(orders.requireView().findViewById(R.id.ordersRecycler), number).performClick()
        return waitFor { screen(flow) as? OrderDetailFragment }
    }

    /**
     * The order is cancelled from its details by choosing a cause in the bottom sheet, then found
     * again under the second status tab with a cancelled status.
     */
    @Test
    fun `an order cancelled for a reason shows as cancelled in my orders and its details`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        // signIn returns the profile screen that openOrder starts from, so sign-in must happen
        // after the order is placed and before the list is opened.
        val details = openOrder(flow, signIn(flow), number)

        // The cancel button may render before the order's details arrive, so the test waits until
        // it is actually shown before clicking.
        waitFor { details.requireView().findViewById<View>(R.id.cancelContainer).takeIf { it.isShown } }.performClick()
        val sheet = waitFor {
            // The sheet is looked up by its class's simple name as the tag and counts as ready
            // only once its dialog contains the causes list; rootView then gives the dialog's
            // whole view for the later lookups.
            details.childFragmentManager.findFragmentByTag(OrderCancellationCauseBottomSheetFragment::class.simpleName)
                ?.let { it as OrderCancellationCauseBottomSheetFragment }?.dialog?.findViewById<View>(R.id.recyclerCancellationCauses)?.rootView
        }
        // Choosing a cause must come before the confirm button on the next line is clicked.
        row(sheet.findViewById(R.id.recyclerCancellationCauses), "Нашёл дешевле").performClick()
        sheet.findViewById<View>(R.id.cancelOrder).performClick()

        // After confirming, the flow is expected to return to the orders list by itself.
        val orders = waitFor { screen(flow) as? MyOrdersFragment }.requireView()
        // Tab 1 is the tab the tests expect finished orders under; this one expects cancelled
        // orders, and the delivered test further down expects completed ones.
        orders.findViewById<TabLayout>(R.id.orderStatusTabLayout).getTabAt(1)!!.select()
        val cancelled = row(orders.findViewById(R.id.ordersRecycler), number)
        // Any visible text of the row starting with the cancelled status is enough, since the row
        // may add more after the status word.
        waitFor { visibleTexts(cancelled).firstOrNull { it.startsWith("Отменён") } }
        cancelled.performClick()
        val reopened = waitFor { screen(flow) as? OrderDetailFragment }.requireView()
        // Both the number and the cancelled status must be shown before the check below, so the
        // assertion runs on loaded details and not on an empty layout.
        waitFor { visibleTexts(reopened).takeIf { texts -> texts.any { number in it } && texts.any { it.startsWith("Отменён") } } }
        // A cancelled order no longer offers cancelling.
        assertFalse(reopened.findViewById<View>(R.id.cancelContainer).isShown)
    }

    /**
     * An order marked handed over by the backend offers a return instead of a cancellation, and
     * the return's claim is then read from the refund info sheet.
     */
    @Test
    fun `an order handed over is returned for a reason from its details and its refund claim shows there`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        // handOver runs before sign-in so that the list's first load already sees the order as
        // handed over, under the second tab.
        backend.handOver(number)
        val profile = signIn(flow)
        profile.requireView().findViewById<View>(R.id.btnOrders).performClick()
        val orders = waitFor { screen(flow) as? MyOrdersFragment }.requireView()
        orders.findViewById<TabLayout>(R.id.orderStatusTabLayout).getTabAt(1)!!.select()
        row(orders.findViewById(R.id.ordersRecycler), number).performClick()
        val details = waitFor { screen(flow) as? OrderDetailFragment }

        // The same cancel button carries the return label for a handed-over order; waiting on that
        // text confirms the details loaded in the return state.
        waitFor { details.requireView().findViewById<TextView>(R.id.cancelText).takeIf { it.text.toString() == "Оформить возврат" } }
        details.requireView().findViewById<View>(R.id.cancelContainer).performClick()
        val sheet = waitFor {
            (details.childFragmentManager.findFragmentByTag(OrderCancellationCauseBottomSheetFragment::class.simpleName) as? OrderCancellationCauseBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.recyclerCancellationCauses)?.rootView
        }
        row(sheet.findViewById(R.id.recyclerCancellationCauses), "Нашёл дешевле").performClick()
        sheet.findViewById<View>(R.id.cancelOrder).performClick()
        // The refunded sheet appearing under its tag marks the claim as accepted before the test
        // goes back.
        waitFor { details.childFragmentManager.findFragmentByTag(SuccessfullyRefundedBottomSheetFragment::class.simpleName) }

        // Back in My orders, the order's details show its claim, which opens with the desk and its status.
        flow.requireActivity().onBackPressedDispatcher.onBackPressed()
        // Back from the details lands on the orders list again, whose row for the order opens a
        // fresh details screen.
        val list = waitFor { screen(flow) as? MyOrdersFragment }.requireView()
        row(list.findViewById(R.id.ordersRecycler), number).performClick()
        // The identity check skips the old details fragment, which may still be on screen while
        // the new one is pushed.
        val reopened = waitFor { (screen(flow) as? OrderDetailFragment)?.takeIf { it !== details } }
        waitFor { reopened.requireView().takeIf { visibleTexts(it).any { text -> number in text } } }
        // Once a claim exists the cancel or return button is hidden and the cancellation button
        // below takes its place.
        assertFalse(reopened.requireView().findViewById<View>(R.id.cancelContainer).isShown)
        reopened.requireView().findViewById<View>(R.id.orderCancellationBtn).performClick()
        val info = waitFor {
            (reopened.childFragmentManager.findFragmentByTag(RefundInfoBottomSheetFragment::class.simpleName) as? RefundInfoBottomSheetFragment)?.view
        }
        // The refund sheet must name the ordered product and the accepted claim status.
        waitFor { visibleTexts(info).takeIf { "Стол письменный Лайт" in it && "Заявка на возврат принята" in it } }
    }

    /**
     * Runs after every test, so the payment feature turned on by some tests does not carry over
     * into the next one.
     */
    @After
    fun noPaymentInProfile() {
        // An empty defaults map leaves the payment feature with no value, which the payment test's
        // comment describes as off.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /**
     * With the feature on, an online-payment order's row offers payment while a cash order's row
     * does not.
     */
    @Test
    fun `my orders shows the pay button only on an order with a sum to pay`() {
        // The feature must be on before startMainScreen, so the screens read it from their first
        // load.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(Feature.PAYMENT_IN_LK.featureKey to true))
        val flow = startMainScreen()
        // The second argument selects online payment; the order without it is the cash one
        // compared against below.
        val online = placeOrder(phone, "online")
        val cash = placeOrder(phone)
        signIn(flow).requireView().findViewById<View>(R.id.btnOrders).performClick()
        // No tab is selected, so both new orders are looked for in the list's default tab.
        val list = waitFor { screen(flow) as? MyOrdersFragment }.requireView().findViewById<RecyclerView>(R.id.ordersRecycler)

        // visibleTexts returns whole texts, so this checks for a text exactly equal to the pay
        // label and not one merely containing it.
        assertTrue("Оплатить" in visibleTexts(row(list, online)))
        assertFalse("Оплатить" in visibleTexts(row(list, cash)))
    }

    /**
     * A list whose first request fails must still fill in when the presenter is asked to update
     * again.
     */
    @Test
    fun `my orders whose first load failed lists the orders on the next refresh`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        val profile = signIn(flow)
        // The blocking value is left as it stands; the test only needs it set while the list's
        // first request runs.
        backend.qratorBlocks = "axws" // the list's request is refused
        // The finally block clears the block even when waiting fails, so later requests in this
        // test and its teardown are not refused.
        try {
            profile.requireView().findViewById<View>(R.id.btnOrders).performClick()
            waitFor { screen(flow) as? MyOrdersFragment }
            // settle lets the failed first load finish before the block is lifted; lifted earlier,
            // the first load could succeed and the refresh would go untested.
            settle()
        } finally {
            backend.qratorBlocks = null
        }
        // A plain cast suffices here, because the loop above already waited for this screen.
        val orders = screen(flow) as MyOrdersFragment
        orders.presenter.emitUpdate(update = true) // as the pull to refresh does
        // row waits until the refreshed list shows the order's number.
        row(orders.requireView().findViewById(R.id.ordersRecycler), number)
    }

    /**
     * Paying from the details opens the web payment page, and returning from it without paying
     * shows the result sheet with the unpaid text.
     */
    @Test
    fun `an unpaid order's payment page opens from its details and the order stays unpaid`() {
        // The remote config offers payment in the profile (off when it says nothing).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(Feature.PAYMENT_IN_LK.featureKey to true))
        val flow = startMainScreen()
        // An online order is needed for the pay button to show in the details.
        val number = placeOrder(phone, "online")
        val details = openOrder(flow, signIn(flow), number)

        // The button counts only when shown and labelled for paying, which needs both the feature
        // and the order's details.
        waitFor { details.requireView().findViewById<TextView>(R.id.paymentBtn).takeIf { it.isShown && it.text.startsWith("Оплатить") } }.performClick()
        // PaymentFragment is pushed onto the same flow, replacing the details as the top screen.
        val payment = waitFor { screen(flow) as? PaymentFragment }
        val web = payment.requireView().findViewById<WebView>(R.id.url_web_view)
        // Robolectric's shadow records the last URL the web view was asked to load; the test waits
        // until there is one.
        val page = waitFor { shadowOf(web).lastLoadedUrl }
        // The page links back to the shop; the web view (no engine here) is told it loaded that link, as a tap would.
        val back = Regex("href=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1]
        // Reporting the return link as finished is what makes the payment screen hand control back
        // to the order's details.
        shadowOf(web).webViewClient.onPageFinished(web, back)

        // The result sheet is looked up on whichever details screen is on top once the payment
        // screen has gone.
        val shown = waitFor {
            (screen(flow) as? OrderDetailFragment)?.childFragmentManager
                ?.findFragmentByTag(SuccessfullyPayedBottomSheetFragment::class.simpleName)?.view
        }
        // The order was never paid in the backend, so the sheet must report it as not paid.
        waitFor { visibleTexts(shown).takeIf { "Заказ № $number не оплачен" in it } }
    }

    /**
     * For an order paid in part, the details show the remaining sum, make paying the main action,
     * and send only the rest to the payment page.
     */
    @Test
    fun `the rest of an order paid in part is paid first from its details`() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(Feature.PAYMENT_IN_LK.featureKey to true))
        val flow = startMainScreen()
        val number = placeOrder(phone, "online")
        // 8990 minus the 5000 paid leaves 3990 to pay.
        backend.payOrder(number, 5000) // of the desk's 8 990 ₽
        // Binding the generated view binding to the details' view gives typed access to its fields
        // for the checks below.
        val details = FragmentOrderDetailBinding.bind(openOrder(flow, signIn(flow), number).requireView())

        // Waits for the pay button, shown and labelled for paying, before reading any sums.
        val pay = waitFor { details.paymentBtn.takeIf { it.isShown && it.text.startsWith("Оплатить") } }
        // Digits only are compared, so currency signs and spacing do not matter: the button and
        // the total both show the remaining 3990, and the paid field shows 5000.
        assertEquals(listOf("3990", "5000", "3990"), listOf(pay, details.orderPaymentPayed, details.orderPaymentTotalValue).map { it.text.toString().filter(Char::isDigit) })
        // The pay button's text colour is compared with the black colour resource.
        assertEquals(pay.context.getColor(R.color.black), pay.currentTextColor) // the priority button
        pay.performClick()
        val web = waitFor { screen(flow) as? PaymentFragment }.requireView().findViewById<WebView>(R.id.url_web_view)
        // URL.readText fetches the payment page itself so that its text can be checked; the page
        // must ask for the 3990 remainder, not the full sum.
        val page = URL(waitFor { shadowOf(web).lastLoadedUrl }).readText()
        assertTrue(page, "К оплате: 3990 ₽" in page)

        // The pay service tells the shop the rest is paid, and the page goes back to the shop.
        backend.payOrder(number)
        // The return link is taken from the first href on the already fetched page.
        shadowOf(web).webViewClient.onPageFinished(web, Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1])
        val shown = waitFor {
            (screen(flow) as? OrderDetailFragment)?.childFragmentManager
                ?.findFragmentByTag(SuccessfullyPayedBottomSheetFragment::class.simpleName)?.view
        }
        // The backend now holds the order as paid in full, so the sheet must say paid rather than
        // not paid.
        waitFor { visibleTexts(shown).takeIf { "Заказ № $number оплачен" in it } }
    }

    /**
     * Re-adding the desk from the order's product row puts it back in the cart, which checkout had
     * emptied.
     */
    @Test
    fun `an ordered product is put in the cart again from the order's details`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        val details = openOrder(flow, signIn(flow), number).requireView()

        // The checkout took the desk out of the cart; its row in the order puts it back.
        row(details.findViewById(R.id.productsList), "Стол письменный Лайт").findViewById<View>(R.id.addToCart).performClick()

        // Switching to the basket tab opens the cart screen, whose texts must then contain the
        // desk.
        val cart = openTab(flow, R.id.action_basket, ContainerTag.BASKET).requireView()
        waitFor { visibleTexts(cart).takeIf { "Стол письменный Лайт" in it } }
    }

    @Test
    fun `an ordered product's heart adds it to the favourites, and taken off them it shows as not favourite once its details are loaded again`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        val details = openOrder(flow, signIn(flow), number)
        // Rebinding on each call finds the row again, since a reload may redraw the list with new
        // row views.
        fun desk() = ItemOrderProductNewBinding.bind(row(details.requireView().findViewById(R.id.productsList), "Стол письменный Лайт"))
        desk().addFavorite.performClick()
        // The favourite label changes to the remove text once the add has been made.
        waitFor { desk().takeIf { it.favoriteText.text.toString() == "Убрать из избранного" } }
        // settle lets the add request finish before the repository is queried directly.
        settle()
        // The test reads favourites through the same repository instance the app uses, fetched
        // from its graph by name.
        val favorites = graph<FavoritesRepository>("favoritesRepository")
        // All filters are passed as null, so the check covers the whole favourites list.
        assertTrue("Стол письменный Лайт" in runBlocking { favorites.getFavorites(null, null, null, null, null) }.products.map { it.name })

        // The two ids are the desk's, the same pair used to put it in the cart; blockingAwait
        // waits until the removal completes.
        favorites.removeFromFavorites("1202", "80433402").blockingAwait()
        // The screen learns of the removal only when its details are loaded again.
        details.presenter.loadOrderDetails() // as the pull to refresh does
        // The row must show the add label and hide the selected heart.
        waitFor { desk().takeIf { it.favoriteText.text.toString() == "В избранное" && !it.favoriteSelect.isShown } }
    }

    /**
     * A cash order of [items] (the desk) that a courier brings to the customer's door, in the [slot] picked if any,
     * checked out through the App's own repositories.
     */
    private fun placeCourierOrder(items: List<AddCartItemsRequest> = listOf(AddCartItemsRequest("1202", "80433402", 1)), slot: String? = null): String = runBlocking {
        // Items go into the cart first, since the checkout session registered next is built from
        // the cart.
        graph<CartRepository>("cartRepository").addCartItems(items, null)
        val checkout = graph<CheckoutRepository>("checkoutRepository")
        // Registration must come before getCheckout, whose cartRecover supplies the order id every
        // later checkout call takes.
        checkout.checkoutSessionRegistration()
        val uid = checkout.getCheckout().cartRecover!!.orderId
        val door = AddressDelivery("address", "117036", "Россия", "Москва", city = "Москва", street = "ул. Профсоюзная", house = "3")
        // Delivery type d1 with the customer's address is chosen first; a slot, when given, is
        // sent as a separate selection afterwards.
        checkout.selectDelivery(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = "d1", address = door)))
        // With a null slot the backend keeps whatever slot it has, so the order's delivery date
        // stays open to be picked in its details.
        slot?.let { checkout.selectDelivery(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliverySlotId = it))) }
        checkout.selectPayment(uid, "cash")
        // changeUserData returns the checkout state whose version confirmOrder requires.
        val order = checkout.changeUserData(uid, UserDataRequest(UserDataRequest.UserData("Смирнова", "Анна", "anna.smirnova@example.ru", phone)))
        // The confirmed order's number is returned as a string, the form the list rows and details
        // display.
        checkout.confirmOrder(uid, ConfirmOrderRequest(order.cartRecover!!.version!!)).orderIdString
    }

    /**
     * A courier order with no slot is given a date and time through the picker sheet in its
     * details, and the row then shows them.
     */
    @Test
    fun `a courier order's delivery moves to the date and time picked in its details`() {
        val flow = startMainScreen()
        val number = placeCourierOrder()
        val details = openOrder(flow, signIn(flow), number)
        val rows = details.requireView().findViewById<RecyclerView>(R.id.orderDetailsList)

        // The edit button inside the row that prompts for a delivery date opens the picker sheet.
        row(rows, "Выбрать дату доставки").findViewById<View>(R.id.editBtn).performClick()
        val picker = BottomDateServicePickerBinding.bind(waitFor {
            (details.childFragmentManager.findFragmentByTag(DateServiceFilterBottomSheetFragment::class.simpleName) as? DateServiceFilterBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.coordinatorLayout)
        })
        // The wheels come to rest on a date and a time, which the button names.
        val picked = waitFor { picker.applyDateButton.text.toString().takeIf { " до " in it } }
        // Applying sends the picked date and time; the changed sheet that follows confirms the
        // backend accepted them.
        picker.applyDateButton.performClick()

        waitFor { details.childFragmentManager.findFragmentByTag(SuccessfullyChangedBottomSheetFragment::class.simpleName) }
        // The two times in the label become from and to with dots; for example 10:00 and 14:00
        // give 10.00 and 14.00, so the row must end with ", 10.00-14.00". The destructuring throws
        // if the label holds fewer than two times.
        val (from, to) = Regex("\\d\\d:\\d\\d").findAll(picked).map { it.value.replace(':', '.') }.toList()
        // The row must start with the label's first word, the date part, and end with the dotted
        // time range.
        waitFor { visibleTexts(rows).firstOrNull { it.startsWith(picked.substringBefore(' ')) && it.endsWith(", $from-$to") } }
    }

    /**
     * Once the backend has handed the order to the courier, the details offer to ask for the
     * courier's time and then show the time and phone.
     */
    @Test
    fun `a courier order handed to the courier tells in its details when the courier comes and the courier's phone`() {
        val flow = startMainScreen()
        val number = placeCourierOrder()
        // toCourier is applied before the details are opened, so their first load already sees the
        // courier.
        backend.toCourier(number)
        val details = openOrder(flow, signIn(flow), number).requireView()

        // The details offer to ask when the courier comes, once they know the courier has the order.
        waitFor { details.findViewById<TextView>(R.id.autogroupRequestCheck).takeIf { it.isShown && it.text.toString() == "Уточнить время" } }.performClick()

        // The courier phone field must show exactly the number the test backend provides.
        waitFor { details.findViewById<TextView>(R.id.tvCourierPhone).takeIf { it.isShown && it.text.toString() == "+79035550132" } }
        // matches needs the whole text to be a single HH:MM time.
        assertTrue(Regex("\\d\\d:\\d\\d").matches(details.findViewById<TextView>(R.id.tvCourierTime).text))
    }

    /**
     * For a warehouse order collected without a car, the pickup time is picked on a separate date
     * screen and appears in the details after saving.
     */
    @Test
    fun `an order collected from the warehouse without a car takes the day and time picked on its date screen`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        // byCar = false is what leads the details to offer the pickup date row checked next.
        backend.toWarehouse(number, byCar = false)
        val details = openOrder(flow, signIn(flow), number)

        // The pickup date row opens DeliveryDestinationFragment as a screen of its own, not as a
        // sheet.
        row(details.requireView().findViewById(R.id.orderDetailsList), "Дата и время получения").performClick()
        val date = waitFor { screen(flow) as? DeliveryDestinationFragment }
        // The subtitle prompting for a date becomes the clickable entry to the picker once it is
        // shown.
        waitFor { date.requireView().findViewById<TextView>(R.id.subtitle).takeIf { it.isShown && it.text.toString() == "Выбрать дату доставки" } }.performClick()
        val picker = BottomDateServicePickerBinding.bind(waitFor {
            (date.childFragmentManager.findFragmentByTag(DateServiceFilterBottomSheetFragment::class.simpleName) as? DateServiceFilterBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.coordinatorLayout)
        })
        // The apply button's label names the date and time only once the wheels have settled,
        // which the separator word marks.
        val picked = waitFor { picker.applyDateButton.text.toString().takeIf { " до " in it } }
        picker.applyDateButton.performClick()
        // Save becomes enabled only after a date is applied; clicking it goes back to the profile.
        waitFor { date.requireView().findViewById<View>(R.id.saveChangesButton).takeIf { it.isEnabled } }.performClick()

        // Saved, the screen goes back; the order's details, opened again, show the day and time it is collected on.
        val again = openOrder(flow, waitFor { screen(flow) as? ProfileFragmentNew }, number)
        // Same time conversion as in the courier test: two HH:MM times in the label become a
        // dotted range.
        val (from, to) = Regex("\\d\\d:\\d\\d").findAll(picked).map { it.value.replace(':', '.') }.toList()
        // view may be null while the new details are being created, so each lookup is null-safe
        // until the row with the date and range appears.
        waitFor { again.view?.findViewById<RecyclerView>(R.id.orderDetailsList)?.let(::visibleTexts)?.firstOrNull { it.startsWith(picked.substringBefore(' ') + " ") && it.endsWith(", $from-$to") } }
    }

    /**
     * A warehouse order's pass form is filled, saved with a picked date, shown in the details row,
     * and opened again with the same values.
     */
    @Test
    fun `an order waiting at the warehouse gets a storage pass for the vehicle and date given, shown in its details and read back next time`() {
        val flow = startMainScreen()
        val number = placeOrder(phone)
        backend.toWarehouse(number)
        val details = openOrder(flow, signIn(flow), number)
        // rows() looks up the current details screen each time, since saving the pass leads back
        // to a details screen that may be a new fragment.
        fun rows() = (screen(flow) as? OrderDetailFragment)?.view?.findViewById<RecyclerView>(R.id.orderDetailsList)

        // The pass row opens StoragePassFragment as a screen of its own.
        row(details.requireView().findViewById(R.id.orderDetailsList), "Пропуск на склад").performClick()
        val first = waitFor { screen(flow) as? StoragePassFragment }
        val pass = FragmentStoragePassBinding.bind(first.requireView())
        // The form loads the vehicle last saved for the order; typing before loading ends could be
        // overwritten.
        waitFor { pass.progressBar.takeUnless { it.isShown } } // the vehicle last saved for the order is loaded
        pass.fullNameEditText.setText("Смирнова Анна")
        // The other-format checkbox must be set before the number is typed, so a number without a
        // region is accepted.
        pass.differentFormatCheckBox.performClick() // a number of another format, without a region
        pass.numberCarEditText.setText("AB1234")
        pass.brandCarEditText.setText("Лада")
        pass.modelCarEditText.setText("Ларгус")
        pass.availabilityTrailerCheckBox.performClick()
        // The pickup date picker opens as a sheet under the pass screen's own child fragment
        // manager.
        pass.selectPickupDate.performClick()
        val picker = BottomDateServicePickerBinding.bind(waitFor {
            (first.childFragmentManager.findFragmentByTag(DateServiceFilterBottomSheetFragment::class.simpleName) as? DateServiceFilterBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.coordinatorLayout)
        })
        val picked = waitFor { picker.applyDateButton.text.toString().takeIf { " до " in it } }
        picker.applyDateButton.performClick()
        // The apply button enables only once every required field and the date are set.
        waitFor { pass.applyButton.takeIf { it.isEnabled } }.performClick()

        // The details, loaded again, show the pass the order holds: its day, time and vehicle.
        val (from, to) = Regex("\\d\\d:\\d\\d").findAll(picked).map { it.value.replace(':', '.') }.toList()
        // The details row must begin with the date word, then the dotted range, then the car
        // number last.
        waitFor { rows()?.let(::visibleTexts)?.firstOrNull { it.startsWith(picked.substringBefore(' ') + " ") && it.endsWith(", $from-$to, AB1234") } }
        // The row naming the car reopens the pass screen for reading back.
        row(rows()!!, "AB1234").performClick()
        // The identity check skips the first pass screen, which may still be attached while the
        // new one is pushed.
        val again = FragmentStoragePassBinding.bind(waitFor { (screen(flow) as? StoragePassFragment)?.takeIf { it !== first }?.view })
        // Waiting on the name ensures the saved pass has loaded before the other fields are
        // compared.
        waitFor { again.fullNameEditText.takeIf { it.text.toString() == "Смирнова Анна" } }
        assertEquals(listOf("AB1234", "Лада", "Ларгус"), listOf(again.numberCarEditText, again.brandCarEditText, again.modelCarEditText).map { it.text.toString() })
        // Both checkboxes must come back checked, as they were set before saving.
        assertTrue(again.differentFormatCheckBox.isChecked && again.availabilityTrailerCheckBox.isChecked)
    }

    /** The order [number]'s details, opened again from My orders' [tab] (back from the details shown, if any). */
    private fun reopen(flow: MainFlowFragment, number: String, tab: Int = 0): FragmentOrderDetailBinding {
        // The details screen on top, if any, is remembered so the new one can be told apart from
        // it.
        val shown = screen(flow) as? OrderDetailFragment
        // Going back from open details is needed because the order list is only reachable from
        // under them.
        if (shown != null) flow.requireActivity().onBackPressedDispatcher.onBackPressed()
        val orders = waitFor { screen(flow) as? MyOrdersFragment }
        // Tab 0 is the default; completed or cancelled orders need tab 1.
        orders.requireView().findViewById<TabLayout>(R.id.orderStatusTabLayout).getTabAt(tab)!!.select()
        row(orders.requireView().findViewById(R.id.ordersRecycler), number).performClick()
        // Binding waits for a details fragment that is not the one just left and whose view
        // exists.
        val details = FragmentOrderDetailBinding.bind(waitFor { (screen(flow) as? OrderDetailFragment)?.takeIf { it !== shown }?.view })
        // An empty status text means the details have not loaded yet; callers read the status
        // right after this returns.
        waitFor { details.tvStatus.text.takeIf { it.isNotEmpty() } }
        return details
    }

    @Test
    fun `orders moved on from status to status show each status with its date, milestones and colour in their details`() {
        val flow = startMainScreen()
        val inStore = placeOrder(phone)
        val courier = placeCourierOrder()
        signIn(flow).requireView().findViewById<View>(R.id.btnOrders).performClick()
        // The pattern gives day.month.year with two-digit day and month, the form the status line
        // shows.
        val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val today = LocalDate.now()
        // The planned date is expected to be tomorrow for the assembling and assembled statuses.
        val planned = today.plusDays(1).format(day)

        // Each move reopens the details so the new status is read from a fresh load rather than a
        // cached screen.
        fun moved(number: String, statusId: Int, tab: Int = 0): FragmentOrderDetailBinding {
            backend.moveOrderStatus(number, statusId)
            return reopen(flow, number, tab)
        }

        val assembling = moved(inStore, 3)
        assertEquals("Собирается × $planned", assembling.tvStatus.text.toString())
        // The four milestone labels are compared in screen order.
        assertEquals(listOf("Оформлен", "Собран", "В пути", "Получен"), assembling.run { listOf(proctv, assemblyTv, deliveredTv, completeTv) }.map { it.text.toString() })
        // The card's colour for the assembling status is compared by its default colour, ignoring
        // view states.
        assertEquals(Color.parseColor("#1565C0"), assembling.cardStatus.cardBackgroundColor.defaultColor)
        assertEquals("Собран × $planned", moved(inStore, 33).tvStatus.text.toString())
        moved(inStore, 17).let {
            assertEquals("Едет в пункт выдачи × Магазин на Ленинском", it.tvStatus.text.toString())
            // The body is compared by prefix, since it may continue after the pickup point's name.
            assertTrue(it.statusBody.text.toString(), it.statusBody.text.startsWith("Заказ едет в пункт выдачи 167972"))
        }
        assertEquals("Готов к выдаче в магазине", moved(inStore, 16).tvStatus.text.toString())
        moved(inStore, 2).let {
            assertEquals("Ожидает в пункте выдачи", it.tvStatus.text.toString())
            // Only the prefix ending with the word before the deadline is compared, since the
            // deadline date follows it.
            assertTrue(it.statusBody.text.toString(), it.statusBody.text.startsWith("Заказ ждёт в пункте выдачи 167972 до "))
        }
        // Waiting to be collected: kept there 72 hours from the status's date.
        for (statusId in listOf(15, 18)) {
            // Statuses 15 and 18 must show the same waiting text as status 2.
            assertTrue(moved(inStore, statusId).statusBody.text.toString().startsWith("Заказ ждёт в пункте выдачи 167972 до "))
        }
        moved(inStore, 22).let {
            // The expiring storage status is dated three days after today, matching the 72 hours
            // in the comment above.
            assertEquals("Срок хранения истекает × ${today.plusDays(3).format(day)}", it.tvStatus.text.toString())
            // The expiring status has a card colour of its own, checked like the assembling one.
            assertEquals(Color.parseColor("#EF6C00"), it.cardStatus.cardBackgroundColor.defaultColor)
        }

        assertEquals("Передан в доставку", moved(courier, 5).tvStatus.text.toString())
        assertEquals("Доставка перенесена × ${today.plusDays(3).format(day)}", moved(courier, 20).tvStatus.text.toString())
        // The partly shipped and partly delivered statuses both carry today's date.
        assertEquals("Отгружен частично × ${today.format(day)}", moved(courier, 25).tvStatus.text.toString())
        assertEquals("Доставлен частично × ${today.format(day)}", moved(courier, 26).tvStatus.text.toString())
        // Delivered, it is among the completed orders.
        moved(courier, 6, tab = 1).let {
            assertTrue(it.tvStatus.text.startsWith("Доставлен × "))
            assertEquals(Color.parseColor("#2E7D32"), it.cardStatus.cardBackgroundColor.defaultColor)
        }
    }

    @Test
    fun `my orders list an order with its products' pictures, how many more it holds and the delivery day and time picked`() {
        val flow = startMainScreen()
        // Five pieces of four products, brought tomorrow afternoon.
        val day = LocalDate.now().plusDays(1)
        // The quantities 2, 1, 1 and 1 make five pieces; the slot string joins the ISO date and
        // the time range with an underscore.
        val number = placeCourierOrder(
            listOf(AddCartItemsRequest("1202", "80433402", 2), AddCartItemsRequest("1201", "80433401", 1), AddCartItemsRequest("1203", "80433403", 1), AddCartItemsRequest("1005", "80412349", 1)),
            "${day}_15.00-21.00",
        )
        // No tab is selected before reading the row, so the order is expected under the default
        // tab.
        signIn(flow).requireView().findViewById<View>(R.id.btnOrders).performClick()
        val orders = waitFor { screen(flow) as? MyOrdersFragment }
        // The row's view is bound through the item binding to reach its picture and text fields.
        val order = ItemOrderBinding.bind(row(orders.requireView().findViewById(R.id.ordersRecycler), number))

        // Three pictures shown, and the two pieces more.
        assertEquals(listOf(true, true, true, false), order.run { listOf(firstImg, secondImg, thirdImg, fourthImg) }.map { it.isShown })
        // Five pieces with three pictures shown leave the "+2" text.
        assertEquals("+2", order.body.text.toString())
        assertTrue(order.tvDeliveryDate.isShown)
        // The date is shown as the day of the month, one word, then the time range kept as picked.
        assertTrue(order.tvDeliveryDate.text.toString(), order.tvDeliveryDate.text.matches(Regex("${day.dayOfMonth} \\S+ в 15.00-21.00")))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun `order details show the promo, bonus card, services, cash-and-carry, delivery kinds, part pass and cancellation on the site`() {
        val flow = startMainScreen()
        // A store pickup handed over at the store; one moved on to other kinds of delivery; one at the warehouse, shipped in part.
        val bought = placeOrder(phone)
        // handOver runs before sign-in, so the first list load already has the order among the
        // completed ones.
        backend.handOver(bought)
        val moved = placeOrder(phone)
        val part = placeOrder(phone)
        backend.toWarehouse(part)
        // Moving the warehouse order to status 25 marks it as shipped in part, which leads the
        // pass row checked below.
        backend.moveOrderStatus(part, 25)
        val profile = signIn(flow)
        // The desk brought to the door, with the coupon DOM10, 500 bonuses of Anna's card written off and assembly on a day of its own.
        val shop = backend.javaClass.getDeclaredField("shop").apply { isAccessible = true }.get(backend)
        // The code for the card number is looked up by key; a missing key gives null to the
        // write-off request.
        val codes = shop.javaClass.getDeclaredField("bonusCodes").apply { isAccessible = true }.get(shop) as Map<String, String>
        // The checkout follows the same order of calls as placeCourierOrder, with a coupon,
        // bonuses and a service inserted before user data.
        val promo = runBlocking {
            graph<CartRepository>("cartRepository").addCartItems(listOf(AddCartItemsRequest("1202", "80433402", 1)), null)
            val checkout = graph<CheckoutRepository>("checkoutRepository")
            checkout.checkoutSessionRegistration()
            val uid = checkout.getCheckout().cartRecover!!.orderId
            val door = AddressDelivery("address", "117036", "Россия", "Москва", city = "Москва", street = "ул. Профсоюзная", house = "3")
            checkout.selectDelivery(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = "d1", address = door)))
            checkout.selectPayment(uid, "cash")
            checkout.applyCoupon(uid, CouponRequest("DOM10"))
            // 500 bonuses are written off from the card, using the code read by reflection.
            checkout.writeOffBonuses(uid, LoyaltyRequest(LoyaltyRequest.Loyalty("2770000012345", 500, codes["2770000012345"])))
            // Choosing later assembly returns service slots; the first is used, and the call
            // throws if there are none.
            val slot = checkout.selectService(uid, ServiceRequest(ServiceRequest.Service("assemblyLater", true))).services!!.serviceSlot!!.first()
            // A second selection sends only the related slot id, binding the assembly to that
            // slot.
            checkout.selectService(uid, ServiceRequest(ServiceRequest.Service(relatedSlotId = slot.relatedSlotId)))
            val order = checkout.changeUserData(uid, UserDataRequest(UserDataRequest.UserData("Смирнова", "Анна", "anna.smirnova@example.ru", phone)))
            checkout.confirmOrder(uid, ConfirmOrderRequest(order.cartRecover!!.version!!)).orderIdString
        }
        // 1000 is paid so the order counts as paid in part, which the cancellation at the end
        // relies on.
        backend.payOrder(promo, 1000) // part of it paid
        profile.requireView().findViewById<View>(R.id.btnOrders).performClick()

        // Bought at the store's till.
        reopen(flow, bought, tab = 1).let {
            // The store purchase is under tab 1 and must show the row for handing over in the
            // store.
            assertTrue(row(it.orderDetailsList, "Выдан в магазине").isShown)
            assertTrue(visibleTexts(it.orderDetailsList).contains("Куплено в магазине"))
        }
        // Its pass issued for the part shipped.
        assertEquals("Выбрать", row(reopen(flow, part).orderDetailsList, "Пропуск на склад").findViewById<TextView>(R.id.action_title).text.toString())
        // Each other kind of delivery with its icon.
        val icons = mapOf(
            4 to R.drawable.ui_icv_self_delivery, 5 to R.drawable.ui_icv_delivery_new, 6 to R.drawable.ui_icv_self_store,
            7 to R.drawable.ui_icv_delivery_by_company, 9 to R.drawable.ui_icv_taxi_exspress_delivery,
        )
        // Each type is applied to the same order in turn and the details are reopened before its
        // icon is checked.
        for ((type, icon) in icons) {
            backend.reroute(moved, type)
            // The first child of the list is taken as the address row; waitFor keeps asking until
            // the list has one.
            val address = reopen(flow, moved).orderDetailsList.let { waitFor { it.getChildAt(0) } }
            // Robolectric records the resource id a drawable was created from, so the icon is
            // compared by id; the type is the message on failure.
            assertEquals(type.toString(), icon, shadowOf(address.findViewById<android.widget.ImageView>(R.id.icon).drawable).createdFromResId)
        }

        reopen(flow, promo).let {
            assertEquals("Применена акция «DOM10»", it.promoTitle.text.toString())
            // 899 is ten percent of the desk's 8990, the coupon's discount.
            assertEquals("899", it.promoSubtitle.text.toString().filter(Char::isDigit))
            // The card title keeps the number's first two and last three digits and elides the
            // rest.
            assertEquals("Карта 27…345", it.bonusCardTitle.text.toString())
            assertTrue(it.bonusTitle.text.toString(), it.bonusTitle.text.startsWith("-500 бонус"))
            // Services and discount fields are compared by digits only.
            assertEquals(listOf("2490", "899"), listOf(it.orderServices, it.orderDiscount).map { v -> v.text.toString().filter(Char::isDigit) })
            assertTrue(row(it.orderDetailsList, "Сборка в другой день").isShown)
            // Paid in part, it is cancelled on the site, whose options the cancellation then offers.
            waitFor { it.cancelContainer.takeIf { c -> c.isShown } }.performClick()
        }
        // reopen left these details on top, so the cast reads the same screen whose cancel button
        // was just clicked.
        val details = screen(flow) as OrderDetailFragment
        val sheet = waitFor {
            (details.childFragmentManager.findFragmentByTag(OrderCancellationCauseBottomSheetFragment::class.simpleName) as? OrderCancellationCauseBottomSheetFragment)
                ?.dialog?.findViewById<View>(R.id.recyclerCancellationCauses)?.rootView
        }
        row(sheet.findViewById(R.id.recyclerCancellationCauses), "Нашёл дешевле").performClick()
        // Confirming the cause completes the cancellation; the line below waits on the result
        // sheet under the refunded sheet's tag.
        sheet.findViewById<View>(R.id.cancelOrder).performClick()
        waitFor { details.childFragmentManager.findFragmentByTag(SuccessfullyRefundedBottomSheetFragment::class.simpleName) as? UnSuccessfullyCancelledBottomSheetFragment }
    }
}
