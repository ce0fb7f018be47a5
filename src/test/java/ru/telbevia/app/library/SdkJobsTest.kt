/*
 * Runs flows that hand off to bundled SDKs, from the main screen against the test backend: the
 * product card's video consultation, a range of checkout payment methods, and VK sign-in. checkout
 * prepares the order on the backend through objects from graph (a cart item, a checkout session,
 * delivery, pick-up point and recipient), and only then opens the cart and its checkout screen.
 * choose taps a payment method and scrolls to the total, after which each payment test presses
 * that method's own button. leftUnpaid and thanks read the payment page and the thanks screen that
 * follow. DeviceKeyStore supplies the key store that the Yandex Pay tests register before the
 * start.
 */
package ru.telbevia.app.library

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.time.Duration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import android.security.keystore.KeyGenParameterSpec
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.caltazo.sdkv2.EyezonSDKActivity
import com.caltazo.sdkv2.EyezonSDKData
import com.google.android.gms.wallet.PaymentsClient
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.app.databinding.FragmentAuthContainerBinding
import ru.telbevia.app.databinding.FragmentCartBinding
import ru.telbevia.app.databinding.FragmentCheckoutBinding
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewFragment
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderFragment
import ru.telbevia.app.presentation.cart.ui.CartFragment
import ru.telbevia.app.presentation.checkout.CheckoutFragment
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest

/**
 * The carried SDKs' jobs as the app joins them, from the program's start against the backend stand-in:
 * the product card's video consultation (caltazo), Yandex Pay at checkout, and VK sign-in.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: the checkout's pay buttons leave its list no room on Robolectric's default 320×470.
@Config(qualifiers = "w411dp-h891dp")
class SdkJobsTest : ScreenTest() {

    /** The row of [list] that [probe] recognises, scrolled to as the user scrolls. */
    private fun <T : Any> inList(list: () -> RecyclerView?, probe: (View) -> T?): T = waitFor {
        // The list may not exist yet. Returning null keeps the surrounding wait going.
        val recycler = list() ?: return@waitFor null
        (0 until (recycler.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            recycler.scrollToPosition(position)
            // Draining the main looper after each scroll lets the row be laid out before its
            // holder is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            // probe returns null for rows it does not recognise, so the first row it accepts ends
            // the scan. If no row matches, the whole pass repeats in the next round of the wait.
            recycler.findViewHolderForAdapterPosition(position)?.itemView?.let(probe)
        }
    }

    /** The view under [root] that shows [text] and takes a tap (itself or the nearest parent that does). */
    private fun tappable(root: View, text: String): View? {
        // Flattens the subtree depth-first, each parent before its children.
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())
        // Only shown TextViews whose whole text equals the label count. So choose(binding,
        // "Сплит") does not pick the row labelled "Сбер Сплит".
        val label = all(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text } ?: return null
        // Walks up from the label through its parents and returns the first view with a click
        // listener, or null if none has one up to the root.
        return generateSequence(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
    }

    @Test
    fun `the product card's video consultation opens the caltazo widget for the product`() {
        // The customer has let the app use the camera and the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A deep link naming product 1001 opens its card on the home tab.
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://product?data=" + Uri.encode("""{"product_id":"1001"}"""))))
        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }

        // The consultation button sits in a row of the card's list that may be off screen, so
        // inList scrolls to it.
        inList({ product.view?.findViewById(R.id.recyclerProductDetails) }) { it.findViewById<View>(R.id.btnConnect) }.performClick()

        // With both permissions already granted, the click starts the SDK activity without asking.
        val intent = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        assertEquals(EyezonSDKActivity::class.java.name, intent.component?.className)
        // Android starts it only when the manifest declares it.
        assertEquals(EyezonSDKActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // The !! makes a missing or differently typed extra fail here.
        val data = intent.getParcelableExtra("WebViewActivity.extras.sdkdata", EyezonSDKData::class.java)!!
        assertEquals("5101", data.buttonId)
        // The widget URL must carry the business id, an SKU target built from product id 1001, and
        // the product's title.
        assertTrue(data.widgetUrl, data.widgetUrl!!.contains("&businessId=18&target=SKU--1001&title=Диван-кровать Бруно"))
        // The started intent is replayed into a real activity so that the URL its WebView loads
        // can be checked.
        val widget = Robolectric.buildActivity(EyezonSDKActivity::class.java, intent).setup().get()
        // The WebView's id comes from the SDK's own resource class.
        val page = shadowOf(widget.findViewById<WebView>(com.caltazo.sdkv2.`R$id`.webViewId)).lastLoadedUrl
        // The loaded page is the widget URL with each space turned into %20 (the title holds one),
        // followed by the button id, the region and further parameters.
        assertTrue(page, page.startsWith(data.widgetUrl!!.replace(" ", "%20") + "&buttonId=5101&eyezonRegion=prod&"))
    }

    @Test
    fun `the video consultation refused the camera and microphone at its own prompt says so and its OK closes it`() {
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://product?data=" + Uri.encode("""{"product_id":"1001"}"""))))
        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        inList({ product.view?.findViewById(R.id.recyclerProductDetails) }) { it.findViewById<View>(R.id.btnConnect) }.performClick()
        // The app's own prompt is interrupted (Android answers it with nothing), which the card takes as agreed.
        val main = flow.requireActivity()
        // This prompt is the app's own. It is answered below with empty arrays, which the card
        // takes as agreement.
        val appAsked = waitFor { shadowOf(main).lastRequestedPermission }
        main.onRequestPermissionsResult(appAsked.requestCode, emptyArray(), IntArray(0))
        // The consultation activity the app then starts is built for real, so that its own
        // permission request can be answered.
        val widget = Robolectric.buildActivity(EyezonSDKActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup().get()

        // The widget asks for the camera and the microphone itself, and the customer denies them.
        val asked = waitFor { shadowOf(widget).lastRequestedPermission }
        // Every requested permission is denied, with one PERMISSION_DENIED for each entry.
        widget.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        // The widget answers the refusal with an AlertDialog.
        val error = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After its positive button and a looper pass, the widget activity must be finishing.
        assertTrue(widget.isFinishing)
    }

    @Test
    fun `a refused camera starts no video consultation and the next tap sends the customer to the app's settings`() {
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://product?data=" + Uri.encode("""{"product_id":"1001"}"""))))
        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        // The button is found once and pressed twice: first to be refused, then to reach the
        // refusal path.
        val connect = inList({ product.view?.findViewById(R.id.recyclerProductDetails) }) { it.findViewById<View>(R.id.btnConnect) }
        val main = flow.requireActivity()

        connect.performClick()
        val asked = waitFor { shadowOf(main).lastRequestedPermission }
        // Denies everything at the app's own prompt. idle() lets the refusal be handled before the
        // second tap.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        connect.performClick()

        // After the refusal, the second tap shows a sheet with a settings button instead of asking
        // again.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(sheet.findViewById<View>(R.id.btnToSettings).isShown)
        // Drains every started activity and finds none of the SDK's, so neither tap started the
        // consultation.
        assertEquals(null, generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == EyezonSDKActivity::class.java.name })
    }

    @Test
    fun `an order paid with Yandex Pay goes through the Yandex Pay launcher and stays unpaid`() {
        // Security keeps providers for the whole JVM, so the key store is added only when absent,
        // and before the start.
        if (Security.getProvider(DeviceKeyStore.NAME) == null) Security.addProvider(DeviceKeyStore())
        val flow = startMainScreen()
        val binding = checkout(flow)

        choose(binding, "Yandex Pay")
        val pay = binding.inBasketWithYaPayContainer
        // Only the digits of the description are compared, so spaces and the currency sign do not
        // matter: the sofa's 49 990 ₽ becomes 49990.
        waitFor { pay.textCheckoutDesc.text.toString().takeIf { pay.root.isShown && it.filter(Char::isDigit) == "49990" } }
        pay.inBasketWithYaPay.performClick()

        // The SDK's launcher asks for the payment activity of the strategy it resolved.
        val main = flow.requireActivity()
        // The launcher starts, for a result, an activity from the app's own package whose class
        // lies under com.yandex.pay. That is the intent to replay.
        val started = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.packageName == main.packageName && it.intent.component!!.className.startsWith("com.yandex.pay.") } }
        // Built and run here, that activity must finish at once. The class comes from the intent,
        // so the cast is unchecked.
        val payment = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        assertTrue(payment.isFinishing)
        // Hands the finished activity's result code and intent back to the main activity, as if it
        // had returned, so that the app's payment callback runs.
        shadowOf(main).receiveResult(started.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)

        // Not paid: the order is placed and the thanks screen shows it with its way of payment.
        val thanks = waitFor { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }
        // The order's details must be expanded before the order number and the payment method
        // show.
        thanks.requireView().findViewById<View>(R.id.moreDetailsTextView).performClick()
        val texts = waitFor { visibleTexts(thanks.requireView()).takeIf { t -> t.any { it.startsWith("Номер заказа: ") } } }
        assertTrue(texts.toString(), "Yandex Pay" in texts)
    }

    @Test
    fun `VK sign-in answered not signed in leaves the customer on the sign-in screen with its error`() {
        val flow = startMainScreen()
        openTab(flow, R.id.action_profile, ContainerTag.PROFILE).requireView().findViewById<View>(R.id.btn_sign_in).performClick()
        val auth = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? AuthContainerFragment }
        // The VK button belongs to the auth container's phone stage and is awaited until shown.
        val vk = waitFor { FragmentAuthContainerBinding.bind(auth.requireView()).phoneStage.signInByVk.takeIf { it.isShown } }

        vk.performClick()

        // The toast must carry the failure text, and the profile tab must still show the sign-in
        // screen.
        assertEquals("Не удалось войти через VK", ShadowToast.getTextOfLatestToast())
        assertTrue(tabScreen(flow, ContainerTag.PROFILE) is AuthContainerFragment)
    }

    /** The sofa's checkout, picked up at a store by the recipient set through the app's own repositories, opened from the cart. */
    private fun checkout(flow: MainFlowFragment): FragmentCheckoutBinding {
        // runBlocking lets the suspending repository and use-case calls finish before any screen
        // opens, so the cart and checkout screens load the prepared order.
        runBlocking {
            // The cart and checkout calls below need a session, so the wait is for a stored,
            // non-blank access token.
            waitFor { graph<SessionManager>("sessionManager").getAccessTokenFromStorage()?.takeIf { it.isNotBlank() } }
            // One unit of product 1001 goes into the backend's cart.
            graph<AddCartItemsUseCase>("addCartItemsUseCase").addCartItems(listOf(AddCartItemsRequest("1001", "80412345", 1)))
            val checkout = graph<CheckoutRepository>("checkoutRepository")
            // Registering the checkout session makes getCheckout return the order id the next
            // calls use. A missing cartRecover fails at the !!.
            checkout.checkoutSessionRegistration()
            val uid = checkout.getCheckout().cartRecover!!.orderId
            // Delivery type d2 with pick-up point 167972, then the recipient's name, email and
            // phone, all set on that order id.
            checkout.selectDelivery(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = "d2")))
            checkout.selectPoint(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(pickPointId = "167972")))
            checkout.changeUserData(uid, UserDataRequest(UserDataRequest.UserData("Смирнова", "Анна", "anna.smirnova@example.ru", "+79161234567")))
        }
        val cart = openTab(flow, R.id.action_basket, ContainerTag.BASKET) as CartFragment
        // The checkout button shows only once the cart has loaded the item.
        waitFor { FragmentCartBinding.bind(cart.requireView()).checkoutButton.takeIf { it.isShown } }.performClick()
        return FragmentCheckoutBinding.bind(waitFor { tabScreen(flow, ContainerTag.BASKET) as? CheckoutFragment }.requireView())
    }

    /** The way of payment named [method] chosen in the checkout's list, then down to the order's total, past the recipient's data. */
    private fun choose(binding: FragmentCheckoutBinding, method: String) {
        // Taps the row whose label is exactly the method's name.
        inList({ binding.checkoutRecyclerView }) { row -> tappable(row, method) }.performClick()
        // The second pass only scrolls until the total's row is laid out. Its result is not used.
        inList({ binding.checkoutRecyclerView }) { row -> row.findViewById<View>(R.id.totalPrice) }
    }

    /** The thanks screen's texts, once it shows the order's number. */
    private fun thanks(flow: MainFlowFragment): List<String> {
        // The thanks screen opens on the basket tab after the order is placed.
        val thanks = waitFor { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }
        thanks.requireView().findViewById<View>(R.id.moreDetailsTextView).performClick()
        // Waits for the order number line, then returns every visible text, the payment method's
        // name among them.
        return waitFor { visibleTexts(thanks.requireView()).takeIf { t -> t.any { it.startsWith("Номер заказа: ") } } }
    }

    /** The order's payment page the checkout opened, left unpaid with back: its texts, then the thanks screen's. */
    private fun leftUnpaid(flow: MainFlowFragment): Pair<List<String>, List<String>> {
        // The checkout opens its payment page in a web view on the basket tab.
        val payment = waitFor { tabScreen(flow, ContainerTag.BASKET) as? PaymentWebViewFragment }
        // The URL the web view last loaded is fetched again over HTTP, since Robolectric's WebView
        // renders nothing. It must be the order's payment page.
        val page = URL(waitFor { shadowOf(payment.requireView().findViewById<WebView>(R.id.paymentWebView)).lastLoadedUrl }).readText()
        assertTrue(page, "Оплата заказа №" in page)
        // The texts are read before back leaves the page. Back then has to lead to the thanks
        // screen, with the order unpaid.
        val texts = visibleTexts(payment.requireView())
        payment.onBackPressed()
        return texts to thanks(flow)
    }

    @Test
    fun `Google Pay, ready on the device, is closed unpaid and the order is made unpaid`() {
        // A static switch on PaymentsClient. It is reset in finally, so later tests see Google Pay
        // as not ready even when this one fails.
        PaymentsClient.readyToPayForTests = true
        try {
            val flow = startMainScreen()
            val binding = checkout(flow)
            choose(binding, "Google Pay")
            val pay = binding.inBasketWithGooglePayContainer
            // The Google Pay button is there to be seen, not a transparent one.
            waitFor { pay.inBasketWithGooglePay.takeIf { pay.root.isShown && it.alpha == 1f } }.performClick()

            // The thanks screen must name Google Pay as the order's way of payment.
            assertTrue("Google Pay" in thanks(flow))
        } finally {
            PaymentsClient.readyToPayForTests = false
        }
    }

    @Test
    fun `Samsung Pay on a device without it says so and makes no order`() {
        val flow = startMainScreen()
        val binding = checkout(flow)
        choose(binding, "Samsung Pay")
        val pay = binding.inBasketWithSamsungPayContainer
        waitFor { pay.inBasketWithSamsungPay.takeIf { pay.root.isShown && it.alpha == 1f } }.performClick()
        // The status check ends after its 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // The message shows in a dialog, and the basket tab stays on checkout, so no order was
        // placed.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(visibleTexts(dialog.window!!.decorView).toString(), "Samsung Pay не поддерживается" in visibleTexts(dialog.window!!.decorView))
        assertTrue(tabScreen(flow, ContainerTag.BASKET) is CheckoutFragment)
    }

    @Test
    fun `an order paid with SberPay opens its payment page and stays unpaid`() {
        val flow = startMainScreen()
        val binding = checkout(flow)
        choose(binding, "SberPay")
        // The shared pay container's description has to reach the total before its button is
        // pressed.
        waitFor { binding.inBasketContainer.textCheckoutDesc.text.toString().takeIf { it.filter(Char::isDigit) == "49990" } }
        binding.inBasketContainer.inBasket.performClick()

        assertTrue("SberPay" in leftUnpaid(flow).second)
    }

    @Test
    fun `the Halva card shows the sofa's installments and its order stays unpaid on its payment page`() {
        val flow = startMainScreen()
        val binding = checkout(flow)
        choose(binding, "Карта «Халва»")
        // The sofa's 49 990 in four parts, one beside the other.
        val parts = inList({ binding.checkoutRecyclerView }) { row -> row.findViewById<RecyclerView>(R.id.halvaRecycler)?.takeIf { it.isShown && it.childCount == 4 } }
        // 49 990 in four parts is 12 497.5 each, so the parts show 12497, 12497, 12498 and 12498,
        // which add back up to 49 990. Each part's price is the first text holding the rouble
        // sign, reduced to its digits.
        assertEquals(listOf("12497", "12497", "12498", "12498"), (0 until 4).map { visibleTexts(parts.getChildAt(it)).first { t -> "₽" in t }.filter(Char::isDigit) })
        binding.inBasketContainer.inBasket.performClick()

        assertTrue("Карта «Халва»" in leftUnpaid(flow).second)
    }

    @Test
    fun `Sber's split payment places the order from its own button and leaves it unpaid on its payment page`() {
        val flow = startMainScreen()
        val binding = checkout(flow)
        choose(binding, "Сбер Сплит")
        val pay = binding.inBasketWithSberSplitContainer
        waitFor { pay.textCheckoutDesc.text.toString().takeIf { pay.root.isShown && it.filter(Char::isDigit) == "49990" } }
        // This method has its own container and button, not the shared inBasket one.
        pay.inBasketWithSberSplit.performClick()

        assertTrue("Сбер Сплит" in leftUnpaid(flow).second)
    }

    @Test
    fun `an order bought on credit opens the credit page and stays unpaid`() {
        val flow = startMainScreen()
        val binding = checkout(flow)
        choose(binding, "В кредит")
        waitFor { binding.inBasketContainer.textCheckoutDesc.text.toString().takeIf { it.filter(Char::isDigit) == "49990" } }
        binding.inBasketContainer.inBasket.performClick()

        // leftUnpaid returns both the credit page's texts and the thanks screen's.
        val (page, thanks) = leftUnpaid(flow)
        assertTrue(page.toString(), "Кредит" in page)
        assertTrue("В кредит" in thanks)
    }

    @Test
    fun `an order paid by the SBP places the order from its own button and leaves it unpaid on its payment page`() {
        val flow = startMainScreen()
        val binding = checkout(flow)
        choose(binding, "СБП")
        val pay = binding.inBasketWithSBPPayContainer
        waitFor { pay.textCheckoutDesc.text.toString().takeIf { pay.root.isShown && it.filter(Char::isDigit) == "49990" } }
        pay.inBasketWithSbpPay.performClick()

        assertTrue("СБП" in leftUnpaid(flow).second)
    }

    @Test
    fun `a bank card payment shows the cards it takes and leaves the order unpaid on its payment page`() {
        val flow = startMainScreen()
        val binding = checkout(flow)
        choose(binding, "Банковской картой")
        inList({ binding.checkoutRecyclerView }) { row ->
            row.findViewById<View>(R.id.payTypeCardsContainer)?.takeIf { it.isShown && "Банковской картой" in visibleTexts(row) }
        }
        waitFor { binding.inBasketContainer.textCheckoutDesc.text.toString().takeIf { it.filter(Char::isDigit) == "49990" } }
        binding.inBasketContainer.inBasket.performClick()

        assertTrue("Банковской картой" in leftUnpaid(flow).second)
    }

    @Test
    fun `Yandex Split goes through the Yandex Pay launcher and leaves the order unpaid`() {
        if (Security.getProvider(DeviceKeyStore.NAME) == null) Security.addProvider(DeviceKeyStore())
        val flow = startMainScreen()
        val binding = checkout(flow)
        // Thanks to the exact match in tappable, this picks the row labelled only Сплит.
        choose(binding, "Сплит")
        val pay = binding.inBasketWithYaSplitContainer
        waitFor { pay.textCheckoutDesc.text.toString().takeIf { pay.root.isShown && it.filter(Char::isDigit) == "49990" } }
        pay.inBasketWithYaSplit.performClick()

        val main = flow.requireActivity()
        // Same launcher path as in the Yandex Pay test: find the com.yandex.pay activity, run it,
        // and return its result.
        val started = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.packageName == main.packageName && it.intent.component!!.className.startsWith("com.yandex.pay.") } }
        val payment = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        assertTrue(payment.isFinishing)
        shadowOf(main).receiveResult(started.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)

        // The thanks screen must name Сплит as the way of payment.
        assertTrue("Сплит" in thanks(flow))
    }

    @Test
    fun `an order on Sber's credit opens its credit page and stays unpaid`() {
        val flow = startMainScreen()
        val binding = checkout(flow)
        choose(binding, "Кредит от Сбера")
        waitFor { binding.inBasketContainer.textCheckoutDesc.text.toString().takeIf { it.filter(Char::isDigit) == "49990" } }
        // The shared inBasket button places this order too, and leftUnpaid then follows it to the
        // thanks screen.
        binding.inBasketContainer.inBasket.performClick()

        assertTrue("Кредит от Сбера" in leftUnpaid(flow).second)
    }
}

/**
 * The device's key store ("AndroidKeyStore", where Yandex Pay's encrypted preferences keep their master key), which
 * Robolectric's JVM lacks: AES keys generated into it by alias and kept in memory.
 */
class DeviceKeyStore : Provider(NAME, 1.0, "Android's key store, in memory") {
    /**
     * Registers the store and an AES key generator under their JCA service names. Callers that
     * request the key store named AndroidKeyStore reach this provider.
     */
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    /**
     * Holds keys only. Certificate lookups return null, and setting a certificate or a raw-byte
     * entry throws.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The creation date is the time of the call for any stored alias, and null otherwise.
         */
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The aliases are copied to a list first, so the enumeration does not see later changes.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        /**
         * Nothing is persisted: load and store do nothing, and the keys live only in the shared
         * map.
         */
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the parameter-spec init. Generating a key before that throws, because the
         * lateinit is still unset.
         */
        private lateinit var spec: KeyGenParameterSpec
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * The cast throws for any spec other than a KeyGenParameterSpec.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * Generates a plain JVM AES key of the spec's size and files it under the spec's alias,
         * where Store then finds it.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey().also { keys[spec.keystoreAlias] = it }
    }

    companion object {
        /**
         * The provider's name, also used as the key store type. The tests check Security for it
         * before adding the provider.
         */
        const val NAME = "AndroidKeyStore"
        /**
         * One map for the whole JVM, shared by every Store and Generator, so keys outlive a test
         * and the next test sees them.
         */
        private val keys = HashMap<String, Key>()
    }
}
