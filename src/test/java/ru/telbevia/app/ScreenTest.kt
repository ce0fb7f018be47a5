package ru.telbevia.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.telbevia.app.di.global.modules.NetworkModule
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mapkit.mapview.MapView
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapActivity
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity
import ru.telbevia.backend.BackendServer
import dagger.internal.Provider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest

/**
 * What the screen tests share: the backend stand-in (seed.json) answers the API, the device is online, and
 * the app starts as Android starts it, from the launcher through the splash to the main screen.
 */
abstract class ScreenTest {

    companion object {
        lateinit var backend: BackendServer

        /** Before any App is created: the backend stand-in runs here and the API goes to it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer().start()
            System.setProperty(NetworkModule.API_ORIGIN_PROPERTY, backend.baseUrl)
            // As Android's runtime has one: Crashlytics hands a background thread's crash on to the default
            // handler, and without one it ends the JVM (System.exit(1)), taking the test run with it.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in $thread: ${error.stackTraceToString()}") }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(NetworkModule.API_ORIGIN_PROPERTY)
        }
    }

    /** The device is online: its active network reaches the internet (Robolectric gives it no capabilities). */
    @Before
    fun deviceIsOnline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The host has no Play Store: its install service, which ARCore asks about AR on the device, can't be bound. */
    @Before
    fun noPlayStore() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
    }

    /**
     * The screens settle before each test ends: their loads still on the way would come back on the next test's start
     * and redraw this test's views there (a product card's state starts a layout transition, which then finds no app).
     * Then, as each test gets a new App, the Firebase apps are forgotten: they are static and would keep the last one's context.
     */
    @After
    fun settleThenForgetFirebaseApps() {
        settle()
        FirebaseApp.clearInstancesForTest()
    }

    /** Launches SplashLoadActivity with [launch] and waits (init answer or failure) for the activity it starts. */
    fun startFromLauncher(launch: Intent = Intent(Intent.ACTION_MAIN)): Intent {
        val splash = Robolectric.buildActivity(SplashLoadActivity::class.java, launch).setup().get()
        val shadow = shadowOf(splash)
        return waitFor { shadow.nextStartedActivity }
    }

    /** The main activity of the last [startMainScreen], to recreate it as the system does. */
    lateinit var mainActivity: ActivityController<MainActivity>

    /** A later launch (onboarding done, the stand-in's city from seed.json chosen) up to the tab spine. */
    fun startMainScreen(launch: Intent = Intent(Intent.ACTION_MAIN)): MainFlowFragment {
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        val next = startFromLauncher(launch)

        // The intent the splash started, as the system would deliver it.
        mainActivity = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        return waitFor { mainActivity.get().supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
    }

    /** Taps the bottom navigation's [item] and waits for the screen its [container] shows. */
    fun openTab(flow: MainFlowFragment, item: Int, container: ContainerTag): Fragment {
        flow.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        return waitFor { tabScreen(flow, container) }
    }

    /** The screen a tab's container shows, once the tab is the visible one. */
    fun tabScreen(flow: MainFlowFragment, container: ContainerTag): Fragment? =
        flow.childFragmentManager.findFragmentByTag(container.tag)?.takeIf { it.isVisible }
            ?.childFragmentManager?.findFragmentById(R.id.fragment_container)?.takeIf { it.isVisible }

    /** The texts on screen under [view]. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The texts of the product screen's blocks, each scrolled to in turn. */
    fun productTexts(product: ProductDetailsMVVMFragment): List<String> =
        product.view?.findViewById<RecyclerView>(R.id.recyclerProductDetails)?.let(::itemTexts).orEmpty()

    /** The texts of the list's items, each scrolled to in turn. */
    fun itemTexts(recycler: RecyclerView): List<String> =
        (0 until (recycler.adapter?.itemCount ?: 0)).flatMap { position ->
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            recycler.findViewHolderForAdapterPosition(position)?.itemView?.let { visibleTexts(it) }.orEmpty()
        }

    /** A binding of the App's graph (DaggerAppComponent's field or factory method), as the app's code gets it. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> graph(name: String): T {
        val component: Any = App.appComponent
        val value = component.javaClass.declaredFields.firstOrNull { it.name == name }?.apply { isAccessible = true }?.get(component)
            ?: component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component)
        return (if (value is Provider<*>) value.get() else value) as T
    }

    /** An order of the customer's (a desk, picked up from a store, paid by [payment]), checked out through the App's own repositories, the customer reached at [phone]. */
    protected fun placeOrder(phone: String, payment: String = "cash"): String = runBlocking {
        graph<CartRepository>("cartRepository").addCartItems(listOf(AddCartItemsRequest("1202", "80433402", 1)), null)
        val checkout = graph<CheckoutRepository>("checkoutRepository")
        checkout.checkoutSessionRegistration()
        val uid = checkout.getCheckout().cartRecover!!.orderId
        checkout.selectDelivery(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = "d2")))
        checkout.selectPoint(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(pickPointId = "167972")))
        checkout.selectPayment(uid, payment)
        val order = checkout.changeUserData(uid, UserDataRequest(UserDataRequest.UserData("Смирнова", "Анна", "anna.smirnova@example.ru", phone)))
        checkout.confirmOrder(uid, ConfirmOrderRequest(order.cartRecover!!.version!!)).orderIdString
    }

    /** Runs the main looper until [probe] answers (the app's network and Rx work run on their own threads). */
    fun <T : Any> waitFor(probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        var found = probe()
        while (found == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            found = probe()
        }
        assertNotNull("not reached in time", found)
        return found!!
    }

    /** Runs the main looper until the stand-in has answered every request of the app's and none follows over [looks] looks about 50 ms apart, the main looper idle. */
    fun settle(looks: Int = 10) {
        var quiet = 0
        waitFor {
            val received = backend.received
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val settled = received == backend.received && backend.answered == received && shadowOf(Looper.getMainLooper()).isIdle
            quiet = if (settled) quiet + 1 else 0
            (quiet >= looks).takeIf { it }
        }
    }

    /** [waitFor] with the main looper's clock moving on, so the screens' delayed work and animations run too. */
    fun <T : Any> waitOn(probe: () -> T?): T = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        probe()
    }
}

// The profile sign-in the screen tests share. Top-level, so that a test class's own helper of the same name wins in it.

/** The profile tab's screen. */
fun ScreenTest.screen(flow: MainFlowFragment): Fragment? = tabScreen(flow, ContainerTag.PROFILE)

/** The code the stand-in's Accounts sent to [phone] (it keeps it until it is used). */
fun sentCode(phone: String = "+79161234567"): String? = ScreenTest.backend.sentCode(phone.filter(Char::isDigit))

fun View.editText(): EditText? = when (this) {
    is EditText -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).editText() }
    else -> null
}

/** Types [text] key by key; the field's mask posts its corrections to the main looper between keys. */
fun typeInto(input: EditText, text: String) = text.forEach {
    input.append(it.toString())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Signs in from the profile tab by [phone] and the SMS code the stand-in logged, and waits for the profile. */
fun ScreenTest.signIn(flow: MainFlowFragment, phone: String = "+79161234567"): ProfileFragmentNew {
    val menu = openTab(flow, R.id.action_profile, ContainerTag.PROFILE) as ProfileMenuFragment
    menu.requireView().findViewById<View>(R.id.btn_sign_in).performClick()
    val auth = waitFor { screen(flow) as? AuthContainerFragment }.requireView()
    val phoneStage = auth.findViewById<View>(R.id.enter_phone)
    typeInto(phoneStage.findViewById(R.id.signInByPhoneInputLayout), phone.removePrefix("+7"))
    phoneStage.findViewById<View>(R.id.signInByPhoneNextButton).performClick()
    val code = waitFor { sentCode(phone) }
    val codeStage = waitFor { auth.findViewById<View>(R.id.enter_code).takeIf { it.isShown } }
    typeInto(codeStage.editText()!!, code)
    return waitFor { screen(flow) as? ProfileFragmentNew }
}

/** On the address map [map]: the address typed, its suggestion picked, the map gone to it, and OK taking it. */
fun ScreenTest.pickAddressOnMap(map: MapActivity) {
    map.findViewById<EditText>(R.id.search_edit_text).setText("Маросейка 2")
    val suggestions = map.findViewById<RecyclerView>(R.id.recyclerSearchResults)
    waitFor { suggestions.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "улица Маросейка, 2" in visibleTexts(it) } }.performClick()
    val camera = map.findViewById<MapView>(R.id.mapView).mapWindow.map
    waitFor { camera.cameraPosition.target.takeIf { Math.abs(it.latitude - 55.7575) < 1e-6 } }
    map.findViewById<View>(R.id.applyButton).performClick()
    waitFor { map.isFinishing.takeIf { it } }
}

/**
 * The Compose nodes on [activity]'s screen, laid out first: Compose lays out what changed inside a screen (a list's
 * new rows) as the window draws, and Robolectric draws no window here, so the layout is asked for by hand, as
 * Compose's own test rule does each frame.
 */
fun composeNodes(activity: Activity): List<SemanticsNode> {
    val views = generateSequence(listOf(activity.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }.flatten()
    fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
    return views.filterIsInstance<RootForTest>().onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.rootSemanticsNode.all() }.toList()
}

/** The texts a Compose node shows. */
fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/**
 * Lets WorkManager run [app]'s work as on a device: the app's process is named after its package, as Android gives it
 * (WorkManager runs work only there), and WorkManager's static instance, which would keep an earlier test's App, is
 * dropped so that this App makes its own on first use.
 */
fun runWorkOf(app: Application) {
    app.applicationInfo.processName = app.packageName
    listOf("sDefaultInstance", "sDelegatedInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
}
