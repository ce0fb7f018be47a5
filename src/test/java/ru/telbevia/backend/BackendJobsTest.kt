package ru.telbevia.backend

import android.app.Application
import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.telbevia.app.analytic.types.LogAnalytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.mappers.MyOrdersDatePreferenceUseCase
import ru.telbevia.app.data.global.mappers.MyOrdersMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.AuthApiService
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealCommentContract
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealContract
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesContract
import ru.telbevia.app.data.global.network.model.orders.MyOrdersRequestBody
import ru.telbevia.app.data.global.network.model.orders.OrderDetailRequestBody
import ru.telbevia.app.data.screens.auth.AuthRepository
import ru.telbevia.app.data.screens.auth.CheckPhoneExistsRepositoryImpl
import ru.telbevia.app.data.screens.auth.JwtRepository
import ru.telbevia.app.data.screens.auth.RequestCodeRepositoryImpl
import ru.telbevia.app.data.screens.auth.VerifyCodeRepositoryImpl
import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.app.data.screens.favorites.FavoritesRepository
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.data.screens.catalog.CatalogRepository
import ru.telbevia.app.domain.useCase.search.GetSearchProductsUseCase
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.library.coreimpl.common.DefaultDispatcherProvider
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.ShippingRequest
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * The jobs' data, through the app's own repositories (or, where a repository is not in the build
 * yet, the Retrofit service it calls), from the backend stand-in started in-process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendJobsTest {

    private val log = mutableListOf<String>()
    private lateinit var server: BackendServer
    private var token: String? = null

    /** The converter of NetworkModule.provideJson, as far as these models need it. */
    private val json = Json { ignoreUnknownKeys = true }

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val prefs by lazy { SharedPreferenceStorage(app, LogAnalytics()) }

    private fun retrofit(path: String) = Retrofit.Builder()
        .baseUrl(server.baseUrl + path)
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                // As AppRequestInterceptor does: the stored access token goes with every request.
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
            }.build()
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    private val api by lazy { retrofit("/api/v3/").create(ApiService::class.java) }
    private val auth by lazy { retrofit("/api/v3/").create(AuthApiService::class.java) }
    private val bff by lazy { retrofit("/").create(BffApiService::class.java) }

    /** Builds a class of the app from its constructor, as Dagger would, with these bindings. */
    private val bindings by lazy {
        mapOf<Class<*>, Any>(
            Context::class.java to app,
            PreferenceStorage::class.java to prefs,
            SharedPreferenceStorage::class.java to prefs,
            ResourceManager::class.java to AndroidResourceManager(app),
            DispatcherProvider::class.java to DefaultDispatcherProvider(),
            ProfileGlobal::class.java to ProfileGlobal(),
            ApiService::class.java to api,
            AuthApiService::class.java to auth,
            BffApiService::class.java to bff,
        )
    }

    private fun <T> make(type: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        bindings[type]?.let { return it as T }
        val constructor = type.constructors.filter { !it.isSynthetic }.maxByOrNull { it.parameterCount }
            ?: error("no constructor for $type")
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*constructor.parameterTypes.map { make(it) }.toTypedArray()) as T
    }

    @Before
    fun start() {
        server = BackendServer { log += it }.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `browsing a category shows its tree, and the listing follows sort, filters and search text`() = runBlocking {
        val catalog = make(CatalogRepository::class.java)
        val top = catalog.getMenuSections("").blockingGet().section
        assertEquals(listOf("Мебель", "Освещение"), top.map { it.name })

        val products = make(ProductsInteractor::class.java)
        val sofas = products.getProductsPage("110", "price", "asc", 1, 40, hashMapOf(), null) as ProductsNewModel
        assertEquals("Диваны", sofas.categoryName)
        assertEquals(5, sofas.totalCount)
        val prices = sofas.items!!.map { it.prices.new }
        assertEquals(prices.sorted(), prices)

        val grey = products.getProductsPage("100", "popular", "desc", 1, 40, hashMapOf("filter_color" to "1"), null) as ProductsNewModel
        assertEquals(setOf("Диван-кровать Бруно", "Диван угловой Монреаль", "Кровать Верона 180×200"), grey.items!!.map { it.name }.toSet())

        val found = make(GetSearchProductsUseCase::class.java).searchProducts("лампа", "price", "desc", hashMapOf(), null, 40, 1)
        val names = (found.data as SearchProductsModel.SearchData).items.orEmpty().map { it.name }
        assertEquals(4, names.size)
        assertTrue(names.all { it.startsWith("Лампа") })
    }

    @Test
    fun `a product reads with its price, stock and characteristics`() {
        val product = make(ProductsRepository::class.java).getProduct(null, "1001", null).blockingGet()
        assertEquals("Диван-кровать Бруно", product.name)
        assertEquals("80412345", product.articul)
        assertEquals(49990 to 59990, product.price.new to product.price.old)
        assertEquals(5, product.inStock)
        assertEquals(mapOf("s1" to 4, "s2" to 1), product.extendedStatus!!.remain!!.associate { it.shopId to it.amount })
        assertEquals("Серый", product.attributes.first { it.name == "Цвет" }.value)
        assertEquals("Еврокнижка", product.attributes.first { it.name == "Механизм" }.value)
    }

    @Test
    fun `favourites are kept sorted until removed, and viewed products are listed`() = runBlocking {
        prefs.isLogged = true // as after sign-in: only then does the repository tell the server
        val favorites = make(FavoritesRepository::class.java)
        favorites.addToFavorites("1001", "80412345").blockingAwait()
        favorites.addToFavorites("2101", "80522101").blockingAwait()
        api.sendViewedProductArticleSuspend("80433402")

        // The repository hands its arguments on shifted by one: these ask for price, ascending.
        var kept = favorites.getFavorites(null, "price", "asc", null, null)
        assertEquals(listOf("Лампа настольная Оптима", "Диван-кровать Бруно"), kept.products.map { it.name })
        favorites.removeFromFavorites("2101", "80522101").blockingAwait()
        kept = favorites.getFavorites(null, "price", "asc", null, null)
        assertEquals(listOf("Диван-кровать Бруно"), kept.products.map { it.name })
        assertEquals(listOf("Стол письменный Лайт"), favorites.getViewedProducts().map { it.name })
    }

    @Test
    fun `the cart grows as items are added and its totals follow a change of quantity and a removal`() = runBlocking {
        bff.addCartItems(listOf(AddCartItemsRequest("1001", "80412345", 1)))
        var cart = bff.addCartItems(listOf(AddCartItemsRequest("2101", "80522101", 2)))
        assertEquals(3, cart.itemsQuantity)
        assertEquals(49990 + 2 * 2490, cart.totals.withDiscount)
        assertEquals(59990 + 2 * 2490, cart.totals.withoutDiscount)

        cart = bff.changeCartItemsQuantity(listOf(AddCartItemsRequest("2101", "80522101", 3)))
        assertEquals(49990 + 3 * 2490, cart.totals.withDiscount)
        cart = bff.changeCartItemsQuantity(listOf(AddCartItemsRequest("1001", "80412345", 0)))
        assertEquals(listOf("2101"), bff.getCartItems().availableItems.map { it.id })
        assertEquals(3 * 2490, cart.totals.withDiscount)
    }

    @Test
    fun `checking out at a chosen store makes an unpaid order that shows in the order history`() = runBlocking {
        bff.addCartItems(listOf(AddCartItemsRequest("1202", "80433402", 2)))
        val checkout = CheckoutRepository(bff, DefaultDispatcherProvider())
        checkout.checkoutSessionRegistration()
        val uid = checkout.getCheckout().cartRecover!!.orderId
        checkout.selectDelivery(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = "d2")))
        val store = bff.getPoints("d2", ShippingRequest(uid), null).first { it.address.contains("Ленинский") }
        checkout.selectPoint(uid, DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(pickPointId = store.id)))
        checkout.selectPayment(uid, "online")
        val order = checkout.changeUserData(uid, UserDataRequest(UserDataRequest.UserData("Смирнова", "Анна", "anna.smirnova@example.ru", "+79161234567")))
        assertEquals(2 * 8990, order.totalCost)

        val confirmed = checkout.confirmOrder(uid, ConfirmOrderRequest(order.cartRecover!!.version!!))
        assertTrue(confirmed.orderIdString.isNotEmpty())
        assertEquals(0, bff.getCartItems().itemsQuantity)
        assertEquals("unpaid", bff.getOrderInfo(confirmed.orderIdString).paymentStatus)

        val history = MyOrdersMapper(MyOrdersDatePreferenceUseCase(prefs)).mapMyOrders(
            api.getOrdersAxws(MyOrdersRequestBody(clientIdList = listOf(MyOrdersRequestBody.ClientId("Phone", "79161234567")))).blockingGet()
        )
        val listed = history.activeOrders!!.single()
        assertEquals(confirmed.orderIdString, listed.orderId)
        assertEquals(2 * 8990f, listed.totalPrice)
        val detail = api.getOrderDetailAxws(OrderDetailRequestBody(searchData = OrderDetailRequestBody.SearchData(listed.orderUID))).blockingGet()
        assertEquals(listOf("Стол письменный Лайт"), detail.listProducts!!.map { it.itemName })
    }

    @Test
    fun `signing in by the SMS code from the log opens the profile and bonus card, tokens refresh, a wrong code is refused`() = runBlocking {
        val jwt = JwtRepository({ auth }, DefaultDispatcherProvider())
        token = jwt.getJwtToken().tokens!!.accessToken.token
        val repository = AuthRepository(api, auth, DefaultDispatcherProvider(), prefs)
        val phone = "+79161234567"
        assertTrue(CheckPhoneExistsRepositoryImpl(repository).isUserExists(phone))

        RequestCodeRepositoryImpl(repository).requestCode(phone)
        val code = log.last { it.startsWith("code for $phone") }.substringAfterLast(' ')
        val verify = VerifyCodeRepositoryImpl(repository)
        val refused = runCatching { verify.verifyCode(phone, if (code == "0000") "1111" else "0000") }.exceptionOrNull()
        assertEquals(400, (refused as HttpException).code())

        val profile = verify.verifyCode(phone, code).profile!!
        assertEquals("Анна", profile.name)
        assertEquals(listOf("2770000012345"), profile.cards)
        assertEquals(token, profile.token)
        assertEquals("Анна", bff.getProfile().data.personalInformation!!.firstName)
        assertEquals(1500, bff.getLoyaltyCardBalance().balance)

        val first = jwt.getJwtToken().tokens!!
        val refreshed = jwt.refreshJwtToken(first.refreshToken.token).tokens!!
        assertNotEquals(first.accessToken.token, refreshed.accessToken.token)
        val reused = runCatching { jwt.refreshJwtToken(first.refreshToken.token) }.exceptionOrNull()
        assertEquals(401, (reused as HttpException).code())
    }

    @Test
    fun `a created appeal shows in the appeals list with its message`() {
        val created = api.createAppeal(
            CreateAppealContract.Request(
                phone = "79161234567", email = "anna.smirnova@example.ru", subjectId = "1", problemTypeId = "12",
                item = listOf(CreateAppealContract.Request.Item("80412345", 1f)),
            )
        ).blockingGet()
        // As CreateAppealRepository.createComment: the new message takes the id the list hands out.
        val commentId = api.loadCommentsList(LoadMessagesContract.Request(treatmentId = created.treatmentId)).blockingGet().commentNewId!!
        api.addComment(CreateAppealCommentContract.Request(created.treatmentId, commentId, "Не хватает двух ножек")).blockingGet()

        val appeals = api.loadAppeals(
            AppealProfileDataRequest(listOf(AppealProfileDataRequest.ProfileProperty("Phone", "79161234567")))
        ).blockingGet().treatmentList
        assertEquals(listOf(created.treatmentId), appeals.map { it.treatmentIDValue })
        val messages = api.loadCommentsList(LoadMessagesContract.Request(treatmentId = created.treatmentId)).blockingGet().comments
        assertEquals(listOf("Не хватает двух ножек"), messages.map { it.commentText })
    }
}
