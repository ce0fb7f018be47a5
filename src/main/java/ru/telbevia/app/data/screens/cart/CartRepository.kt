/*
 * Gathers the cart, favorites and recommendation calls behind one class. Cart reads and writes go
 * to the BFF service on the IO dispatcher and are mapped to CartModel, while favorites and
 * recommendations use the older ApiService. The Rx entry points run those suspend calls through
 * rxSingle and then pass the resulting cart to notifyCart. The notifyCart overloads share one
 * mutable basketGlobalModel: they fill it from a cart or order model and emit it to the basket
 * counter, along with an AddToBasketClick to the tracker. Favorites are written to preference
 * storage first and reach the server only for a logged-in user.
 */
package ru.telbevia.app.data.screens.cart

import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.domain.global.enums.RetailBlock
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreimpl.network.exception.AuthException
import ru.telbevia.app.presentation.mappers.cartModelToTracking
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mappers.fillFromOrderRegistration
import ru.telbevia.app.presentation.mappers.orderRegistrationToTracking
import ru.telbevia.app.presentation.mappers.trackingToBasketGlobalModel
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.mappers.toCartModel
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.mappers.toPaymentMethodModels
import ru.telbevia.domain.mappers.toUnpaidOrdersModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.data.cart.SelectCartItemsRequest
import ru.telbevia.domain.models.data.cart.StatusEdoRequest
import ru.telbevia.domain.models.data.cart.UserTypeRequest
import ru.telbevia.domain.models.domain.CartModel
import ru.telbevia.domain.models.domain.OrderStatus
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.domain.models.domain.ProductsRetailRocketModel
import ru.telbevia.domain.models.domain.UnpaidOrdersModel
import ru.telbevia.domain.models.domain.checkout.PaymentMethodModel
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber

/**
 * basketGlobalModel is one instance that the notifyCart overloads change in place, so every
 * emission to basketCountNotifier carries the same object with its fields refreshed.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class CartRepository(
    private val apiService: ApiService,
    private val bffApiService: BffApiService,
    private val dispatchers: DispatcherProvider,
    private val schedulers: SchedulersProvider,
    private val preferenceStorage: PreferenceStorage,
    private val productSmallMapper: ProductSmallMapper,
    private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
    private val basketGlobalModel: BasketGlobalModel,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>
) {

    /**
     * Reads the stored coupon kept for goods restricted by registration; no request is made.
     */
    fun hasCoupon(): Boolean = !preferenceStorage.couponRestrictedByRegistrationCached.isNullOrEmpty()

    /**
     * This is the single cart read that updateCart, getCart, setQuantity and notifyCart(onError)
     * each go through before acting or notifying.
     */
    suspend fun getCartItems(): CartModel = withContext(dispatchers.io) {
        bffApiService.getCartItems().toCartModel()
    }

    /**
     * updateCart passes the wanted line total here, not a difference, so each request's quantity
     * is the count the line should end up with.
     */
    suspend fun changeCartItemsQuantity(updates: List<AddCartItemsRequest>): CartModel = withContext(dispatchers.io) {
        bffApiService.changeCartItemsQuantity(updates).toCartModel()
    }

    suspend fun addCartItems(items: List<AddCartItemsRequest>, recomBlockId: String?): CartModel = withContext(dispatchers.io) {
        // A block id of 7 becomes the parameter string "recomBlockId=7"; a null id sends null
        // parameters.
        val params = recomBlockId?.let { "recomBlockId=$it" }
        bffApiService.addCartItems(items, params).toCartModel()
    }

    /**
     * The older REST cart's calls, over the BFF cart: each "offers[articul]" key adds its quantity
     * (a negative one sets its cart line to that many fewer), and the app's basket follows the cart
     * answered; the answer comes on the main thread, as the older interactors observed it.
     */
    fun updateCart(offers: Map<String, Int>): Single<CartModel> = rxSingle(dispatchers.main) {
        // Each offer is applied to the cart returned by the previous call, so later keys see lines
        // that earlier keys have already added or changed.
        var cart = getCartItems()
        offers.forEach { (key, quantity) ->
            val articul = key.removePrefix("offers[").removeSuffix("]")
            // Only available items are searched, so an article that sits only among the cart's
            // other lines is treated as absent.
            val line = cart.availableItems.firstOrNull { it.article == articul }
            // When no matching line exists, the articul also stands in for the line id.
            val request = AddCartItemsRequest(id = line?.id ?: articul, article = articul, quantity = quantity)
            cart = when {
                // With a line of 5 and an offer of -2, the request asks for 3. A negative offer
                // with no line, or a zero offer, leaves the cart as it is.
                quantity < 0 && line != null -> changeCartItemsQuantity(listOf(request.copy(quantity = line.quantity + quantity)))
                quantity > 0 -> addCartItems(listOf(request), null)
                else -> cart
            }
        }
        // Only the final cart is notified, once, after all offers have been applied.
        cart.also { notifyCart(it.toCartUiModel()) }
    }

    fun addToBasket(products: Map<String, Int>): Single<CartModel> = updateCart(products)

    /**
     * The cart is fetched again and pushed to the basket counter and tracker before it is
     * returned.
     */
    fun getCart(): Single<CartModel> = rxSingle(dispatchers.main) {
        getCartItems().also { notifyCart(it.toCartUiModel()) }
    }

    /**
     * An existing line gets exactly the given quantity. A missing line is added with that
     * quantity.
     */
    fun setQuantity(articul: String, quantity: Int): Single<CartModel> = rxSingle(dispatchers.main) {
        val line = getCartItems().availableItems.firstOrNull { it.article == articul }
        val request = AddCartItemsRequest(id = line?.id ?: articul, article = articul, quantity = quantity)
        (if (line != null) changeCartItemsQuantity(listOf(request)) else addCartItems(listOf(request), null))
            .also { notifyCart(it.toCartUiModel()) }
    }

    /**
     * The answer is the whole cart after the change, mapped the same way as every other cart
     * response.
     */
    suspend fun activateEdo(status: Boolean): CartModel = withContext(dispatchers.io) {
        bffApiService.setStatusEdo(StatusEdoRequest(status)).toCartModel()
    }

    suspend fun getUnpaidOrders(status: OrderStatus): UnpaidOrdersModel = withContext(dispatchers.io) {
        // The enum constant's name is sent as the status string.
        bffApiService.getUnpaidOrders(status.name).toUnpaidOrdersModel()
    }

    fun addToFavorites(productId: String?, articul: String?): Completable {
        // The articul takes priority over the product id as the key kept in local favorites.
        val newArticul = articul ?: productId
        val user = preferenceStorage.favoritesList
        val favorite = user.firstOrNull {
            it == newArticul
        }
        // An entry already present is not added again, so the local list holds no duplicates from
        // this path.
        if (favorite == null) {
            user.add(newArticul.toString())
        }
        // The list is assigned back through the storage property, so the change is kept even when
        // no server call follows.
        preferenceStorage.favoritesList = user
        // A guest gets an immediate completion, and favorites live only in local storage. For a
        // logged-in user, the request is subscribed on the IO scheduler.
        return if (preferenceStorage.isLogged) {
            apiService.addToFavorites(productId, articul).subscribeOn(schedulers.getIoScheduler())
        } else {
            Completable.complete()
        }
    }

    fun deleteFromFavorites(productId: String?, articul: String?): Completable {
        val user = preferenceStorage.favoritesList
        // The first entry matching either id is removed. Any further matches stay in the list.
        val favorite = user.firstOrNull {
            it == productId || it == articul
        }
        if (favorite != null) user.remove(favorite)
        preferenceStorage.favoritesList = user
        return if (preferenceStorage.isLogged) {
            apiService.deleteFromFavorites(productId, articul).subscribeOn(schedulers.getIoScheduler())
        } else {
            Completable.complete()
        }
    }

    /**
     * The block is always the "buy with this product" one, with all articuls passed as one string.
     */
    fun getRetailRocketProducts(articuls: String): Single<ProductsRetailRocketModel> = apiService
        .getRetailRocketProducts(
            RetailBlock.BUY_WITH_THIS_PRODUCT.blockId,
            articuls
        )
        .map { productSmallMapper.mapProductsRetail(it) }
        .subscribeOn(schedulers.getIoScheduler())

    suspend fun getRecBlocks(
        blockId: Int?,
        profileId: String,
        retailParams: String? = null
    ): ProductsRecBlocksModel? = withContext(dispatchers.io) {
        // Only the first block of the response is mapped. An empty response returns null.
        apiService
            .getRecBlocks(blockId, profileId, retailParams)
            .firstOrNull()
            ?.let { productDtoRecBlocks ->
                productSmallMapper.mapProductsRecBlocks(productDtoRecBlocks)
            }
    }

    suspend fun selectCartItems(selectItems: List<SelectCartItemsRequest>): CartModel = withContext(dispatchers.io) {
        bffApiService.selectCartItems(selectItems).toCartModel()
    }

    suspend fun getPaymentMethods(methodType: String): List<PaymentMethodModel> = withContext(dispatchers.io) {
        bffApiService.getPaymentMethods(methodType).toPaymentMethodModels()
    }

    suspend fun setUserType(type: String): CartModel = withContext(dispatchers.io) {
        bffApiService.setUserType(UserTypeRequest(type)).toCartModel()
    }

    /**
     * Запрашивает корзину и отправляет события в счётчик корзины и трекинг.
     * Ошибку авторизации передаёт в onError (или пробрасывает, если его нет).
     */
    suspend fun notifyCart(onError: ((AuthException) -> Unit)? = null): Unit = withContext(dispatchers.io) {
        // The cart is reloaded here rather than taken from a caller. The basket count is derived
        // from the tracking model built from that cart.
        try {
            val cartModel = getCartItems()
            val analyticCart = cartModelToTracking(cartModel)
            basketCountNotifier.emit(trackingToBasketGlobalModel(analyticCart))
            addToBasketTracker.emit(AddToBasketClick(analyticCart))
        } catch (e: AuthException) {
            withContext(dispatchers.main) {
                if (onError != null) {
                    onError(e)
                } else {
                    throw e
                }
            }
        } catch (e: IOException) {
            // A network failure is only logged, so the caller finishes normally and no notifier
            // emits.
            Timber.d(e)
        }
    }

    /**
     * A null model returns at once without emitting. Otherwise the shared basket model is refilled
     * before it is emitted.
     */
    suspend fun notifyCart(cartUiModel: CartUiModel?) {
        cartUiModel ?: return
        basketGlobalModel.map(cartUiModel)
        basketCountNotifier.emit(basketGlobalModel)
        addToBasketTracker.emit(AddToBasketClick(cartUiToTracking(cartUiModel)))
    }

    /**
     * A null model is ignored. Otherwise the shared basket model is refilled from the order
     * registration, so the counter reflects checkout data rather than a cart response.
     */
    suspend fun notifyCart(orderRegistrationUiModel: OrderRegistrationUiModel?) {
        orderRegistrationUiModel ?: return
        basketGlobalModel.fillFromOrderRegistration(orderRegistrationUiModel)
        basketCountNotifier.emit(basketGlobalModel)
        addToBasketTracker.emit(AddToBasketClick(orderRegistrationToTracking(orderRegistrationUiModel)))
    }
}
