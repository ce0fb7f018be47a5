package ru.telbevia.app.basket

import android.app.NotificationManager
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.presentation.checkout.adapterdelegates.BonusCardItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.PaymentMethodItem
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import android.widget.EditText
import android.webkit.WebView
import java.net.URL
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewFragment
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.OrderPayWithCardFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupActivity
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.mapview.MapView
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapActivity
import ru.telbevia.app.composeNodes
import ru.telbevia.app.pickAddressOnMap
import ru.telbevia.app.texts
import ru.telbevia.app.signIn
import ru.telbevia.backend.BackendServer
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.databinding.BottomDatePickerBinding
import ru.telbevia.app.databinding.FragmentCartBinding
import ru.telbevia.app.databinding.FragmentCheckoutBinding
import ru.telbevia.app.databinding.ItemCartAvailableBinding
import ru.telbevia.app.databinding.ItemCartUnavailableRedesignBinding
import ru.telbevia.app.databinding.ItemCartTotalBinding
import ru.telbevia.app.databinding.FragmentGiftCardAddBinding
import ru.telbevia.app.databinding.FragmentGiftCardsBinding
import ru.telbevia.app.databinding.ItemCheckoutBonuscardBinding
import ru.telbevia.app.databinding.ItemCheckoutCouponBinding
import ru.telbevia.app.databinding.ItemCheckoutDeliveryBinding
import ru.telbevia.app.databinding.ItemPromoFirstOrderBannerBinding
import ru.telbevia.app.databinding.ItemCheckoutDataTextFieldBinding
import ru.telbevia.app.databinding.PinFragmentBinding
import ru.telbevia.app.databinding.ItemCheckoutGiftcardBffBinding
import ru.telbevia.app.databinding.ItemCheckoutTotalPriceBinding
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.presentation.basket.datepicker.QuotasDatePickerDialogFragment
import ru.telbevia.app.presentation.bonuscard.pin.BonusCardPinFragment
import ru.telbevia.app.presentation.cart.ui.CartFragment
import ru.telbevia.app.presentation.checkout.CheckoutFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressFragment
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardFragment
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.favorites.FavoritesFragment
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest

/**
 * The basket tab's jobs from the program's start: the cart the app filled through its own
 * add-to-basket use case, its totals, checkout and payment, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: the checkout's toolbar and pay buttons leave its list no room on Robolectric's default 320×470.
@Config(qualifiers = "w411dp-h891dp")
class BasketJobsTest : ScreenTest() {

    private val sofa = AddCartItemsRequest("1001", "80412345", 1)
    private val lamps = AddCartItemsRequest("2101", "80522101", 2)
    private val prices = mapOf("1001" to 49990, "2101" to 2490)

    /** Puts the products in the cart as a product card's "add to basket" does. */
    private fun addToCart(vararg items: AddCartItemsRequest) = runBlocking {
        // The app's own session: its token, fetched at the start, keys its cart on the backend.
        waitFor { graph<SessionManager>("sessionManager").getAccessTokenFromStorage()?.takeIf { it.isNotBlank() } }
        graph<AddCartItemsUseCase>("addCartItemsUseCase").addCartItems(items.toList())
    }

    private fun openBasket(flow: MainFlowFragment) = openTab(flow, R.id.action_basket, ContainerTag.BASKET) as CartFragment

    /** The row of [recycler] that [probe] recognises, scrolled to as the user scrolls the list. */
    private fun <T : Any> inList(screen: Fragment, recycler: () -> RecyclerView, probe: (View) -> T?): T = on(screen) {
        val list = recycler()
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let(probe)
        }
    }

    private fun <T : Any> inCart(cart: CartFragment, probe: (View) -> T?): T =
        inList(cart, { FragmentCartBinding.bind(cart.requireView()).recycler }, probe)

    /** The cart's row showing [name], once it is on screen. */
    private fun row(cart: CartFragment, name: String): ItemCartAvailableBinding =
        inCart(cart) { row -> row.takeIf { name in visibleTexts(it) } }.let(ItemCartAvailableBinding::bind)

    /** The total to pay in the cart's totals row, in roubles, once it reads [expected]. */
    private fun waitForTotal(cart: CartFragment, expected: Int): Int = inCart(cart) { row ->
        row.findViewById<View>(R.id.total_cost_text_view)
            ?.let { ItemCartTotalBinding.bind(row).totalCostTextView.text.toString().filter(Char::isDigit).toIntOrNull() }
            ?.takeIf { it == expected }
    }

    /** A finger's tap on [view]: the checkbox takes touches, not clicks. */
    private fun tap(view: View) {
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, 1f, 1f, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** waitFor, printing what [screen] shows when [probe] is not reached. */
    private fun <T : Any> on(screen: Fragment, probe: () -> T?): T = try {
        waitFor(probe)
    } catch (e: AssertionError) {
        dump(screen)
        throw e
    }

    private fun dump(fragment: Fragment) = println("SCREEN ${fragment::class.simpleName}: " + visibleTexts(fragment.requireView()))

    @Test
    fun `the cart shows the added items and their total`() {
        val flow = startMainScreen()
        addToCart(sofa, lamps)

        val cart = openBasket(flow)
        row(cart, "Диван-кровать Бруно")
        row(cart, "Лампа настольная Оптима")
        dump(cart)

        assertEquals(49990 + 2 * 2490, waitForTotal(cart, 49990 + 2 * 2490))
    }

    @Test
    fun `choosing another quantity of an item changes the total`() {
        val flow = startMainScreen()
        addToCart(sofa, lamps)
        val cart = openBasket(flow)

        row(cart, "Лампа настольная Оптима").itemCountLayout.performClick()
        val counter = FragmentCartBinding.bind(cart.requireView()).productCountLayout.itemCounterRecyclerView
        inList(cart, { counter }) { row -> row.takeIf { "4 шт." in visibleTexts(it) } }.performClick()

        assertEquals(49990 + 4 * 2490, waitForTotal(cart, 49990 + 4 * 2490))
    }

    @Test
    fun `an unselected item leaves the total`() {
        val flow = startMainScreen()
        addToCart(sofa, lamps)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990 + 2 * 2490)

        tap(row(cart, "Диван-кровать Бруно").selectCartCheckBox)

        assertEquals(2 * 2490, waitForTotal(cart, 2 * 2490))
    }

    @Test
    fun `with its available item unselected, the cart still sets the sold-out block apart below it`() {
        val flow = startMainScreen()
        // The coffee table sells out while in the cart (no other case here takes it: the stand-in keeps its stock for the class).
        addToCart(sofa, AddCartItemsRequest("1203", "80433403", 1))
        backend.sellOut("1203")
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)

        tap(row(cart, "Диван-кровать Бруно").selectCartCheckBox)
        waitForTotal(cart, 0)

        // The sold-out block's header stands 24 dp below the sofa's row, as under any available item; flush at the top only in a cart of sold-out items alone.
        val header = inCart(cart) { row -> row.takeIf { it.findViewById<View>(R.id.deleteAll)?.isShown == true } }
        val list = header.parent as RecyclerView
        val above = (0 until list.childCount).map(list::getChildAt).filter { it.bottom <= header.top }.maxBy { it.bottom }
        assertEquals(24, ((header.top - above.bottom) / header.resources.displayMetrics.density).toInt())
    }

    @Test
    fun `an empty cart shows the empty-cart screen`() {
        val flow = startMainScreen()

        val cart = openBasket(flow)

        val empty = inCart(cart) { row -> row.takeIf { it.findViewById<View>(R.id.go_catalog_button)?.isShown == true } }
        assertEquals(listOf("Перейти в каталог", "Загляните в каталог: там найдётся всё для дома", "В корзине пока пусто"), visibleTexts(empty))
    }

    @Test
    fun `an item sold out while in the cart offers its replacements, and a quantity above the stock is flagged`() {
        // The redesigned cart (A/B group "B", as the device keeps it) is the one that offers replacements.
        App.instance.preferenceStorage.cartRedesignGroup = "B"
        val flow = startMainScreen()
        addToCart(AddCartItemsRequest("1102", "80422302", 1), AddCartItemsRequest("2102", "80522102", 3))
        backend.sellOut("1102")
        backend.sellOut("2102", left = 1)

        val cart = openBasket(flow)

        // The lamp's 3 stand above the 1 left: its row says how many can be delivered.
        inCart(cart) { row -> visibleTexts(row).takeIf { "Лампа настольная Нордик" in it && "Доступно к доставке: 1" in it } }
        // The bed sold out stands among the unavailable, with the beds in stock offered instead.
        val unavailable = inCart(cart) { row ->
            row.findViewById<View>(R.id.replacements_container)?.takeIf { it.isShown }?.let { ItemCartUnavailableRedesignBinding.bind(row) }
        }
        assertEquals(listOf("Кровать Скандик 140×200", "Нет в наличии"), listOf(unavailable.nameTextView.text.toString(), unavailable.statusTextView.text.toString()))
        assertEquals(listOf("Похожие товары в наличии", "Замените товар, которого нет"), listOf(unavailable.titleTextView.text.toString(), unavailable.subtitleTextView.text.toString()))
        // The three other beds in stock. (Their cards stay undrawn: the layout's list has no layout manager.)
        assertEquals(3, unavailable.replacementsRecycler.adapter?.itemCount)
    }

    @Test
    fun `the cart shows a bed's size and the service offer of the promo it takes part in`() {
        // The promos and their service offers are switched on for the app (Remote Config).
        FirebaseRemoteConfig.serverValuesForTests["hoff_promo_android"] = "true"
        FirebaseRemoteConfig.serverValuesForTests["xplusservice_android"] = "true"
        try {
            val flow = startMainScreen()
            addToCart(AddCartItemsRequest("1104", "80422304", 1))

            val cart = openBasket(flow)

            val bed = inCart(cart) { row ->
                row.takeIf { "Кровать детская Малыш" in visibleTexts(it) }?.let(ItemCartAvailableBinding::bind)?.takeIf { it.promoMessageText.isShown && it.promoMessageText.text.isNotEmpty() }
            }
            assertEquals(listOf("80×160", "Сборка в подарок при доставке"), listOf(bed.itemSize.text.toString(), bed.promoMessageText.text.toString()))
            assertEquals(true, bed.itemSize.isShown)
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    private fun openCheckout(flow: MainFlowFragment, cart: CartFragment): CheckoutFragment {
        FragmentCartBinding.bind(cart.requireView()).checkoutButton.performClick()
        // The checkout loads twice as it opens (its page visited, its state observed): a person acts once both answers stand.
        return waitFor { tabScreen(flow, ContainerTag.BASKET) as? CheckoutFragment }.also { settle() }
    }

    private fun <T : Any> inCheckout(checkout: CheckoutFragment, probe: (View) -> T?): T =
        inList(checkout, { FragmentCheckoutBinding.bind(checkout.requireView()).checkoutRecyclerView }, probe)

    @Test
    fun `going to checkout shows the order's items and total`() {
        val flow = startMainScreen()
        addToCart(sofa, lamps)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990 + 2 * 2490)

        val checkout = openCheckout(flow, cart)

        val products = inCheckout(checkout) { row -> row.findViewById<RecyclerView>(R.id.imagesRecycler) }
        assertEquals(2, products.adapter?.itemCount)
        val goods = inCheckout(checkout) { row -> visibleTexts(row).takeIf { "3 товара" in it } }
        assertEquals("${49990 + 2 * 2490}", goods.first().filter(Char::isDigit))
        val total = inCheckout(checkout) { row -> row.findViewById<View>(R.id.totalPrice)?.let { ItemCheckoutTotalPriceBinding.bind(row) } }
        assertEquals("${49990 + 2 * 2490}", total.totalPrice.text.filter(Char::isDigit).toString())
    }

    @Test
    fun `an applied coupon lowers the checkout's total`() {
        val checkout = applyCoupon("DOM10")

        // DOM10 takes 10 % off the goods.
        val total = inCheckout(checkout) { row ->
            row.findViewById<TextView>(R.id.totalPrice)?.text?.filter(Char::isDigit)?.toString()?.takeIf { it == "44991" }
        }
        assertEquals("44991", total)
    }

    @Test
    fun `an unknown coupon is refused with the shop's message`() {
        val checkout = applyCoupon("NOPE")

        // The stand-in refuses it with its message, shown in the coupon row instead of the app's own "Купон не найден".
        val error = inCheckout(checkout) { row -> row.takeIf { it.findViewById<View>(R.id.couponInput) != null }?.let(::visibleTexts)?.firstOrNull { it == "Промокод не найден" } }
        assertEquals("Промокод не найден", error)
    }

    /** A signed-in customer's checkout of the sofa, after [code] was applied in its coupon row (shown to a customer with a loyalty card). */
    private fun applyCoupon(code: String): CheckoutFragment {
        val flow = startMainScreen()
        signIn(flow)
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)

        val coupon = inCheckout(checkout) { row -> row.findViewById<View>(R.id.couponInput)?.takeIf { it.isShown }?.let { ItemCheckoutCouponBinding.bind(row) } }
        coupon.couponInput.setText(code)
        coupon.applyCoupon.performClick()
        return checkout
    }

    /** The sofa's checkout of the customer signed in at [phone], opened from the cart. */
    private fun checkoutOf(phone: String): CheckoutFragment {
        val flow = startMainScreen()
        signIn(flow, phone)
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        return openCheckout(flow, cart)
    }

    @Test
    fun `a blocked bonus card and a bulky sofa show their notices at checkout, and a company has no way to pay for it`() {
        // Татьяна Белова's card is blocked, with 300 of its bonuses burning on 31.12.2026; the black Chester sofa is bulky.
        signIn(startMainScreen(), "+79165550605")
        // Started again: init gives her, who buys for a company too, the person/company switch.
        val flow = startMainScreen()
        addToCart(AddCartItemsRequest("1603", "80166003", 1))
        val cart = openBasket(flow)
        waitForTotal(cart, 92990)
        val checkout = openCheckout(flow, cart)

        val card = inCheckout(checkout) { row -> row.findViewById<View>(R.id.closestBonusBurnTextView)?.takeIf { it.isShown }?.let { ItemCheckoutBonuscardBinding.bind(row) } }
        val burn = card.closestBonusBurnTextView.text.toString()
        assertTrue(burn, "31.12.2026" in burn && "300" in burn)
        assertEquals("Карта заблокирована, бонусы с неё не списываются", card.bonusesUseWarningTextView.text.toString())
        assertTrue(card.bonusesUseWarningInfoLayout.isShown)
        assertFalse(card.bonusWriteOffContainer.isShown)

        // Nothing chosen yet: the courier-only notice, and no pickup to choose.
        val delivery = inCheckout(checkout) { row -> row.findViewById<View>(R.id.btnPickup)?.let { ItemCheckoutDeliveryBinding.bind(row) } }
        assertEquals("Крупногабаритный товар доставляется только курьером", delivery.deliveryMessageTextView.text.toString())
        assertTrue(delivery.deliveryMessageContainer.isShown)
        assertFalse(delivery.btnPickup.isEnabled || delivery.btnPickup.isChecked)

        // To the door, the operator prices the delivery: from the door's 990, out of the total.
        val back = toTheDoor(flow, checkout)
        val chosen = inCheckout(back) { row -> row.findViewById<View>(R.id.warningDeliveryContainer)?.takeIf { it.isShown }?.let { ItemCheckoutDeliveryBinding.bind(row) } }
        assertEquals("Стоимость доставки крупногабаритного товара уточнит оператор", chosen.warningDeliveryTextView.text.toString())
        assertTrue(chosen.dataPriceDelivery.text.toString(), "990" in chosen.dataPriceDelivery.text.filter(Char::isDigit))
        inCheckout(back) { row -> row.takeIf { "Уточнит оператор" in visibleTexts(it) } }
        assertEquals(92990, checkoutTotal(back, 92990))

        // For her company the sofa has no way to pay: the checkout says so.
        back.requireActivity().onBackPressedDispatcher.onBackPressed()
        val company = on(back) { tabScreen(flow, ContainerTag.BASKET) as? CartFragment }
        inCart(company) { row -> row.findViewById<TabLayout>(R.id.userTypeSwitchTabLayout) }.getTabAt(1)!!.select()
        inCart(company) { row -> row.findViewById<View>(R.id.edoAgreementContainer)?.takeIf { it.isShown } }
        val invoice = openCheckout(flow, company)
        inCheckout(invoice) { row -> row.findViewById<View>(R.id.informerTextView)?.takeIf { it.isShown } }
    }

    @Test
    fun `the first-order coupon offered at checkout lowers the total, and on credit it is refused with its note`() {
        // Ирина Волкова has made no order yet.
        val checkout = checkoutOf("+79165550000")
        val banner = inCheckout(checkout) { row -> row.findViewById<View>(R.id.promoBannerActionState)?.takeIf { it.isShown }?.let { ItemPromoFirstOrderBannerBinding.bind(row) } }
        assertEquals("PERVYI", banner.name.text.toString())

        banner.actionState.performClick()
        // 5 % off the sofa's 49 990.
        checkoutTotal(checkout, 49990 - 2499)

        inCheckout(checkout) { row -> tappable(row, "Кредит от Сбера") }.performClick()
        assertEquals(49990, checkoutTotal(checkout, 49990))
        val coupon = inCheckout(checkout) { row -> row.findViewById<View>(R.id.discountNotApplyInfoLayout)?.takeIf { it.isShown }?.let { ItemCheckoutCouponBinding.bind(row) } }
        coupon.applyCoupon.performClick()
        assertEquals("Промокод не действует при покупке в кредит", coupon.couponErrorText.text.toString())
    }

    @Test
    fun `a customer without a bonus card asks for one at checkout and gets it with the order`() {
        // Олег Кузнецов has no card: the checkout offers to issue one with the order.
        val flow = startMainScreen()
        signIn(flow, "+79167654321")
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        fun box(checkout: CheckoutFragment) = inCheckout(checkout) { row ->
            ItemCheckoutBonuscardBinding.bind(row.takeIf { it.findViewById<View>(R.id.getBonusCardCheckBox) != null } ?: return@inCheckout null)
                .let { listOf(it.getBonusCardCheckBox, it.combinedBonusPolicyCheckBox).firstOrNull { box -> box.isShown && box.isEnabled } }
        }
        val checkout = openCheckout(flow, cart)
        assertEquals(false, box(checkout).isChecked)

        box(checkout).performClick()
        // The shop's answer stands in the checkout's list before it scrolls on: the row bound again keeps the box ticked.
        waitFor {
            (FragmentCheckoutBinding.bind(checkout.requireView()).checkoutRecyclerView.adapter as ListAdapter<*, *>).currentList
                .filterIsInstance<BonusCardItem>().firstOrNull { it.bonusCardChecked }
        }
        // A way of payment chosen after it: the shop has the request once the checkout answers with that payment.
        inCheckout(checkout) { row -> tappable(row, "При получении") }.performClick()
        inCheckout(checkout) { row -> row.takeIf { row.findViewById<android.widget.CompoundButton>(R.id.payTypeRadio)?.isChecked == true && "При получении" in visibleTexts(row) } }

        // Back in the cart and on to the checkout again: the order being made still asks for the card.
        checkout.requireActivity().onBackPressedDispatcher.onBackPressed()
        val again = openCheckout(flow, on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? CartFragment })
        assertEquals(true, waitFor { box(again).takeIf { it.isChecked } }.isChecked)

        // The order made with the request issues his card, which the order's details show.
        choosePickup(again, "Магазин на Ленинском")
        val number = confirm(flow, again)
        openTab(flow, R.id.action_profile, ContainerTag.PROFILE).requireView().findViewById<View>(R.id.btnOrders).performClick()
        val orders = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? MyOrdersFragment }.requireView().findViewById<RecyclerView>(R.id.ordersRecycler)
        waitFor { (0 until orders.childCount).map(orders::getChildAt).firstOrNull { row -> visibleTexts(row).any { number in it } } }.performClick()
        val details = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? OrderDetailFragment }
        assertEquals("Карта 27…502", waitFor { details.view?.findViewById<TextView>(R.id.bonusCardTitle)?.takeIf { it.isShown }?.text?.toString()?.ifEmpty { null } })
    }

    /** The view under [root] that shows [text] and takes a tap (itself or the nearest parent that does). */
    private fun tappable(root: View, text: String): View? {
        val views = generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }.flatten()
        val label = views.firstOrNull { it.isShown && it is TextView && it.text.toString() == text } ?: return null
        return generateSequence(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
    }

    /** Taps the Compose node that shows [text] in [activity], as a finger on it does. */
    private fun tapCompose(activity: android.app.Activity, text: String): Boolean {
        val node = composeNodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().any { text in it }
        } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() == true
    }

    /**
     * Chooses pickup at [name] on the checkout, through the pickup tab's [option] and the pickup screen, where [choose]
     * (tried until it answers true) picks it: by default in the store list.
     */
    private fun choosePickup(
        checkout: CheckoutFragment,
        name: String,
        option: String = "Самовывоз из магазина",
        choose: (PickupActivity) -> Boolean = { it.findViewById<View>(R.id.btnSchedule).performClick(); tapCompose(it, name) },
    ) {
        val delivery = inCheckout(checkout) { row -> row.takeIf { it.findViewById<View>(R.id.btnPickup) != null } }
        delivery.findViewById<View>(R.id.btnPickup).performClick()
        on(checkout) { tappable(delivery, option) }.performClick()
        val intent = waitFor { shadowOf(checkout.requireActivity()).nextStartedActivity }
        // The store list's loader animates for ever: its frames advance only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val pickup = Robolectric.buildActivity(PickupActivity::class.java, intent).setup()
        try {
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); choose(pickup.get()).takeIf { it } }
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); pickup.get().isFinishing.takeIf { it } }
            pickup.pause().stop().destroy()
            // The checkout's list lays out its changed rows on the next frames.
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); checkout.view?.let { v -> name.takeIf { it in visibleTexts(v) } } }
        } finally {
            ShadowChoreographer.setPaused(false)
            // The frame the paused clock left pending runs, so the list lays out again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    @Test
    fun `choosing pickup at a store shows that store on the checkout`() {
        val flow = startMainScreen()
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)

        choosePickup(checkout, "Магазин на Ленинском")

        val store = inCheckout(checkout) { row -> row.findViewById<TextView>(R.id.nameAddressPickup)?.takeIf { it.isShown } }
        assertEquals("Магазин на Ленинском", store.text.toString())
    }

    /** Taps the map's placemark at [lat] (the pickup points' order is the list's) and the "pick up here" of its card. */
    private fun chooseOnMap(pickup: PickupActivity, lat: Double, name: String): Boolean {
        val marks = pickup.findViewById<MapView>(R.id.mapView)?.mapWindow?.map?.mapObjects?.objects.orEmpty()
            .filterIsInstance<ClusterizedPlacemarkCollection>().flatMap { it.placemarks }
        // The app takes the points' coordinates as floats.
        val index = marks.indexOfFirst { Math.abs(it.geometry.latitude - lat) < 1e-4 }.takeIf { it >= 0 } ?: return false
        marks[index].tap(marks[index].geometry)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val card = pickup.findViewById<RecyclerView>(R.id.pickup).findViewHolderForAdapterPosition(index)?.itemView ?: return false
        if (name !in visibleTexts(card)) return false
        return card.findViewById<View>(R.id.pickupHere).performClick()
    }

    @Test
    fun `a pickup point chosen on its map stands in the checkout and in the order made`() {
        val flow = startMainScreen()
        signIn(flow)
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)

        choosePickup(checkout, "Пункт выдачи у м. Сокол", "Пункт выдачи") { chooseOnMap(it, 55.8054, "Пункт выдачи у м. Сокол") }
        inCheckout(checkout) { row -> tappable(row, "При получении") }.performClick()
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.totalPrice) }
        val pay = FragmentCheckoutBinding.bind(checkout.requireView()).inBasketContainer
        // The point's 290 for delivery come on top of the sofa.
        on(checkout) { pay.textCheckoutDesc.text.toString().takeIf { it.filter(Char::isDigit) == "50280" } }
        pay.inBasket.performClick()

        val thanks = on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }
        thanks.requireView().findViewById<View>(R.id.moreDetailsTextView).performClick()
        val texts = waitFor { visibleTexts(thanks.requireView()).takeIf { t -> t.any { it.startsWith("Номер заказа: ") } } }
        assertEquals(true, texts.any { "Ленинградский пр-т, 74" in it })
    }

    @Test
    fun `a pickup point chosen on its details screen stands in the checkout`() {
        val flow = startMainScreen()
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)
        val name = "Пункт выдачи на Тверской"

        // The map's card of the point opens its details, whose button picks it.
        choosePickup(checkout, name, "Пункт выдачи") { pickup ->
            if (tapCompose(pickup, "Заберу отсюда")) return@choosePickup true
            pickup.findViewById<RecyclerView>(R.id.pickup)?.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { it.isShown && name in visibleTexts(it) }?.performClick()
            false
        }

        val point = inCheckout(checkout) { row -> row.findViewById<TextView>(R.id.nameAddressPickup)?.takeIf { it.isShown } }
        assertEquals(name, point.text.toString())
    }

    @Test
    fun `a PEC terminal chosen on its map stands in the checkout`() {
        val flow = startMainScreen()
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)

        choosePickup(checkout, "Терминал ПЭК в Химках", "Терминал ПЭК") { chooseOnMap(it, 55.8890, "Терминал ПЭК в Химках") }

        val point = inCheckout(checkout) { row -> row.findViewById<TextView>(R.id.nameAddressPickup)?.takeIf { it.isShown } }
        assertEquals("Терминал ПЭК в Химках", point.text.toString())
    }

    /** Sets the text of the Compose text field labelled [label] in [activity], as typing into it does. */
    private fun typeCompose(activity: android.app.Activity, label: String, text: String): Boolean {
        val node = composeNodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && n.texts().any { label in it }
        } ?: return false
        return node.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text)) == true
    }

    /**
     * Signed in, the sofa in the cart, delivery to the door chosen at checkout: the address typed on the map, its apartment
     * filled on the address form; the checkout it goes back to.
     */
    private fun checkoutToTheDoor(flow: MainFlowFragment): CheckoutFragment {
        signIn(flow)
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        return toTheDoor(flow, openCheckout(flow, cart))
    }

    /** Chooses "Доставка до двери" on [checkout], its address picked on the map and filled on the address form; the checkout it goes back to. */
    private fun toTheDoor(flow: MainFlowFragment, checkout: CheckoutFragment): CheckoutFragment {
        val delivery = inCheckout(checkout) { row -> row.takeIf { it.findViewById<View>(R.id.btnDelivery) != null } }
        on(checkout) { tappable(delivery, "Доставка до двери") }.performClick()
        val map = Robolectric.buildActivity(MapActivity::class.java, waitFor { shadowOf(checkout.requireActivity()).nextStartedActivity }).setup().get()
        pickAddressOnMap(map)
        // The address form: its apartment filled, the address taken for the order.
        val input = on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? InputAddressFragment }
        waitFor { typeCompose(input.requireActivity(), "Квартира", "5").takeIf { it } }
        waitFor { tapCompose(input.requireActivity(), "Добавить адрес").takeIf { it } }
        return on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? CheckoutFragment }
    }

    @Test
    fun `a home delivery address typed on the map stands in the order made`() {
        val flow = startMainScreen()
        val back = checkoutToTheDoor(flow)
        inCheckout(back) { row -> tappable(row, "При получении") }.performClick()
        inCheckout(back) { row -> row.findViewById<View>(R.id.totalPrice) }
        FragmentCheckoutBinding.bind(back.requireView()).inBasketContainer.inBasket.performClick()

        val thanks = on(back) { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }
        thanks.requireView().findViewById<View>(R.id.moreDetailsTextView).performClick()
        val texts = waitFor { visibleTexts(thanks.requireView()).takeIf { t -> t.any { it.startsWith("Номер заказа: ") } } }
        assertEquals(true, texts.any { it.startsWith("Москва, улица Маросейка, 2, кв: 5") })
    }

    /**
     * On the open date/time sheet of [checkout], turns [wheel] one row on from where it comes to rest (the button names
     * the value there, shaped as [shape]) and confirms the value it then names.
     */
    private fun pickOnWheel(checkout: CheckoutFragment, wheel: (BottomDatePickerBinding) -> RecyclerView, shape: Regex): String {
        val tag = QuotasDatePickerDialogFragment::class.simpleName
        val sheet = BottomDatePickerBinding.bind(waitFor {
            (checkout.childFragmentManager.findFragmentByTag(tag) as? QuotasDatePickerDialogFragment)?.dialog?.findViewById<View>(R.id.coordinatorLayout)
        })
        val first = on(checkout) { sheet.applyDateButton.text.toString().takeIf { shape.matches(it) } }
        wheel(sheet).let { it.scrollBy(0, it.getChildAt(0).height) }
        val picked = on(checkout) { sheet.applyDateButton.text.toString().takeIf { shape.matches(it) && it != first } }
        sheet.applyDateButton.performClick()
        waitFor { true.takeIf { checkout.childFragmentManager.findFragmentByTag(tag) == null } }
        return picked
    }

    @Test
    fun `a delivery date and time picked at checkout stand in the order made`() {
        val flow = startMainScreen()
        val back = checkoutToTheDoor(flow)

        // The earliest slot proposed, another date is picked on its wheel, then another time on the wheel of that date's slots.
        inCheckout(back) { row -> row.findViewById<View>(R.id.deliveryQuotasDatePickerText)?.takeIf { it.isShown } }.performClick()
        val date = pickOnWheel(back, { it.recyclerDates }, Regex("\\d{4}-\\d{2}-\\d{2}"))
        inCheckout(back) { row -> row.findViewById<TextView>(R.id.deliveryQuotasDatePickerText)?.takeIf { it.text.toString() == date } }
        inCheckout(back) { row -> row.findViewById<View>(R.id.deliveryQuotasTimePickerText) }.performClick()
        val time = pickOnWheel(back, { it.recyclerTimes }, Regex("\\d\\d\\.\\d\\d-\\d\\d\\.\\d\\d"))
        inCheckout(back) { row -> row.findViewById<TextView>(R.id.deliveryQuotasTimePickerText)?.takeIf { it.text.toString() == time } }
        inCheckout(back) { row -> tappable(row, "При получении") }.performClick()
        inCheckout(back) { row -> row.findViewById<View>(R.id.totalPrice) }
        FragmentCheckoutBinding.bind(back.requireView()).inBasketContainer.inBasket.performClick()

        val thanks = on(back) { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }
        val number = waitFor { visibleTexts(thanks.requireView()).firstOrNull { it.startsWith("Номер заказа: ") } }.removePrefix("Номер заказа: ")
        openTab(flow, R.id.action_profile, ContainerTag.PROFILE).requireView().findViewById<View>(R.id.btnOrders).performClick()
        val orders = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? MyOrdersFragment }.requireView().findViewById<RecyclerView>(R.id.ordersRecycler)
        waitFor { (0 until orders.childCount).map(orders::getChildAt).firstOrNull { row -> visibleTexts(row).any { number in it } } }.performClick()
        val details = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? OrderDetailFragment }.requireView().findViewById<RecyclerView>(R.id.orderDetailsList)
        val day = java.time.LocalDate.parse(date).dayOfMonth.toString()
        waitFor { visibleTexts(details).firstOrNull { it.endsWith(", $time") && day in it } }
    }

    /** The checkout's row of the service or product [name], tapped where it takes the tap (its checkbox's row). */
    private fun tapService(checkout: CheckoutFragment, name: String) =
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.layout_clickable)?.takeIf { name in visibleTexts(row) } }.performClick()

    @Test
    fun `services added to a home delivery, with the assembly's day, stand in the checkout's cost`() {
        val flow = startMainScreen()
        val back = checkoutToTheDoor(flow)
        // Without lifting the delivery takes the goods to the entrance.
        inCheckout(back) { row -> row.takeIf { "Доставка до подъезда" in visibleTexts(it) } }

        tapService(back, "Подъём на этаж")
        inCheckout(back) { row -> row.takeIf { visibleTexts(it) == listOf("990 ₽", "Доставка") } }
        inCheckout(back) { row -> row.takeIf { visibleTexts(it) == listOf("590 ₽", "Подъём на этаж") } }
        // The assembly on the delivery's day is done for the products chosen under it.
        inCheckout(back) { row -> row.takeIf { "Сборка мебели" in visibleTexts(it) && it.findViewById<View>(R.id.layout_clickable) == null } }
        tapService(back, "Диван-кровать Бруно")
        tapService(back, "Сборка в другой день")
        inCheckout(back) { row -> row.findViewById<View>(R.id.serviceQuotasDatePickerText)?.takeIf { it.isShown } }.performClick()
        val date = pickOnWheel(back, { it.recyclerDates }, Regex("\\d{4}-\\d{2}-\\d{2}"))
        inCheckout(back) { row -> row.findViewById<TextView>(R.id.serviceQuotasDatePickerText)?.takeIf { it.text.toString() == date } }

        // The sofa, its delivery, lifting 590, its assembly 1990 and the other day's assembly 2490.
        assertEquals(49990 + 990 + 590 + 1990 + 2490, checkoutTotal(back, 49990 + 990 + 590 + 1990 + 2490))
    }

    @Test
    fun `confirming a pickup order shows its number and puts it in my orders`() {
        val flow = startMainScreen()
        val checkout = pickupCheckout(flow)
        // Down to the order's total, past the customer's data filled from the account.
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.totalPrice) }
        val pay = FragmentCheckoutBinding.bind(checkout.requireView()).inBasketContainer
        on(checkout) { pay.textCheckoutDesc.text.toString().takeIf { it.filter(Char::isDigit) == "49990" } }

        pay.inBasket.performClick()

        val thanks = on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }
        val texts = waitFor { visibleTexts(thanks.requireView()).takeIf { t -> t.any { it.startsWith("Номер заказа: ") } } }
        val number = texts.first { it.startsWith("Номер заказа: ") }.removePrefix("Номер заказа: ")
        assertEquals(false, "При получении" in texts)
        // "Подробнее о заказе" gives way to the order's details.
        thanks.requireView().findViewById<View>(R.id.moreDetailsTextView).performClick()
        assertEquals(false, thanks.requireView().findViewById<View>(R.id.moreDetailsContainer).isShown)
        assertEquals(true, "При получении" in visibleTexts(thanks.requireView()))
        val profile = openTab(flow, R.id.action_profile, ContainerTag.PROFILE)
        profile.requireView().findViewById<View>(R.id.btnOrders).performClick()
        val orders = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? MyOrdersFragment }
        val list = orders.requireView().findViewById<RecyclerView>(R.id.ordersRecycler)
        waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> visibleTexts(row).any { number in it } } }
    }

    @Test
    fun `an unpaid online order shows in the cart and its pay action opens its payment page`() {
        val flow = startMainScreen()
        signIn(flow)
        val number = placeOrder("+79161234567", "online")
        addToCart(sofa)
        val cart = openBasket(flow)

        inCart(cart) { row -> row.findViewById<View>(R.id.pay_button)?.takeIf { "Заказ № $number не оплачен" in visibleTexts(row) } }.performClick()

        val payment = on(cart) { tabScreen(flow, ContainerTag.BASKET) as? PaymentWebViewFragment }
        val web = payment.requireView().findViewById<WebView>(R.id.paymentWebView)
        val page = URL(waitFor { shadowOf(web).lastLoadedUrl }).readText()
        assertEquals(true, "Оплата заказа №$number" in page)
        assertEquals(true, "Заказ №$number не оплачен" in URL(Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]).readText())
    }

    @Test
    fun `in payment group B an unpaid order's payment left offers its methods, and the one chosen opens its payment page`() {
        FirebaseRemoteConfig.serverValuesForTests["ab_change_payment_android"] = "B"
        try {
            val flow = startMainScreen()
            signIn(flow)
            val number = placeOrder("+79161234567", "online")
            addToCart(sofa)
            val cart = openBasket(flow)
            inCart(cart) { row -> row.findViewById<View>(R.id.pay_button)?.takeIf { "Заказ № $number не оплачен" in visibleTexts(row) } }.performClick()
            // The payment page is left unpaid: back goes to the thanks screen, which offers the order's methods.
            on(cart) { tabScreen(flow, ContainerTag.BASKET) as? PaymentWebViewFragment }.onBackPressed()
            on(cart) { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }

            val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.paymentMethodsRecycler) }
            // The seeded ways of paying online (card, SberPay, Halva, Sber split, credit, Yandex Pay, the SBP, bank card, Yandex Split,
            // Sber's credit), the order's own first.
            val rows = waitFor { (0 until sheet.childCount).map(sheet::getChildAt).takeIf { it.isNotEmpty() && sheet.adapter?.itemCount == 10 } }
            assertEquals("Картой онлайн", visibleTexts(rows[0]).first())
            rows[0].performClick()
            sheet.rootView.findViewById<View>(R.id.proceedButton).performClick()

            val payment = waitFor { tabScreen(flow, ContainerTag.BASKET) as? PaymentWebViewFragment }
            val page = URL(waitFor { shadowOf(payment.requireView().findViewById<WebView>(R.id.paymentWebView)).lastLoadedUrl }).readText()
            assertEquals(true, "Оплата заказа №$number" in page)
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    @Test
    fun `in payment group B an unpaid order tapped in the redesigned cart opens its card payment`() {
        FirebaseRemoteConfig.serverValuesForTests["ab_change_payment_android"] = "B"
        // The redesigned cart (A/B group "B", as the device keeps it) lists the unpaid orders as cards.
        App.instance.preferenceStorage.cartRedesignGroup = "B"
        try {
            val flow = startMainScreen()
            signIn(flow)
            placeOrder("+79161234567", "online")
            addToCart(sofa)
            val cart = openBasket(flow)
            inCart(cart) { row -> row.findViewById<RecyclerView>(R.id.unpaid_orders_recycler)?.getChildAt(0) }.performClick()

            // Earlier cases' unpaid orders are listed too, so the first card may be another one's.
            val payment = on(cart) { tabScreen(flow, ContainerTag.BASKET) as? OrderPayWithCardFragment }
            waitFor { visibleTexts(payment.requireView()).takeIf { texts -> texts.any { it.startsWith("Заказ № ") } } }
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    /** The checkout's total to pay, once it reads [expected]. */
    private fun checkoutTotal(checkout: CheckoutFragment, expected: Int): Int = inCheckout(checkout) { row ->
        row.findViewById<TextView>(R.id.totalPrice)?.text?.filter(Char::isDigit)?.toString()?.toIntOrNull()?.takeIf { it == expected }
    }

    /** The sofa's checkout paid by card online, the seeded gift card added from its gift-card row: the list of applied cards shows. */
    private fun applyGiftCard(flow: MainFlowFragment): GiftCardsFragment {
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)
        inCheckout(checkout) { row -> tappable(row, "Картой онлайн") }.performClick()
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.gift_card_info_container)?.let { ItemCheckoutGiftcardBffBinding.bind(row).haveBonusCardButton.takeIf { it.isShown } } }
            .performClick()
        val add = FragmentGiftCardAddBinding.bind(on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? AddGiftCardFragment }.requireView())
        add.cardNumberEditText.setText("90000000000012345")
        add.pinCodeEditText.setText("4321")
        add.continueButton.performClick()
        return on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? GiftCardsFragment }
    }

    @Test
    fun `a gift card added at checkout pays part of the total`() {
        val flow = startMainScreen()
        val cards = applyGiftCard(flow)
        val list = FragmentGiftCardsBinding.bind(cards.requireView())
        on(cards) { visibleTexts(list.giftCardRecyclerView).takeIf { "90000000000012345" in it } }

        list.continueButton.performClick()

        // The card's 3000 come off the sofa's 49990.
        assertEquals(46990, checkoutTotal(waitFor { tabScreen(flow, ContainerTag.BASKET) as? CheckoutFragment }, 46990))
    }

    @Test
    fun `a gift card deleted from the list leaves the checkout's total whole`() {
        val flow = startMainScreen()
        val cards = applyGiftCard(flow)
        val list = FragmentGiftCardsBinding.bind(cards.requireView())
        on(cards) { list.giftCardRecyclerView.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.delete_card_icon).performClick()
        val sheet = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

        sheet.findViewById<View>(R.id.btnDelete).performClick()

        // The last card gone, the list closes to the checkout, whose total is the sofa's again.
        assertEquals(49990, checkoutTotal(on(cards) { tabScreen(flow, ContainerTag.BASKET) as? CheckoutFragment }, 49990))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun `bonuses written off with the SMS code lower the checkout's total`() {
        val flow = startMainScreen()
        signIn(flow)
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)
        val bonuses = inCheckout(checkout) { row -> row.findViewById<View>(R.id.applyBonusesTextView)?.takeIf { it.isShown }?.let { ItemCheckoutBonuscardBinding.bind(row) } }
        // All 1500 bonuses of the customer's card are offered.
        assertEquals("1500", bonuses.writeOffValue.text.toString())

        bonuses.applyBonusesTextView.performClick()
        val pin = on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? BonusCardPinFragment }
        val shop = BackendServer::class.java.getDeclaredField("shop").apply { isAccessible = true }.get(backend)
        val codes = shop.javaClass.getDeclaredField("bonusCodes").apply { isAccessible = true }.get(shop) as Map<String, String>
        PinFragmentBinding.bind(pin.requireView()).pinView.setText(codes.getValue("2770000012345"))

        assertEquals(49990 - 1500, checkoutTotal(on(pin) { tabScreen(flow, ContainerTag.BASKET) as? CheckoutFragment }, 49990 - 1500))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun `a bonus code sent again from the PIN screen writes the bonuses off in place of the first`() {
        val flow = startMainScreen()
        signIn(flow, "+79165550604") // Николай, whose card no other test confirms
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.applyBonusesTextView)?.takeIf { it.isShown } }.performClick()
        val pin = PinFragmentBinding.bind(on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? BonusCardPinFragment }.requireView())
        val shop = BackendServer::class.java.getDeclaredField("shop").apply { isAccessible = true }.get(backend)
        val codes = shop.javaClass.getDeclaredField("bonusCodes").apply { isAccessible = true }.get(shop) as Map<String, String>
        val first = waitFor { codes["2770000060400"] }

        // Once the resend timer runs out, the code is sent again.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); pin.sendRepeatBtn.takeIf { it.isShown } }.performClick()
        val second = waitFor { codes["2770000060400"]?.takeIf { it !== first } } // the new code sent, whatever its digits
        pin.pinView.setText(second)

        assertEquals(49990 - 800, checkoutTotal(on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? CheckoutFragment }, 49990 - 800))
    }

    @Test
    fun `an online order left unpaid posts the payment reminder, whose tap opens the order's payment`() {
        val flow = startMainScreen()
        val checkout = pickupCheckout(flow, "Картой онлайн")
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.totalPrice) }
        FragmentCheckoutBinding.bind(checkout.requireView()).inBasketContainer.inBasket.performClick()
        // The payment page is left unpaid: back goes to the thanks screen.
        on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? PaymentWebViewFragment }.onBackPressed()
        on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }

        val app = flow.requireContext().applicationContext
        val reminder = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        val number = Regex("Заказ №(\\d+) ждёт оплаты").find(shadowOf(reminder).contentTitle)!!.groupValues[1]
        reminder.contentIntent.send()
        // The tap's own intent (the one the reminder holds), whatever else the app started meanwhile.
        val tap = generateSequence { shadowOf(app as android.app.Application).nextStartedActivity }.first { it.filterEquals(shadowOf(reminder.contentIntent).savedIntent) }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(flow.requireActivity(), tap)

        val payment = on(flow) { tabScreen(flow, ContainerTag.BASKET) as? PaymentWebViewFragment }
        val page = URL(waitFor { shadowOf(payment.requireView().findViewById<WebView>(R.id.paymentWebView)).lastLoadedUrl }).readText()
        assertEquals(true, "Оплата заказа №$number" in page)
    }

    /** The device's document provider, holding the company's card as a PDF. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("card", ".pdf").apply { writeText("%PDF-1.4 Карточка предприятия") }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    private fun views(root: View): Sequence<View> =
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }.flatten()

    /** The checkout of the company's buyer (signed in, started again: init gives it the person/company switch), the sofa picked up at a store on invoice. */
    private fun companyInvoice(): Pair<MainFlowFragment, CheckoutFragment> {
        signIn(startMainScreen(), "+79165550404")
        // The app loads init at launch: started again, the company's buyer gets the person/company switch.
        val flow = startMainScreen()
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        inCart(cart) { row -> row.findViewById<TabLayout>(R.id.userTypeSwitchTabLayout) }.getTabAt(1)!!.select()
        inCart(cart) { row -> row.findViewById<View>(R.id.edoAgreementContainer)?.takeIf { it.isShown } }

        val checkout = openCheckout(flow, cart)
        choosePickup(checkout, "Магазин на Ленинском")
        inCheckout(checkout) { row -> tappable(row, "По счёту для юрлиц") }.performClick()
        // The invoice is made out to the company the shop keeps for the customer: its name stands in the details.
        inCheckout(checkout) { row -> views(row).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "ООО Ромашка" } }
        return flow to checkout
    }

    /** The company's card, picked from the device's documents and sent with the invoice's details; its file's name. */
    private fun attachCard(checkout: CheckoutFragment): String {
        Robolectric.setupContentProvider(Documents::class.java, "ru.telbevia.test.documents")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.file_add_view)?.takeIf { it.isShown } }.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.listView.performItemClick(null, 0, 0)
        val activity = shadowOf(checkout.requireActivity())
        val picker = waitFor { generateSequence { activity.nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_OPEN_DOCUMENT } }
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://ru.telbevia.test.documents/card.pdf")))
        val fileName = inCheckout(checkout) { row -> row.findViewById<TextView>(R.id.nameDoc)?.takeIf { it.isShown }?.text?.toString() }
        // The invoice's details are complete once the stand-in has answered the details sent with the card.
        waitFor {
            (FragmentCheckoutBinding.bind(checkout.requireView()).checkoutRecyclerView.adapter as ListAdapter<*, *>).currentList
                .filterIsInstance<PaymentMethodItem>().firstOrNull { it.paymentId == "jurPerson" }?.props?.firstOrNull { it.code == "company_details" && it.value.isNotEmpty() }
        }
        return fileName
    }

    /** Types [name] in place of the company's name on the invoice, as the buyer types it in the focused field. */
    private fun typeCompanyName(checkout: CheckoutFragment, name: String) {
        val field = inCheckout(checkout) { row -> views(row).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "ООО Ромашка" } }
        field.requestFocus()
        field.setText(name)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `a company pays by invoice with its card file, and the order carries the company and the file`() {
        val (flow, checkout) = companyInvoice()
        val fileName = attachCard(checkout)
        // The buyer's own data stands below, as the profile gave it.
        inCheckout(checkout) { row -> views(row).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "+7 (916) 555-04-04" } }

        val number = confirm(flow, checkout)
        val order = runBlocking { graph<BffApiService>("provideBffApiServiceProvider").getOrderInfo(number) }
        assertEquals(
            listOf("ООО Ромашка", "Москва, улица Пушкина, 17", "1027700123456", "7701234567", "770101001", fileName),
            order.legalProfile.map { it.value },
        )
    }

    @Test
    fun `a company picked from the suggestions for part of its name gets the invoice, and the order carries its details`() {
        val (flow, checkout) = companyInvoice()
        typeCompanyName(checkout, "Вект")
        inCheckout(checkout) { row -> row.findViewById<RecyclerView>(R.id.recyclerSuggestions)?.takeIf { it.isShown }?.let { list -> views(list).firstOrNull { it is TextView && it.text.toString() == "ООО Вектор" } } }.performClick()
        inCheckout(checkout) { row -> views(row).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "ООО Вектор" } }
        val fileName = attachCard(checkout)

        val number = confirm(flow, checkout)
        val order = runBlocking { graph<BffApiService>("provideBffApiServiceProvider").getOrderInfo(number) }
        assertEquals(
            listOf("ООО Вектор", "Москва, Тверская улица, 7", "1157746012345", "7710456789", "771001001", fileName),
            order.legalProfile.map { it.value },
        )
    }

    @Test
    fun `a company name that matches no company shows the not-found notice`() {
        val (_, checkout) = companyInvoice()
        typeCompanyName(checkout, "Несуществующая")

        val notice = inCheckout(checkout) { row -> row.findViewById<TextView>(R.id.noSuggestionsFound)?.takeIf { it.isShown } }
        assertEquals("Организация не найдена. Проверьте название или ИНН", notice.text.toString())
    }

    /** The signed-in customer's checkout of the sofa, picked up at a store and paid by [payment] (on receipt), down to its data. */
    private fun pickupCheckout(flow: MainFlowFragment, payment: String = "При получении"): CheckoutFragment {
        signIn(flow)
        addToCart(sofa)
        val cart = openBasket(flow)
        waitForTotal(cart, 49990)
        val checkout = openCheckout(flow, cart)
        choosePickup(checkout, "Магазин на Ленинском")
        inCheckout(checkout) { row -> tappable(row, payment) }.performClick()
        return checkout
    }

    /** The checkout's field row that [probe] recognises by its input. */
    private fun field(checkout: CheckoutFragment, probe: (EditText) -> Boolean): ItemCheckoutDataTextFieldBinding =
        inCheckout(checkout) { row -> row.findViewById<EditText>(R.id.editField)?.takeIf { it.isShown && probe(it) }?.let { ItemCheckoutDataTextFieldBinding.bind(row) } }

    /** Types [text] in place of the field's own and leaves it with the keyboard's done. */
    private fun retype(field: ItemCheckoutDataTextFieldBinding, text: String) {
        field.editField.requestFocus()
        field.editField.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        field.editField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirm(flow: MainFlowFragment, checkout: CheckoutFragment): String {
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.totalPrice) }
        FragmentCheckoutBinding.bind(checkout.requireView()).inBasketContainer.inBasket.performClick()
        val thanks = on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }
        return waitFor { visibleTexts(thanks.requireView()).firstOrNull { it.startsWith("Номер заказа: ") } }.removePrefix("Номер заказа: ")
    }

    @Test
    fun `the recipient's name changed at checkout stands in the order made`() {
        val flow = startMainScreen()
        val checkout = pickupCheckout(flow)

        retype(field(checkout) { it.text.toString() == "Анна" }, "Мария")
        field(checkout) { it.text.toString() == "Мария" }

        val number = confirm(flow, checkout)
        val order = runBlocking { graph<BffApiService>("provideBffApiServiceProvider").getOrderInfo(number) }
        assertEquals("Мария", order.customer.first { it.code == "first_name" }.value)
    }

    @Test
    fun `an emptied recipient's name is marked to fill and the order is not made`() {
        val flow = startMainScreen()
        val checkout = pickupCheckout(flow)

        val name = field(checkout) { it.text.toString() == "Анна" }
        retype(name, "")

        val error = field(checkout) { it.text.isEmpty() && it.hint?.toString() == "Имя" }.errorText
        assertEquals("Заполните поле" to true, error.text.toString() to error.isShown)
        inCheckout(checkout) { row -> row.findViewById<View>(R.id.totalPrice) }
        FragmentCheckoutBinding.bind(checkout.requireView()).inBasketContainer.inBasket.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, tabScreen(flow, ContainerTag.BASKET) is CheckoutFragment)
        assertEquals("Заполните поле", field(checkout) { it.hint?.toString() == "Имя" }.errorText.text.toString())
    }

    @Test
    fun `the comment typed at checkout stands in the order made`() {
        val flow = startMainScreen()
        val checkout = pickupCheckout(flow)

        retype(field(checkout) { it.hint?.toString() == "Комментарий к заказу" }, "Позвоните за час")
        field(checkout) { it.text.toString() == "Позвоните за час" }

        val number = confirm(flow, checkout)
        val shop = BackendServer::class.java.getDeclaredField("shop").apply { isAccessible = true }.get(backend)
        val orders = shop.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(shop) as List<*>
        val order = orders.first { o -> o!!.javaClass.getDeclaredField("id").apply { isAccessible = true }.get(o) == number }!!
        assertEquals("Позвоните за час", order.javaClass.getDeclaredField("comment").apply { isAccessible = true }.get(order))
    }

    @Test
    fun `a set's heart in the cart takes it off the favourites and back, and its snack opens them`() {
        val flow = startMainScreen()
        // Signed in: the shop keeps the customer's favourites.
        signIn(flow)
        addToCart(AddCartItemsRequest("1604", "80166004", 1))
        val cart = openBasket(flow)
        fun heart(filled: Boolean) = inCart(cart) { row ->
            row.takeIf { "Гостиная Честер" in visibleTexts(it) }?.let(ItemCartAvailableBinding::bind)?.takeIf { it.favoriteSelectedImageView.isShown == filled }
        }

        // The set goes to the favourites by its id, without its articul: its line's heart fills all the same,
        // and empties as the shop lets it go.
        heart(false).favoriteLayout.performClick()
        heart(true).favoriteLayout.performClick()
        heart(false).favoriteLayout.performClick()
        // Put back, it shows its snack for 3 s of the app's clock, which runs on with each frame drawn while the
        // test waits: the snack is tapped as it shows, and opens the favourites, where the shop keeps the set.
        views(cart.requireView()).first { it.isClickable && "Товар добавлен в избранное" in visibleTexts(it) }.performClick()
        val favorites = on(cart) { tabScreen(flow, ContainerTag.BASKET) as? FavoritesFragment }
        on(favorites) { visibleTexts(favorites.requireView()).takeIf { "Гостиная Честер" in it } }
    }

    @Test
    fun `in the Yandex Pay group C the cart's total shows the Yandex Pay cashback and Split badges`() {
        FirebaseRemoteConfig.serverValuesForTests["ab_yandex"] = "C" // as the server's config puts the device in group C
        try {
            val flow = startMainScreen()
            addToCart(sofa)

            val cart = openBasket(flow)

            val total = inCart(cart) { row ->
                row.findViewById<View>(R.id.total_cost_text_view)?.let { ItemCartTotalBinding.bind(row) }?.takeIf { it.splitBadgeContainer.isShown }
            }
            assertEquals(true, total.cashbackBadgeContainer.isShown)
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    @Test
    fun `an order of a bulky sofa to the door keeps the checkout's sum, its delivery left to the operator`() {
        val flow = startMainScreen()
        signIn(flow)
        addToCart(AddCartItemsRequest("1603", "80166003", 1))
        val cart = openBasket(flow)
        waitForTotal(cart, 92990)
        val checkout = toTheDoor(flow, openCheckout(flow, cart))
        inCheckout(checkout) { row -> tappable(row, "При получении") }.performClick()
        checkoutTotal(checkout, 92990)

        confirm(flow, checkout)
        val thanks = tabScreen(flow, ContainerTag.BASKET) as ThanksForOrderFragment
        // The order's total, as the checkout's, without the door delivery's 990.
        waitFor { visibleTexts(thanks.requireView()).takeIf { "92990 ₽" in it } }
    }
}
