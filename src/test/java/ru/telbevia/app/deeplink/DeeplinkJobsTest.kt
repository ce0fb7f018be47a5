/*
 * Drives the whole app under Robolectric: links are sent as other apps send them, pushes go into
 * the FCM service or arrive as broadcasts, and MainActivity is started or handed new intents. Each
 * test then checks which screen tops which tab and what the fake backend from ScreenTest received.
 * Most screen checks cast the top screen of a tab to the expected type, and that cast gives null
 * until the screen appears. Starting MainActivity directly requires the preference values to be
 * set first, the same way runningApp sets them. Rubbles is reset once for the class, because it is
 * a process-wide object.
 */
package ru.telbevia.app.deeplink

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.willy.ratingbar.BaseRatingBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import ru.telbevia.app.App
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.runWorkOf
import ru.telbevia.app.signIn
import ru.telbevia.app.presentation.cart.ui.CartFragment
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsFragment
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.SubcategoryFragment
import ru.telbevia.app.presentation.ui.favorites.FavoritesFragment
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.ShopsMapFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsFragment
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success.QuestionSuccessFragment
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragmentNew
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.RateOrderFragment
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity
import ru.telbevia.services.pushimpl.FcmListenerService

/**
 * Deeplinks, pushes and the work behind the screens: a link the app is launched with (the custom
 * scheme or a site link the backend resolves) opens the screen it names in its tab; a received push
 * shows a notification whose tap opens its target; the push token reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkJobsTest : ScreenTest() {

    companion object {
        /** Rubbles is a process-wide object that takes its graph from the first App: as in a new process, this class's App sets it up. */
        @BeforeClass
        @JvmStatic
        fun freshRubbles() {
            // setBoolean with a null target writes a static field, so this clears the flag for the
            // whole process and the next App sets Rubbles up again.
            Rubbles::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    /** Opens [link] as another app does: Android resolves it (the manifest's filters) to the launcher. */
    private fun launch(link: String): MainFlowFragment {
        // ACTION_VIEW with the BROWSABLE category is the form in which a browser or another app
        // opens a link.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The package manager resolves the intent against the manifest's filters. The assertion,
        // which uses the link as its message, shows that the splash screen is the app's entry for
        // this kind of link.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)
        assertEquals(link, SplashLoadActivity::class.java.name, target?.activityInfo?.name)
        return startMainScreen(view)
    }

    /** The app's custom-scheme link: the screen as host and path, its data as JSON in "data". */
    private fun appLink(screen: String, data: String? = null) =
        "hoff://$screen" + (data?.let { "?data=" + Uri.encode(it) } ?: "")

    /**
     * The selected bottom navigation item shows which tab the link switched to, because each tab
     * has one menu id.
     */
    private fun selectedTab(flow: MainFlowFragment) =
        flow.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId

    @Test
    fun `a product link opens the product card in the home tab`() {
        val flow = launch(appLink("product", """{"product_id":"1001"}"""))

        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        assertEquals(R.id.action_primary, selectedTab(flow))
        // The card is the product's, its answer in before the test ends (a late one would lay out in the next test's setup).
        waitOn { productTexts(product).takeIf { "Диван-кровать Бруно" in it } }
    }

    @Test
    fun `the basket link opens the basket tab`() {
        val flow = launch(appLink("basket"))

        waitFor { tabScreen(flow, ContainerTag.BASKET) as? CartFragment }
        assertEquals(R.id.action_basket, selectedTab(flow))
    }

    @Test
    fun `the unpaid-order reminder's link opens the basket to pay the order`() {
        // The reminder's link carries an order id, but it lands on the basket tab just as the
        // plain basket link does.
        val flow = launch(appLink("cartactivity", """{"orderID":"26000001"}"""))

        waitFor { tabScreen(flow, ContainerTag.BASKET) as? CartFragment }
        assertEquals(R.id.action_basket, selectedTab(flow))
    }

    @Test
    fun `a catalog link opens the category's listing in the catalog tab`() {
        // The link carries both the category id and its name, and the listing opens in the catalog
        // tab, not in home.
        val flow = launch(appLink("catalog", """{"id":"110","name":"Диваны"}"""))

        waitFor { tabScreen(flow, ContainerTag.CATALOG) as? ProductsFragment }
        assertEquals(R.id.action_catalog, selectedTab(flow))
    }

    @Test
    fun `a search link opens the search with its text`() {
        val flow = launch(appLink("search", """{"query":"диван"}"""))

        waitFor { tabScreen(flow, ContainerTag.HOME) as? SearchProductsFragment }
    }

    @Test
    fun `the orders link opens sign-in in the profile tab for a guest`() {
        // No test here signs in before this link, so the orders link stops at sign-in in the
        // profile tab.
        val flow = launch(appLink("personal/orders"))

        waitFor { tabScreen(flow, ContainerTag.PROFILE) as? AuthContainerFragment }
        assertEquals(R.id.action_profile, selectedTab(flow))
    }

    @Test
    fun `a site link opens the screen the backend resolves it to`() {
        // A site link has no custom scheme, so it only gets this far if the manifest's filters
        // accept the https host. The screen it opens depends on how the backend resolves the path.
        val flow = launch("https://telbevia.ru/product/1001")

        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        assertEquals(R.id.action_primary, selectedTab(flow))
        // The card is the product's, its answer in before the test ends (a late one would lay out in the next test's setup).
        waitOn { productTexts(product).takeIf { "Диван-кровать Бруно" in it } }
    }

    /** The app started to its tabs, its MainActivity kept running to be handed later intents. */
    private fun runningApp(): Pair<ActivityController<MainActivity>, MainFlowFragment> {
        // These values are the same ones that every direct start of MainActivity in this class
        // sets before setup: not the first launch, and city 711, Москва.
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        // setup runs the activity through create, start and resume. The flow fragment is then
        // awaited in main_container, because it arrives after that.
        val main = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher()).setup()
        return main to waitFor { main.get().supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
    }

    @Test
    fun `a site link opened while the app runs opens its screen once resolved`() {
        val (main, flow) = runningApp()

        // The splash hands the link on; MainActivity is singleTask, so the running one gets it.
        main.newIntent(startFromLauncher(Intent(Intent.ACTION_VIEW, Uri.parse("https://telbevia.ru/catalog/110"))))

        // The link is a catalog page, so the running flow switches to the catalog tab instead of
        // staying on the tab that was open.
        waitFor { tabScreen(flow, ContainerTag.CATALOG) as? ProductsFragment }
        assertEquals(R.id.action_catalog, selectedTab(flow))
    }

    @Test
    fun `an unknown, malformed or unresolvable link lands on home`() {
        // There are three kinds of failure: a screen the app doesn't know, data that isn't valid
        // JSON, and a site path that the backend can't resolve.
        val links = listOf(
            appLink("nosuchscreen"),
            appLink("product", "{not json"),
            "https://telbevia.ru/no/such/page",
        )

        // Each link starts the app again, and the link serves as the message of the assertion, so
        // a failure names the link that caused it.
        links.forEach { link ->
            val flow = launch(link)
            waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
            assertEquals(link, R.id.action_primary, selectedTab(flow))
        }
    }

    @Test
    fun `a web link without its address lands on home`() {
        // The JSON has a title but no "link" key, so there is no address to open and the app falls
        // back to home.
        val flow = launch(appLink("web", """{"title":"Акции"}"""))

        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        assertEquals(R.id.action_primary, selectedTab(flow))
    }

    /** A push as Firebase delivers it: the notification's keys and the data the app's backend sends. */
    private fun push(id: String) = Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.notification.title", "Скидка на диван")
        putString("gcm.notification.body", "Бруно дешевле на 10 000 ₽")
        putString("source", "service")
        putString("action", "open")
        putString("silent", "false")
        // notificationId is the key the backend's statuses are stored under ("n-1" here). screen
        // and dictionary name the product card for product 1001.
        putString("data", """{"notificationId":"$id","screen":"ItemDetails","dictionary":{"product_id":"1001"}}""")
    }

    @Test
    fun `a received push shows a notification whose tap opens the screen it names`() {
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's onCreate, so the service is ready to receive messages.
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        // Firebase hands the message over on its own thread.
        thread { service.onMessageReceived(RemoteMessage(push("n-1"))) }.join()

        // The first posted notification is the one this push made, because each test starts with
        // no notifications.
        val notification = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        assertEquals("Скидка на диван", shadowOf(notification).contentTitle)
        // Sending the content intent records the activity start it asks for. nextStartedActivity
        // reads that recorded start back a few lines below.
        notification.contentIntent.send()
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        // MainActivity is built from the intent the tap started, so the push's data reaches the
        // activity just as it would from the notification.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val flow = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }

        waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        // The tap sends the status READ for n-1. The status list can hold other entries too, so
        // the check only looks for READ among them.
        waitFor { backend.push.statuses["n-1"]?.takeIf { "READ" in it } }
    }

    @Test
    fun `a push without a title shows its notification with an empty title`() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()

        // Removing the title key leaves the body alone. The notification still appears, with "" as
        // its title and the body as its text.
        thread { service.onMessageReceived(RemoteMessage(push("n-4").apply { remove("gcm.notification.title") })) }.join()

        val notification = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        assertEquals(listOf("", "Бруно дешевле на 10 000 ₽"), listOf(shadowOf(notification).contentTitle, shadowOf(notification).contentText))
    }

    @Test
    fun `a tapped push without data opens home`() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        // Without the "data" key there is no screen to open, so the tap leads to home.
        thread { service.onMessageReceived(RemoteMessage(push("n-5").apply { remove("data") })) }.join()
        val notification = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }

        notification.contentIntent.send()
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val flow = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }

        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        assertEquals(R.id.action_primary, selectedTab(flow))
    }

    @Test
    fun `a push tapped while the app is open opens its screen inside the tabs`() {
        val app = RuntimeEnvironment.getApplication()
        val (main, flow) = runningApp()
        // The catalog is opened first, so finding the product card in home shows that the tap
        // switched tabs.
        openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        thread { service.onMessageReceived(RemoteMessage(push("n-3"))) }.join()
        val notification = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }

        notification.contentIntent.send()
        // MainActivity is singleTask: the running one gets the tap's intent.
        main.newIntent(shadowOf(app).nextStartedActivity)

        waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        // The same flow fragment is still in main_container, which means the tap was handled
        // inside the running tabs and no new flow was created.
        assertEquals(flow, main.get().supportFragmentManager.findFragmentById(R.id.main_container))
        assertEquals(R.id.action_primary, selectedTab(flow))
    }

    @Test
    fun `an Exponea push tapped while the app is open brings it back to the home tab`() {
        val app = RuntimeEnvironment.getApplication()
        val (main, flow) = runningApp()
        openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)

        // As the Exponea SDK does on a tap: the click broadcast to the app, then the app's launch intent.
        val custom = hashMapOf("url_params" to """{"utm_source":"exponea","utm_medium":"push","utm_campaign":"sale"}""")
        // The package on the intent limits the broadcast to this app's receiver. The custom data
        // holds the UTM parameters as JSON under url_params.
        app.sendBroadcast(Intent("com.exponea.sdk.action.PUSH_CLICKED").setPackage(app.packageName).putExtra("NotificationCustomData", custom))
        // Idling the main looper runs the receiver before the launch intent arrives, matching the
        // order in which the SDK sends them.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        main.newIntent(startFromLauncher())

        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        assertEquals(R.id.action_primary, selectedTab(flow))
    }

    @Test
    fun `a push's delivery is reported to the backend`() {
        val app = RuntimeEnvironment.getApplication()

        // This is the raw FCM receive broadcast, so delivery goes through the app's whole receive
        // path instead of a direct call to the service.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(push("n-2")))

        // Two statuses are expected for n-2. Sorting puts "SHOWN" before "Shown" because 'H' (72)
        // comes before 'h' (104), so the order in which they arrive doesn't matter.
        assertEquals(listOf("SHOWN", "Shown"), waitFor { backend.push.statuses["n-2"]?.takeIf { it.size == 2 } }.sorted())
    }

    @Test
    fun `a new push token is registered with the backend`() {
        // The new token is handed straight to onNewToken, the same way Firebase hands over a
        // rotated token.
        Robolectric.buildService(FcmListenerService::class.java).create().get().onNewToken("token-1")

        // The token has to appear in both of the backend's device registries, devices and
        // bffDevices.
        waitFor { backend.push.devices.values.firstOrNull { it.pushToken == "token-1" } }
        waitFor { backend.push.bffDevices.values.firstOrNull { it.pushToken == "token-1" } }
    }

    @Test
    fun `a shop link opens the shops map with that store's card`() {
        val flow = launch(appLink("shop", """{"id":"168210"}"""))

        // The fully qualified name is the same ShopsMapFragment that is imported.
        val map = waitFor { tabScreen(flow, ContainerTag.HOME) as? ru.telbevia.app.presentation.ui.home.shops.shopsmap.ShopsMapFragment }
        val cards = map.requireView().findViewById<android.view.View>(R.id.shopsRecyclerView)
        // The card for store 168210 shows the text of that store, so the map scrolled to the store
        // the link named.
        waitFor { visibleTexts(cards).takeIf { "Магазин в Химках" in it } }
    }

    @Test
    fun `the services link opens the services in the profile tab`() {
        val flow = launch(appLink("services"))

        val services = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? ServicesFragment }
        assertEquals(R.id.action_profile, selectedTab(flow))
        assertTrue(visibleTexts(services.requireView()).contains("Услуги и сервис"))
    }

    @Test
    fun `the delivery link opens the delivery page for the customer's city`() {
        val flow = launch(appLink("services/delivery"))

        val page = waitFor { tabScreen(flow, ContainerTag.HOME) as? UrlWebFragment }
        // lastLoadedUrl stays null until the WebView loads, so the wait ends at the first URL
        // loaded.
        val url = waitFor { shadowOf(page.requireView().findViewById<WebView>(R.id.url_web_view)).lastLoadedUrl }
        // The location parameter carries the city id 711 that the customer's city has in these
        // tests.
        assertEquals("https://store.example/delivery/?location=711&show=only-content", url)
    }

    private val phone = "+79161234567"

    @Test
    fun `each screen's link opens that screen for a signed-in customer`() {
        // Several of these screens need a signed-in customer and an existing order, and the
        // order's UID goes into the order-details link.
        signIn(startMainScreen())
        val order = placeOrder(phone)
        val home = ContainerTag.HOME
        val profile = ContainerTag.PROFILE
        // Each triple gives a link, the tab it must open in, and the screen class expected on top
        // of that tab.
        val links = listOf(
            Triple(appLink("services/delivery"), home, UrlWebFragment::class),
            Triple(appLink("discounts"), home, GiftCardsFragment::class),
            Triple(appLink("favorites"), profile, FavoritesFragment::class),
            Triple(appLink("services/planirovaniye_kuhni"), home, SubServiceFragment::class),
            Triple(appLink("services/planirovaniye_kuhni_onlain"), home, UrlWebFragment::class),
            Triple(appLink("main"), home, MainFragment::class),
            Triple(appLink("personal/questions"), profile, MyAppealsFragment::class),
            Triple(appLink("personal/orders/order", """{"orderUID":"$order"}"""), profile, OrderDetailFragment::class),
            Triple(appLink("my_info"), profile, MyInfoFragment::class),
            Triple(appLink("personal"), profile, ProfileFragmentNew::class),
            Triple(appLink("pvz"), home, UrlWebFragment::class),
            Triple(appLink("personal/recent"), profile, ProductsFragment::class),
            Triple(appLink("room", """{"id":"100"}"""), ContainerTag.CATALOG, SubcategoryFragment::class),
            Triple(appLink("thank-you-page"), home, MainFragment::class),
            Triple(appLink("shops"), home, ShopsMapFragment::class),
            Triple(appLink("sub_email"), profile, SubscriptionsFragment::class),
            Triple(appLink("sub_sms"), profile, SubscriptionsFragment::class),
            Triple(appLink("subcategories", """{"id":"100"}"""), ContainerTag.CATALOG, SubcategoryFragment::class),
            Triple(appLink("web", """{"link":"https://telbevia.ru/sale/"}"""), home, UrlWebFragment::class),
        )

        // Each link relaunches the app. isInstance checks the screen against its class, which is
        // the only way to check a class held in a list.
        links.forEach { (link, tab, screen) ->
            val flow = launch(link)
            // The catalog looks the link's category up half a second after it shows: the clock moves on.
            waitOn<Any> { tabScreen(flow, tab)?.takeIf { screen.isInstance(it) } }
        }
        // The notification subscriptions are the system's settings of the app's notifications.
        val flow = launch(appLink("personal/subscriptions"))
        // The subscriptions link opens no screen in the app. It starts a system activity, which is
        // read from the activity's recorded starts.
        val settings = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        // The action and the package extra together name the notification settings of this app.
        assertEquals(listOf(Settings.ACTION_APP_NOTIFICATION_SETTINGS, flow.requireContext().packageName), listOf(settings.action, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE)))
    }

    @Test
    fun `an order's rating link takes the customer's rating and review to the backend`() {
        signIn(startMainScreen())
        val order = placeOrder(phone)

        val flow = launch(appLink("evaluate-order", """{"orderUID":"$order","preOrderUID":""}"""))

        val rate = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? RateOrderFragment }
        val list = rate.requireView().findViewById<RecyclerView>(R.id.froRV)
        // The row is taken only once it shows the ordered product, because the list fills in after
        // the order loads.
        val row = waitFor { list.getChildAt(0)?.takeIf { "Стол письменный Лайт" in visibleTexts(it) } }
        // The rating, the comment and the footer button all belong to the same row, so the review
        // is sent for that product.
        row.findViewById<BaseRatingBar>(R.id.iroRating).rating = 4f
        row.findViewById<EditText>(R.id.iroCommentInput).setText("Крепкий и удобный")
        row.findViewById<View>(R.id.iroFooterBtn).performClick()

        val thanks = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? QuestionSuccessFragment }
        waitFor { visibleTexts(thanks.requireView()).takeIf { "Спасибо за отзыв!" in it } }
        // The backend's reviews are filtered by the product's id and articul, and the first review
        // should be the one just sent.
        val review = backend.feedback.reviews(mapOf("product_id" to "1202", "articul" to "80433402")).reviews!!.first()
        assertEquals(listOf(4f, "Крепкий и удобный"), listOf(review.rating, review.comment))
    }

    @Test
    fun `an appeal's link opens that appeal's details in the profile tab`() {
        signIn(startMainScreen())

        val flow = launch(appLink("treatmentDetails", """{"treatmentUID":"5f0c6a2e-1b7d-4c3e-9a41-7d2b8e6f0a11"}"""))

        val details = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? AppealDetailsFragmentNew }
        // The appeal's text must appear, which shows that the details loaded for the given
        // treatmentUID.
        waitFor { visibleTexts(details.requireView()).takeIf { "Качество товара: Некомплект" in it } }
    }

    @Test
    fun `leaving the app sends the session-end event to the backend once its delay has passed`() {
        val app = RuntimeEnvironment.getApplication()
        runWorkOf(app)
        // As Android gives it: the app's network has link properties and is validated.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Link properties and a validated capability beside internet make the network look the way
        // Android reports a working connection, which work that needs a network can wait for.
        shadowOf(manager).setLinkProperties(manager.activeNetwork, LinkProperties())
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        // The app starts as it does from the launcher. MainActivity is then built from the intent
        // the splash started, and the splash is destroyed as it is when it finishes.
        val splash = Robolectric.buildActivity(SplashLoadActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(splash.get()).nextStartedActivity }).setup()
        splash.pause().stop().destroy()
        waitFor { main.get().supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }

        // Pausing and stopping the only running activity sends the app to the background, which
        // starts the session-end delay.
        main.pause().stop()

        // WorkManager times the 20 s delay by the wall clock and posts its check to the main looper.
        val sent = System.currentTimeMillis()
        // Every round advances the main looper by a second and sleeps for 100 ms of real time,
        // because the delay is timed by the wall clock. The loop gives up after 45 s.
        while (backend.events.none { it.eventName == "SessionEnd" } && System.currentTimeMillis() < sent + 45_000) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(100)
        }
        // The event must not arrive before the delay. An event sent at 20.3 s passes this check,
        // and one sent at 5 s would fail it.
        assertTrue(System.currentTimeMillis() - sent >= 20_000)
        // SessionEnd has to be the last event, so nothing was sent after it.
        assertEquals("SessionEnd", backend.events.last().eventName)
    }
}
