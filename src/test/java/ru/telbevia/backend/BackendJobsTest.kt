/*
 * Robolectric tests call the data-layer repositories of the App's Dagger graph against a
 * BackendServer started in-process for each test, on a port chosen once per class. The class setup
 * publishes that port as the API origin through a system property before any App exists. start()
 * also makes Robolectric report the device online, and stop() shuts the server and clears Firebase
 * instances. Objects are pulled from the generated component by reflection on the names its code
 * uses, and the listing and search subcomponents are built with the same builders their screens
 * use. The tests cover catalog, product, favourites, cart, checkout, SMS sign-in with token
 * refresh, and appeals.
 */
package ru.telbevia.backend

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.github.terrakok.cicerone.Router
import com.google.firebase.FirebaseApp
import dagger.internal.Provider
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import ru.telbevia.app.App
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesContract
import ru.telbevia.app.data.screens.auth.CheckPhoneExistsRepositoryImpl
import ru.telbevia.app.data.screens.auth.RequestCodeRepositoryImpl
import ru.telbevia.app.data.screens.auth.VerifyCodeRepositoryImpl
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.data.screens.catalog.CatalogRepository
import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.app.data.screens.favorites.FavoritesRepository
import ru.telbevia.app.data.screens.pickup.PickupRepository
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.CreateAppealRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.balance.LoyaltyCardBalanceRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.di.global.modules.NetworkModule
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.domain.useCase.search.GetSearchProductsUseCase
import ru.telbevia.app.library.coreimpl.network.exception.AuthException
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.ShippingRequest
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.PaymentStatus
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.SortParams

/**
 * The jobs' data, through the repositories of the manifest's App graph (its Retrofit, OkHttp and
 * Json from NetworkModule), from the backend stand-in started in-process for each test.
 */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {

    companion object {
        /**
         * Zero until the class setup runs; every test of the class then reuses the same port.
         */
        private var port = 0

        /** Before any App is created: the API goes to the stand-in's port on this machine. */
        @BeforeClass
        @JvmStatic
        fun pointApiAtTheStandIn() {
            // Binding port 0 lets the system pick a free port; use closes the socket at once, so
            // the server can bind that number itself.
            port = ServerSocket(0).use { it.localPort }
            System.setProperty(NetworkModule.API_ORIGIN_PROPERTY, "http://127.0.0.1:$port")
        }

        @AfterClass
        @JvmStatic
        fun forgetApiOrigin() {
            // Clearing keeps the origin from reaching test classes run later in the same JVM.
            System.clearProperty(NetworkModule.API_ORIGIN_PROPERTY)
        }
    }

    /**
     * Receives each line the server logs; the sign-in test reads the SMS code from it.
     */
    private val log = mutableListOf<String>()
    /**
     * Set anew in start before every test and stopped in stop after it.
     */
    private lateinit var server: BackendServer

    /**
     * A binding of the App's graph: the field of DaggerAppComponent's component (or subcomponent)
     * that its own code reads it from, or its own factory method; a provider gives its instance.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.bound(name: String): T {
        // Only the runtime class's own declared fields are searched, not its superclasses'. When
        // none has the name, a no-argument declared method of that name is called instead, and
        // getDeclaredMethod throws if that is missing too.
        val value = javaClass.declaredFields.firstOrNull { it.name == name }?.apply { isAccessible = true }?.get(this)
            ?: javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)
        // A Dagger Provider is unwrapped with get() so callers receive the instance; the cast is
        // unchecked, so a wrong T fails only where the value is used.
        return (if (value is Provider<*>) value.get() else value) as T
    }

    /**
     * App.appComponent is there once Robolectric has created the manifest's App for the test.
     */
    private fun <T> graph(name: String): T = App.appComponent.bound(name)

    @Before
    fun start() {
        // The log lambda appends every server line to log; start binds the port chosen in the
        // class setup.
        server = BackendServer { log += it }.start(port)
        // The device is online: OfflineCacheInterceptor would otherwise answer GETs from the cache only.
        val connectivity = App.instance.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to whatever network the manager reports as active.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun stop() {
        server.stop()
        // Each test gets a new App, so earlier FirebaseApp instances are dropped before the next
        // one initialises.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun `browsing a category shows its tree, and the listing follows sort, filters and search text`() = runBlocking {
        // getMenuSections answers an RxJava single; blockingGet waits for it on the test thread.
        val top = graph<CatalogRepository>("catalogRepositoryProvider").getMenuSections("").blockingGet().section
        assertEquals(listOf("Мебель", "Освещение"), top.map { it.name })

        // The listing screen's graph, built as ProductsFragment builds it.
        val products = App.appComponent.getProductsBuilder().setRouter(graph("router")).setId("110").setCategoryLevel(1)
            .setSort(SortParams.POPULAR).setLastViewedPage(false).setCatalogCategory(CatalogCategories.CATEGORIES)
            .setStyleName("").query("").setFlag(false).build().bound<ProductsInteractor>("productsInteractorProvider")
        // Asks for category "110" sorted by price ascending, page 1 of 40 items, with no filters;
        // the cast holds only for a products answer.
        val sofas = products.getProductsPage("110", "price", "asc", 1, 40, hashMapOf(), null) as ProductsNewModel
        assertEquals("Диваны", sofas.categoryName)
        assertEquals(5, sofas.totalCount)
        val prices = sofas.items!!.map { it.prices.new }
        // Comparing the prices with their sorted copy checks ascending order without fixing the
        // values.
        assertEquals(prices.sorted(), prices)

        // The colour filter on the parent category "100" gathers items from more than one
        // sub-category, sofas and a bed among them.
        val grey = products.getProductsPage("100", "popular", "desc", 1, 40, hashMapOf("filter_color" to "1"), null) as ProductsNewModel
        // A set is compared because the popular ordering is not under test here.
        assertEquals(setOf("Диван-кровать Бруно", "Диван угловой Монреаль", "Кровать Верона 180×200"), grey.items!!.map { it.name }.toSet())

        // The search screen's graph, built as SearchProductsFragment builds it.
        val search = App.appComponent.getSearchProductsBuilder().setRouter(graph<Router>("router")).setInitialSearchQuery("лампа")
            .setLastScreen(PageType.Main).build().bound<GetSearchProductsUseCase>("createGetSearchProductsUseCase")
        val found = search.searchProducts("лампа", "price", "desc", hashMapOf(), null, 40, 1)
        // The answer's data is cast to SearchData, and null items read as an empty list.
        val names = (found.data as SearchProductsModel.SearchData).items.orEmpty().map { it.name }
        assertEquals(4, names.size)
        // All four names begin with the searched word.
        assertTrue(names.all { it.startsWith("Лампа") })
    }

    @Test
    fun `a product reads with its price, stock and characteristics`() {
        // Product "1001" is asked for with its other two arguments null.
        val product = graph<ProductsRepository>("productsRepository").getProduct(null, "1001", null).blockingGet()
        assertEquals("Диван-кровать Бруно", product.name)
        assertEquals("80412345", product.articul)
        assertEquals(49990 to 59990, product.price.new to product.price.old)
        assertEquals(5, product.inStock)
        // Remains are keyed by shop id; associate would keep only the last amount if a shop
        // appeared twice.
        assertEquals(mapOf("167972" to 4, "168210" to 1), product.extendedStatus!!.remain!!.associate { it.shopId to it.amount })
        // first throws when an attribute is missing, so that also fails the test.
        assertEquals("Серый", product.attributes.first { it.name == "Цвет" }.value)
        assertEquals("Еврокнижка", product.attributes.first { it.name == "Механизм" }.value)
    }

    @Test
    fun `favourites are kept sorted until removed, and viewed products are listed`() = runBlocking {
        App.instance.preferenceStorage.isLogged = true // as after sign-in: only then does the repository tell the server
        val favorites = graph<FavoritesRepository>("favoritesRepository")
        // blockingAwait waits for each completable, so the server holds both items before the list
        // is read.
        favorites.addToFavorites("1001", "80412345").blockingAwait()
        favorites.addToFavorites("2101", "80522101").blockingAwait()
        graph<ProductsRepository>("productsRepository").addProductToViewed("80433402")

        // The repository hands its arguments on shifted by one: these ask for price, ascending.
        var kept = favorites.getFavorites(null, "price", "asc", null, null)
        // Ascending price puts the lamp before the sofa.
        assertEquals(listOf("Лампа настольная Оптима", "Диван-кровать Бруно"), kept.products.map { it.name })
        favorites.removeFromFavorites("2101", "80522101").blockingAwait()
        // The app's OkHttp keeps a GET's answer for a minute: the list is read again unsorted, at another address.
        kept = favorites.getFavorites(null, null, null, null, null)
        // After the removal, only the sofa remains.
        assertEquals(listOf("Диван-кровать Бруно"), kept.products.map { it.name })
        // The product viewed above is the only one listed.
        assertEquals(listOf("Стол письменный Лайт"), favorites.getViewedProducts().map { it.name })
    }

    @Test
    fun `the cart grows as items are added and its totals follow a change of quantity and a removal`() = runBlocking {
        val cart = graph<CartRepository>("cartRepository")
        // Adding answers the whole cart, so the second call's model already counts the first item.
        cart.addCartItems(listOf(AddCartItemsRequest("1001", "80412345", 1)), null)
        var model = cart.addCartItems(listOf(AddCartItemsRequest("2101", "80522101", 2)), null)
        // One sofa plus two lamps give 3.
        assertEquals(3, model.itemsQuantity)
        // 49990 + 2 × 2490 = 54970 with discount; the sofa's old price 59990 makes the other total
        // 64970.
        assertEquals(49990 + 2 * 2490, model.totals.withDiscount)
        assertEquals(59990 + 2 * 2490, model.totals.withoutDiscount)

        // Setting the lamps to 3 gives 49990 + 7470 = 57460.
        model = cart.changeCartItemsQuantity(listOf(AddCartItemsRequest("2101", "80522101", 3)))
        assertEquals(49990 + 3 * 2490, model.totals.withDiscount)
        // A quantity of 0 takes the sofa out, leaving 3 × 2490 = 7470.
        model = cart.changeCartItemsQuantity(listOf(AddCartItemsRequest("1001", "80412345", 0)))
        // The cart is read again to check that only the lamps remain.
        assertEquals(listOf("2101"), cart.getCartItems().availableItems.map { it.id })
        assertEquals(3 * 2490, model.totals.withDiscount)
    }

    @Test
    fun `checking out at a chosen store makes an unpaid order that shows in the order history`() = runBlocking {
        val cart = graph<CartRepository>("cartRepository")
        cart.addCartItems(listOf(AddCartItemsRequest("1202", "80433402", 2)), null)
        val checkout = graph<CheckoutRepository>("checkoutRepository")
        // Registration comes first; the checkout read after it carries cartRecover.orderId, the
        // uid that every later step is sent with.
        checkout.checkoutSessionRegistration()
        val uid = checkout.getCheckout().cartRecover!!.orderId
        // Delivery type "d2" is chosen before its pickup points are asked for under the same id.
        checkout.selectDelivery(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = "d2")))
        val store = graph<PickupRepository>("pickupRepository").getPoints("d2", ShippingRequest(uid), null)
            .first { it.address.contains("Ленинский") }
        // The store found by its address is chosen by its id.
        checkout.selectPoint(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(pickPointId = store.id)))
        checkout.selectPayment(uid, "online")
        // The answer to the last step is the order whose total is checked: 2 × 8990 = 17980.
        val order = checkout.changeUserData(uid, UserDataRequest(UserDataRequest.UserData("Смирнова", "Анна", "anna.smirnova@example.ru", "+79161234567")))
        assertEquals(2 * 8990, order.totalCost)

        // Confirming sends cartRecover.version from that latest answer, and the !! throws if
        // either is null.
        val confirmed = checkout.confirmOrder(uid, ConfirmOrderRequest(order.cartRecover!!.version!!))
        assertTrue(confirmed.orderIdString.isNotEmpty())
        // Placing the order empties the cart.
        assertEquals(0, cart.getCartItems().itemsQuantity)
        assertEquals(PaymentStatus.CREATED, checkout.getOrderInfo(confirmed.orderIdString).paymentStatus)

        val orders = graph<OrdersRepository>("ordersRepository")
        // single fails unless exactly one active order is listed.
        val listed = orders.getOrders("+79161234567", "anna.smirnova@example.ru").blockingGet().activeOrders!!.single()
        assertEquals(confirmed.orderIdString, listed.orderId)
        assertEquals(2 * 8990f, listed.totalPrice)
        // The detail is asked for by orderUID, not by the order number shown to the customer.
        val detail = orders.getOrderDetail(listed.orderUID, null).blockingGet()
        assertEquals(listOf("Стол письменный Лайт"), detail.products.map { it.name })
    }

    @Test
    fun `signing in by the SMS code from the log opens the profile and bonus card, tokens refresh, a wrong code is refused`() = runBlocking {
        val session = graph<SessionManager>("sessionManager")
        session.syncAuthTokens() // as MainActivity does on start: the token pair, stored
        // The token stored before sign-in; the test expects the profile to come back with the same
        // access token.
        val token = session.getAccessTokenFromStorage()
        val phone = "+79161234567"
        assertTrue(graph<CheckPhoneExistsRepositoryImpl>("checkPhoneExistsRepositoryProvider").isUserExists(phone))

        graph<RequestCodeRepositoryImpl>("requestCodeRepositoryProvider").requestCode(phone)
        // The code is the last space-separated word of the newest matching log line; last throws
        // if the server logged none.
        val code = log.last { it.startsWith("code for $phone") }.substringAfterLast(' ')
        val verify = graph<VerifyCodeRepositoryImpl>("verifyCodeRepositoryProvider")
        // The wrong code is picked to differ from the real one: "1111" when the real code is
        // "0000", otherwise "0000".
        val refused = runCatching { verify.verifyCode(phone, if (code == "0000") "1111" else "0000") }.exceptionOrNull()
        // A success would leave null and the cast would then throw, so the test passes only when
        // the server answered 400.
        assertEquals(400, (refused as HttpException).code())

        // The !! fails the test if the right code brings no profile.
        val profile = verify.verifyCode(phone, code).profile!!
        assertEquals("Анна", profile.name)
        // The bonus card number comes with the profile.
        assertEquals(listOf("2770000012345"), profile.cards)
        assertEquals(token, profile.token)
        assertEquals("Анна", graph<ProfileRepository>("profileRepositoryProvider").getProfileBff().data.personalInformation!!.firstName)
        // The balance is read through its own repository.
        assertEquals(1500, graph<LoyaltyCardBalanceRepository>("loyaltyCardBalanceRepository").getLoyaltyCardBalance().balance)

        val used = session.getRefreshTokenFromStorage()!!
        // The !! fails the test if the refresh gives no new pair.
        val refreshed = session.refreshToken(used).tokens!!
        assertNotEquals(token, refreshed.accessToken.token)
        // The old refresh token is still held in used for the reuse below.
        session.saveTokens(refreshed)
        // Used again, the refresh token is refused and the app's TokenAuthenticator ends the session.
        val reused = runCatching { session.refreshToken(used) }.exceptionOrNull()
        assertTrue("$reused", reused is AuthException.AuthRequiredException)
        // The access token in storage is cleared once the session ends.
        assertNull(session.getAccessTokenFromStorage())
    }

    @Test
    fun `a created appeal shows in the appeals list with its message`() {
        graph<ProfileGlobal>("profileGlobal").apply { phone = "+79161234567"; email = "anna.smirnova@example.ru" } // as after sign-in
        val appeals = graph<CreateAppealRepository>("createAppealRepositoryProvider")
        // createAppeal answers the new appeal's id, which the comment, the listing and the
        // messages are all keyed by.
        val id = appeals.createAppeal("2", "21", null, null, null, emptyList()).blockingGet()
        appeals.createComment(id, "Прошу перенести доставку на субботу").blockingAwait()

        // The list is asked for by a Phone property, given without the plus sign.
        val listed = graph<ProfileRepository>("profileRepositoryProvider").loadAppeals(
            AppealProfileDataRequest(listOf(AppealProfileDataRequest.ProfileProperty("Phone", "79161234567")))
        ).blockingGet()
        assertEquals(id, listed.first().treatmentIDValue) // the newest first, before the seeded one
        // The comments are read straight from ApiService by the appeal id.
        val messages = graph<ApiService>("apiService").loadCommentsList(LoadMessagesContract.Request(treatmentId = id)).blockingGet().comments
        assertEquals(listOf("Прошу перенести доставку на субботу"), messages.map { it.commentText })
    }
}
