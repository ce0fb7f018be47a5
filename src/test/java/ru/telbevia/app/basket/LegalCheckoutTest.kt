package ru.telbevia.app.basket

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.databinding.FragmentCartBinding
import ru.telbevia.app.databinding.FragmentCheckoutBinding
import ru.telbevia.app.databinding.ItemCartTotalBinding
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderFragment
import ru.telbevia.app.presentation.cart.ui.CartFragment
import ru.telbevia.app.presentation.checkout.CheckoutFragment
import ru.telbevia.app.presentation.checkout.adapterdelegates.PaymentMethodItem
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupActivity
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.backend.BackendServer
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest

/**
 * A company's purchase from the program's start: the seeded customer who buys as a company switches the cart to
 * company, pays by invoice made out to its company, attaches the company's card file, and the order carries them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LegalCheckoutTest : ScreenTest() {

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

    private fun addToCart(vararg items: AddCartItemsRequest) = runBlocking {
        waitFor { graph<SessionManager>("sessionManager").getAccessTokenFromStorage()?.takeIf { it.isNotBlank() } }
        graph<AddCartItemsUseCase>("addCartItemsUseCase").addCartItems(items.toList())
    }

    private fun <T : Any> inList(screen: Fragment, recycler: () -> RecyclerView, probe: (View) -> T?): T = on(screen) {
        val list = recycler()
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let(probe)
        }
    }

    private fun <T : Any> on(screen: Fragment, probe: () -> T?): T = try {
        waitFor(probe)
    } catch (e: AssertionError) {
        println("SCREEN ${screen::class.simpleName}: " + visibleTexts(screen.requireView()))
        throw e
    }

    private fun <T : Any> inCheckout(checkout: CheckoutFragment, probe: (View) -> T?): T =
        inList(checkout, { FragmentCheckoutBinding.bind(checkout.requireView()).checkoutRecyclerView }, probe)

    private fun views(root: View): Sequence<View> =
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }.flatten()

    private fun tappable(root: View, text: String): View? {
        val label = views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text } ?: return null
        return generateSequence(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
    }

    private fun tapCompose(activity: Activity, text: String): Boolean {
        val roots = views(activity.window.decorView).filterIsInstance<RootForTest>()
        fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
        val node = roots.flatMap { it.semanticsOwner.rootSemanticsNode.all() }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
        } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() == true
    }

    private fun choosePickup(checkout: CheckoutFragment, name: String) {
        val delivery = inCheckout(checkout) { row -> row.takeIf { it.findViewById<View>(R.id.btnPickup) != null } }
        delivery.findViewById<View>(R.id.btnPickup).performClick()
        on(checkout) { tappable(delivery, "Самовывоз из магазина") }.performClick()
        val intent = waitFor { shadowOf(checkout.requireActivity()).nextStartedActivity }
        ShadowChoreographer.setPaused(true)
        val pickup = Robolectric.buildActivity(PickupActivity::class.java, intent).setup()
        try {
            pickup.get().findViewById<View>(R.id.btnSchedule).performClick()
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); tapCompose(pickup.get(), name).takeIf { it } }
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); pickup.get().isFinishing.takeIf { it } }
            pickup.pause().stop().destroy()
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); checkout.view?.let { v -> name.takeIf { it in visibleTexts(v) } } }
        } finally {
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun type(input: EditText, text: String) = text.forEach { input.append(it.toString()); shadowOf(Looper.getMainLooper()).idle() }

    /** Signs in on the profile tab with the code the stand-in sent to [phone]. */
    @Suppress("UNCHECKED_CAST")
    private fun signIn(flow: MainFlowFragment, phone: String) {
        val menu = openTab(flow, R.id.action_profile, ContainerTag.PROFILE)
        menu.requireView().findViewById<View>(R.id.btn_sign_in).performClick()
        val auth = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? AuthContainerFragment }.requireView()
        type(auth.findViewById<View>(R.id.enter_phone).findViewById(R.id.signInByPhoneInputLayout), phone)
        auth.findViewById<View>(R.id.enter_phone).findViewById<View>(R.id.signInByPhoneNextButton).performClick()
        val accounts = BackendServer::class.java.getDeclaredField("accounts").apply { isAccessible = true }.get(backend)
        val codes = accounts.javaClass.getDeclaredField("codes").apply { isAccessible = true }.get(accounts) as Map<String, String>
        val code = waitFor { codes["7$phone"] }
        val codeStage = waitFor { auth.findViewById<View>(R.id.enter_code).takeIf { it.isShown } }
        type(views(codeStage).filterIsInstance<EditText>().first(), code)
        waitFor { tabScreen(flow, ContainerTag.PROFILE) as? ProfileFragmentNew }
    }



    @Test
    fun `a company pays by invoice with its card file, and the order carries the company and the file`() {
        signIn(startMainScreen(), "9165550404")
        // The app loads init at launch: started again, the company's buyer gets the person/company switch.
        val flow = startMainScreen()
        addToCart(AddCartItemsRequest("1001", "80412345", 1))
        val cart = openTab(flow, R.id.action_basket, ContainerTag.BASKET) as CartFragment
        val list = { FragmentCartBinding.bind(cart.requireView()).recycler }
        inList(cart, list) { row -> row.findViewById<View>(R.id.total_cost_text_view)?.let { ItemCartTotalBinding.bind(row).totalCostTextView.text.toString().filter(Char::isDigit).takeIf { it == "49990" } } }
        inList(cart, list) { row -> row.findViewById<TabLayout>(R.id.userTypeSwitchTabLayout) }.getTabAt(1)!!.select()
        inList(cart, list) { row -> row.findViewById<View>(R.id.edoAgreementContainer)?.takeIf { it.isShown } }

        FragmentCartBinding.bind(cart.requireView()).checkoutButton.performClick()
        val checkout = waitFor { tabScreen(flow, ContainerTag.BASKET) as? CheckoutFragment }
        choosePickup(checkout, "Магазин на Ленинском")
        inCheckout(checkout) { row -> tappable(row, "По счёту для юрлиц") }.performClick()
        // The invoice is made out to the company the shop keeps for the customer: its name stands in the details.
        inCheckout(checkout) { row -> views(row).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "ООО Ромашка" } }

        // The company's card, picked from the device's documents.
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
        // The buyer's own data stands below, as the profile gave it.
        inCheckout(checkout) { row -> views(row).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "+7 (916) 555-04-04" } }

        FragmentCheckoutBinding.bind(checkout.requireView()).inBasketContainer.inBasket.performClick()

        val thanks = on(checkout) { tabScreen(flow, ContainerTag.BASKET) as? ThanksForOrderFragment }
        val number = waitFor { visibleTexts(thanks.requireView()).firstOrNull { it.startsWith("Номер заказа: ") } }.removePrefix("Номер заказа: ")
        val order = runBlocking { graph<BffApiService>("provideBffApiServiceProvider").getOrderInfo(number) }
        assertEquals(
            listOf("ООО Ромашка", "Москва, улица Пушкина, 17", "1027700123456", "7701234567", "770101001", fileName),
            order.legalProfile.map { it.value },
        )
    }
}
