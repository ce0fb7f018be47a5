/*
 * Presents a single order on its detail screen and handles the actions the screen offers on that
 * order. Each refresh pushes an event into refreshSubject, and createDataObservable turns that
 * event into a fetch. The fetched order is combined with the payment feature flag and the saved
 * vehicle data, and handleOrderDetails stores the result in orderDetail and products before
 * rendering it. Most other handlers read those two fields, so they do little until the first
 * result arrives. Payment, appeal and courier work is passed to delegates, which get the same view
 * and lifecycle calls, while the basket, favourites and cancellation flows and the analytics
 * events stay in the presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail

import com.github.terrakok.cicerone.Router
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.FavoritesNetModel
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.domain.global.models.VehicleDataModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreatePresenterDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.CancellationCauseType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.courier.CourierDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.OutPutFormat
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatDateBySelector
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.app.presentation.utills.extension.marketsWebPageUrl
import ru.telbevia.app.presentation.utills.extension.returnWebPageUrl
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureData
import ru.telbevia.services.remoteconfig.FeatureObserver
import timber.log.Timber

/**
 * The constructor ids identify the order. orderUID and preOrderUID drive the fetch, while orderId
 * is used mainly for navigation and analytics, with fallbacks to the loaded orderID.
 */
@InjectViewState
class OrderDetailPresenter(
    private val errorHandler: UiErrorHandler,
    private val interactor: OrdersInteractor,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val orderId: String?,
    private val orderUID: String?,
    private val preOrderUID: String?,
    private val isActive: Boolean?,
    private val lastScreen: PageType?,
    private val statusTitleFromMain: String?,
    private val router: Router,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val resourceManager: ResourceManager,
    private val featureObserver: FeatureObserver,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider,
    private val orderPaymentDelegate: OrderPaymentDelegate,
    private val schedulersProvider: SchedulersProvider,
    private val appealsCreatePresenterDelegate: AppealsCreatePresenterDelegate,
    private val courierPresenterDelegate: CourierDelegate,
    private val screens: Screens
) : BasePresenter<OrderDetailView>(), AppealsCreateContract.Presenter {

    companion object {
        /**
         * This limit applies to createRefreshCompletable in setServiceQuota, which completes once
         * it has pushed the refresh event, so it does not bound the order fetch itself.
         */
        private const val TIMEOUT_MS = 3000L
    }

    /**
     * Holds the last loaded order and is null until the first result reaches handleOrderDetails.
     * While it is null, the alert, claims, self-delivery, pass and state-tracking methods do
     * nothing. A debounced cancel tap also reads it at handling time, so the cancel flow uses
     * whichever order is loaded then.
     */
    private var orderDetail: OrderDetailModel? = null
    /**
     * The presenter owns this list, and every load clears and refills it. After a successful load,
     * the model's products field points to this same list, so later basket syncs change both.
     */
    private val products = arrayListOf<OrderDetailModel.ProductOrderDetailModel>()
    /**
     * Cancel taps go through this subject so that initCancelClick can debounce them.
     */
    private val cancelClicks = PublishSubject.create<Unit>()
    /**
     * Each Unit pushed here starts one order fetch in createDataObservable. As a PublishSubject,
     * it drops events sent before initProductObserver has subscribed.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    fun startAppeal(source: AppealsCreateContract.Source) {
        appealsCreatePresenterDelegate.createAppeal(source = source)
    }

    override fun attachView(view: OrderDetailView) {
        super.attachView(view)
        orderPaymentDelegate.attachView(view)
        appealsCreatePresenterDelegate.attachView(view)
        courierPresenterDelegate.attachView(view)
        // The reload runs on every attach, not just the first, so coming back to the screen
        // fetches the order again. On the first attach, it relies on onFirstViewAttach having
        // already subscribed to refreshSubject, because Moxy calls it from super.attachView;
        // otherwise the first refresh event would be lost.
        loadOrderDetails()
    }

    /**
     * Sets up the long-lived subscriptions once per presenter. initProductObserver must be
     * subscribed before loadOrderDetails pushes the first refresh.
     */
    override fun onFirstViewAttach() {
        initTrackers()
        initCancelClick()
        initProductObserver()
    }

    private fun initTrackers() {
        presenterScope.launch {
            // Whenever an add-to-basket event arrives from this screen or elsewhere, the basket
            // quantities are copied onto the current products and the list is redrawn. The
            // collection lasts as long as presenterScope.
            addToBasketNotifier.flow.collect {
                viewState.updateProducts(products = syncBasketQuantities())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        orderPaymentDelegate.onDestroy()
        appealsCreatePresenterDelegate.onDestroy()
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun onStart() {
        super.onStart()
        orderPaymentDelegate.onStart()
        appealsCreatePresenterDelegate.onStart()
    }

    private fun initProductObserver() {
        // An error ends this subscription, and the retry in handleError calls this method again to
        // build a new one.
        createDataObservable()
            .subscribeBy(
                onNext = ::handleOrderDetails,
                onError = ::handleError
            )
            .addTo(compositeDisposable)
    }

    fun startPayment(
        source: OrderPaymentContract.Source,
        orderId: String?,
        orderUID: String?,
        preOrderUID: String?
    ) {
        // The ids come in as arguments and are not taken from the presenter's constructor values.
        orderPaymentDelegate.onPaymentButtonClicked(source, orderId, orderUID, preOrderUID)
    }

    /**
     * Pushes the refresh event on the main scheduler and completes straight away. It does not wait
     * for the fetch, whose result arrives through createDataObservable.
     */
    private fun createRefreshCompletable(): Completable = Completable
        .fromAction { refreshSubject.onNext(Unit) }
        .observeOn(schedulersProvider.getMainScheduler())
        .subscribeOn(schedulersProvider.getMainScheduler())

    /**
     * The order is looked up by orderUID and preOrderUID only; orderId is not passed.
     */
    private fun fetchOrder(): Single<OrderDetailModel> = interactor.getOrderDetail(orderUID, preOrderUID)

    private fun showDeliveryAlert(alertText: String) {
        orderDetail?.let {
            analytics.trackAlertShown(alertText)
        }
    }

    private fun showAlert(alertText: String) {
        orderDetail?.let {
            analytics.trackAlert(alertText)
        }
    }

    private fun showOrderAlert(alertText: String, orderServiceType: String) {
        // Only the exact type "GoodsDelivery" sends the delivery alert event. Any other type,
        // "SelfDelivery" included, sends the general one. Both are skipped while no order is
        // loaded.
        if (orderServiceType == "GoodsDelivery") {
            showDeliveryAlert(alertText)
        } else {
            showAlert(alertText)
        }
    }

    fun loadOrderDetails() {
        // The disposable of this short-lived completable is kept in compositeDisposable, so it is
        // released with the presenter.
        createRefreshCompletable()
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun initCancelClick() {
        // Taps less than 300 ms apart collapse into one, which is handled 300 ms after the last
        // tap. debounce emits on RxJava's computation scheduler, so observeOn brings the view
        // calls back to the main scheduler.
        cancelClicks
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.getMainScheduler())
            .doOnNext {
                // setCancelServiceType picks the dialog: 1 gives REFUND, 2 gives CANCEL, and both
                // 3 and 4 give WEB. Any other value, or null when no order is loaded, only logs a
                // warning.
                when (orderDetail?.setCancelServiceType) {
                    1 -> viewState.showCancellationCause(CancellationCauseType.REFUND)
                    2 -> viewState.showCancellationCause(CancellationCauseType.CANCEL)
                    3, 4 -> viewState.showCancellationCause(CancellationCauseType.WEB)
                    else -> Timber.w("Unknown setCancelServiceType is ${orderDetail?.setCancelServiceType}")
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun requestCancel() {
        cancelClicks.onNext(Unit)
    }

    fun showClaims(claimId: List<String>) {
        // Does nothing before an order is loaded, and a missing uid is passed on as an empty
        // string.
        orderDetail?.let {
            viewState.showRefundItems(claimId, it.orderUID.orEmpty(), it.preOrderUID.orEmpty())
        }
    }

    fun openSupport() {
        router.navigateTo(
            screens.toSupportScreen()
        )
    }

    /**
     * Returns null and does not navigate until an order is loaded. Only the first SelfDelivery
     * service is used.
     */
    fun openSelfDeliveryMap(): Unit? = orderDetail?.let { model ->
        val service = model.services.firstOrNull { it.type == OrderDetailModel.ServiceType.SelfDelivery }
        val date = service?.date?.raw
        val time = service?.time
        // If the order has no SelfDelivery service, the screen still opens, with an empty uid,
        // date id, date and time.
        router.navigateTo(
            screens.toDeliveryDateScreen(
                orderId = orderId.orEmpty(),
                orderUID = service?.orderUID.orEmpty(),
                dateId = service?.serviceId.orEmpty(),
                date = date.orEmpty(),
                time = time.orEmpty()
            )
        )
    }

    fun openProductDetails(articul: String, id: String?) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = PageType.OrderDetails
            )
        )
    }

    fun openPrefsFirst() {
        router.navigateTo(screens.toExternalUrlScreen(prefs.marketsWebPageUrl()))
    }

    fun openPrefsSecond() {
        router.navigateTo(screens.toExternalUrlScreen(prefs.returnWebPageUrl()))
    }

    fun showSelfDeliveryStatus(): Unit? = orderDetail?.let { model ->
        val service = model.services.firstOrNull { it.type == OrderDetailModel.ServiceType.SelfDelivery }
        // Does nothing before load. With no SelfDelivery service, the filter opens with an empty
        // uid.
        viewState.openDateFilter("SelfDelivery", service?.orderUID.orEmpty())
    }

    fun getOrderInfoForId() {
        // Opens a new detail screen for the same ids with no status title, treating a null
        // isActive as false.
        router.navigateTo(screens.toOrderDetailScreen(orderId, null, orderUID.orEmpty(), preOrderUID.orEmpty(), isActive ?: false, PageType.OrderDetails))
    }

    fun callCourier() = courierPresenterDelegate.callCourier()

    /**
     * The date sheet itself is opened by the view; here the tap on the delivery or assembly date
     * row is only tracked, with whether a date is already set.
     */
    fun onDeliveryDateClick(isEmpty: Boolean) = if (isEmpty) analytics.trackStocksRefreshed() else analytics.trackStocksOpened()

    fun onServiceDateClick(isEmpty: Boolean) = if (isEmpty) analytics.trackAuthBackClicked() else analytics.trackOrdersOpened()

    /**
     * Opens the storage pass for the first SelfDelivery service. Does nothing until an order is
     * loaded.
     */
    fun onFillPassClick(): Unit? = orderDetail?.let { model ->
        val service = model.services.firstOrNull { it.type == OrderDetailModel.ServiceType.SelfDelivery }
        // The two ids fall back in different ways. The order id prefers the constructor orderId
        // over the loaded orderID, while the uid prefers the service's orderUID over the
        // constructor orderUID; any value still missing becomes an empty string.
        router.navigateTo(
            screens.toStoragePassScreen(
                orderId = orderId ?: model.orderID.orEmpty(),
                orderUID = service?.orderUID ?: orderUID.orEmpty(),
                orderType = "SelfDelivery",
                pickUpTimeId = service?.serviceId.orEmpty(),
                pickUpTime = service?.time.orEmpty(),
                pickUpDate = service?.date?.raw.orEmpty()
            )
        )
    }

    fun onProductMoreClick(product: OrderDetailModel.ProductOrderDetailModel) =
        openProductDetails(product.articul, product.productId)

    fun trackFavoritesLinkClick() = analytics.trackFavoritesLinkClick()

    /**
     * The link of the "added to favourites" snack opens the favourites list.
     */
    fun onFavoritesLinkClick(articul: String?, name: String?, productId: String?, price: String?) {
        router.navigateTo(screens.toFavoritesScreen(true))
    }

    fun onRateOrderClick() {
        analytics.trackRateOrderClick()
        // A missing uid is passed as an empty string.
        router.navigateTo(screens.toOrderPairScreen(orderUID.orEmpty(), preOrderUID.orEmpty()))
    }

    fun trackRetryClick() = analytics.trackChatClosed()

    fun trackCheckTimeClick() = analytics.trackCourierCheckTimeClick()

    fun trackCourierInfoShown() = analytics.trackCourierInfoShown()

    /**
     * The two choices after a cancellation that could not be done in the app: the shops page or
     * the online return page.
     */
    fun onContinueInShopAction() {
        // The choice is tracked before navigating. The URLs come from prefs, through
        // marketsWebPageUrl here and returnWebPageUrl below.
        analytics.trackContinueInShop()
        openPrefsFirst()
    }

    fun onContinueOnlineAction() {
        analytics.trackContinueOnline()
        openPrefsSecond()
    }

    fun trackPhoneClick() = analytics.trackAuthErrorShown()

    fun showAllProducts() {
        // Passes the presenter's current list, which holds every product of the last load with
        // basket quantities already copied in.
        viewState.expandList(products)
    }

    fun onCancellationCauseSelected(successful: Boolean, cancellationCauseType: CancellationCauseType) {
        // WEB ignores successful and always shows the online options. For other types, a success
        // shows the result that matches setCancelServiceType, so 1 gives the refund message, 2
        // gives the cancelled one, and any other value shows nothing. A failure falls back to the
        // online options.
        when (cancellationCauseType) {
            CancellationCauseType.WEB -> {
                viewState.showOnlineCancelOptions()
            }

            else -> {
                if (successful) {
                    when (orderDetail?.setCancelServiceType) {
                        1 -> viewState.showSuccessfullyRefund()
                        2 -> viewState.showSuccessfullyCancelled()
                    }
                } else {
                    viewState.showOnlineCancelOptions()
                }
            }
        }
    }

    fun trackDeliveryHelp() {
        analytics.trackDeliveryHelp()
    }

    fun trackScreenView() = analytics.trackPageIncrement(PageType.OrderDetails, true)

    fun trackProductsOpen() = analytics.trackProductsOpen()

    fun trackEmptyState(isEmpty: Boolean) {
        // Skipped until an order is loaded, so the view's state before the first result is never
        // reported; trackClaimsVisibility follows the same rule.
        if (orderDetail == null) return
        if (isEmpty) {
            analytics.trackEmptyState()
        } else {
            analytics.trackFilledState()
        }
    }

    fun trackClaimsVisibility(isEmpty: Boolean) {
        if (orderDetail == null) return
        if (isEmpty) {
            analytics.trackClaimsEmpty()
        } else {
            analytics.trackClaimsNotEmpty()
        }
    }

    fun trackOrderTap() = analytics.trackOrderTap()

    fun trackDetailsClick() = analytics.trackDetailsClick()

    fun trackItemClick(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?) {
        analytics.trackSelectItem(itemId, itemName, categoryId, categoryName, PageType.OrderDetails)
    }

    private fun showSelfDeliveryQuota(serviceQuota: ServiceQuotasModel.ServiceQuota) {
        // The confirmation appears only when the quota date formats to a non-null string. The id
        // falls back from the constructor orderId to the loaded orderID, then to preOrderUID, and
        // finally to an empty string.
        formatServiceDate(serviceQuota)?.let {
            val timeList = formatServiceTime(serviceQuota)
            val id = orderId ?: orderDetail?.orderID ?: preOrderUID
            viewState.showSuccessfullyUpdated(
                date = it,
                time = timeList,
                dialogMessage = "",
                orderId = id.orEmpty()
            )
        }
    }

    /**
     * Does the same work as showSelfDeliveryQuota; dispatchServiceQuota calls it for
     * AssemblingFurniture.
     */
    private fun showAssemblyQuota(serviceQuota: ServiceQuotasModel.ServiceQuota) {
        formatServiceDate(serviceQuota)?.let {
            val timeList = formatServiceTime(serviceQuota)
            val id = orderId ?: orderDetail?.orderID ?: preOrderUID
            viewState.showSuccessfullyUpdated(
                date = it,
                time = timeList,
                dialogMessage = "",
                orderId = id.orEmpty()
            )
        }
    }

    private fun formatServiceDate(serviceQuota: ServiceQuotasModel.ServiceQuota?): String? {
        // The date is formatted as day and month; when this returns null, the callers show no
        // confirmation.
        return formatDateBySelector(originalDate = serviceQuota?.serviceDate, dateFormatSelector = { OutPutFormat.DAY_AND_MONTH })
    }

    private fun formatServiceTime(serviceQuota: ServiceQuotasModel.ServiceQuota?): String {
        // A null quota yields an empty time string.
        if (serviceQuota == null) return ""
        val locale = resourceManager.getContext().getLocaleOrDefault()

        val fromDateNative = "HH.mm-"
        // parse on a String stops once the pattern has matched, so "HH.mm-" reads only the leading
        // start time; "10.00-12.00" gives 10:00.
        val dateFrom = SimpleDateFormat(fromDateNative, locale).parse(serviceQuota.serviceTime)
        val fromDate = dateFrom?.let { SimpleDateFormat("с HH:mm ", locale).format(dateFrom) } ?: ""

        val toDateNative = "HH.mm-HH.mm"
        // This pattern sets hour and minute twice, and the later end time wins, so "10.00-12.00"
        // gives 12:00. A serviceTime that does not match from its start makes parse throw
        // ParseException instead of returning null.
        val dateTo = SimpleDateFormat(toDateNative, locale).parse(serviceQuota.serviceTime)
        val toDate = dateTo?.let { SimpleDateFormat("до HH:mm", locale).format(dateTo) } ?: ""

        // The start part ends with a space, so the two parts read as one phrase; with
        // "10.00-12.00" the result is the 10:00 start text followed by the 12:00 end text, each
        // after its fixed prefix.
        return "$fromDate$toDate"
    }

    fun setServiceQuota(
        orderUID: String,
        orderType: String,
        date: ServiceQuotasModel.ServiceQuota
    ) {
        // Loading is shown on subscribe. When the save completes, the two doOnComplete steps run
        // in the order declared: first the confirmation through dispatchServiceQuota, then the
        // fixed-text alert event for this orderType.
        val completable = interactor
            .saveServiceQuota(orderUID = orderUID, orderType = orderType, serviceQuota = date)
            .toObservable()
            .doOnSubscribe { viewState.showLoading() }
            .doOnComplete { dispatchServiceQuota(date, orderType) }
            .doOnComplete { showOrderAlert("Выполнено", orderType) }
            .switchMapCompletable {
                // For each item the save emits, a refresh event is pushed with the 3000 ms
                // timeout, and loading is hidden once that completable ends. switchMap drops an
                // earlier item's refresh when a new item arrives.
                createRefreshCompletable()
                    .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .doAfterTerminate { viewState.hideLoading() }
            }
        // Errors from the save or the timeout end up here. Showing the message, tracking it and
        // hiding loading all happen only when the error carries a message.
        completable.subscribeBy(
            onError = { error ->
                error.message?.let {
                    viewState.showError(it)
                    showOrderAlert(it, orderType)
                    viewState.hideLoading()
                }
            }
        )
            .addTo(compositeDisposable)
    }

    fun addToBasket(articul: String, id: String) {
        // Each call adds exactly one unit of the product.
        val listItems = listOf(AddCartItemsRequest(id, articul, 1))
        // A failure anywhere in the coroutine reaches this handler. It starts a fresh coroutine on
        // the main thread to hide loading, show the warning and pass the error to errorHandler,
        // whose retry repeats the whole add.
        presenterScope.launch(dispatchers.main + CoroutineExceptionHandler { _, throwable ->
            presenterScope.launch(Dispatchers.Main) {
                viewState.hideLoading()
                viewState.showDialogWarning(resourceManager.getString(R.string.order_detail_add_to_basket_error))
                errorHandler.handle(throwable = throwable, onRetry = { addToBasket(articul, id) })
            }
        }) {
            viewState.showLoading()
            // The call suspends, and loading is hidden only after it returns; on failure the
            // exception handler hides it instead.
            val basketModel = addCartItemsUseCase.addCartItems(listItems)
                .toCartUiModel()
            viewState.hideLoading()

            // This emit reaches the collector started in initTrackers, which copies the basket
            // quantities onto the products again and redraws them.
            addToBasketNotifier.emit(
                AddToBasketClick(cartUiToTracking(basketModel))
            )
        }
    }

    fun addFavorite(product: OrderDetailModel.ProductOrderDetailModel) {
        // On completion, the view marks the product and shows the snack, the change is broadcast
        // through favoritesNotifier from a coroutine, and the add is tracked with the price
        // truncated by toInt.
        interactor.addToCart(product.productId, product.articul)
            .subscribeBy(
                onComplete = {
                    viewState.setCheckFavorite(true)
                    viewState.showSnack(product)

                    presenterScope.launch {
                        favoritesNotifier.emit(FavoritesClick(product.articul, product.productId, true))
                    }

                    analytics.addToFavorites(
                        itemId = product.productId,
                        itemName = product.name,
                        itemArticul = product.articul,
                        price = product.price.toInt(),
                        isRemove = false,
                        lastScreen = PageType.OrderDetails
                    )
                },
                onError = {
                    errorHandler.handle(
                        throwable = it,
                        onError = { message ->
                            // The backend reports an already favorited product as an error
                            if (message == "Товар уже добавлен в избранное") {
                                viewState.setCheckFavorite(true)
                            } else {
                                viewState.showError(message)
                                viewState.setCheckFavorite(false)
                            }
                        },
                        onRetry = { addFavorite(product) }
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    fun deleteFavorite(product: OrderDetailModel.ProductOrderDetailModel) {
        // On error, the check is turned back on, because the product is still a favourite; the
        // retry repeats the removal.
        interactor.removeFromCart(product.productId, product.articul)
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onComplete = {
                    viewState.setCheckFavorite(false)
                    analytics.addToFavorites(
                        itemId = product.productId,
                        itemName = product.name,
                        itemArticul = product.articul,
                        price = product.price.toInt(),
                        isRemove = true,
                        lastScreen = PageType.OrderDetails
                    )
                },
                onError = {
                    viewState.setCheckFavorite(true)
                    errorHandler.handle(
                        throwable = it,
                        onError = { message -> viewState.showError(message) },
                        onRetry = { deleteFavorite(product) }
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    fun showCourierPicker() {
        courierPresenterDelegate.retryRequest()
    }

    fun hideCourierPicker() {
        courierPresenterDelegate.refreshStatus()
    }

    fun clearCourier() {
        // Clearing the courier ends the courier delegate's work through its onDestroy.
        courierPresenterDelegate.onDestroy()
    }

    // Copies the basket quantities onto the order's products
    private fun syncBasketQuantities(): MutableList<OrderDetailModel.ProductOrderDetailModel> {
        // Only products with a basket item of the same articul change. The rest keep their
        // previous quantityInBasket, so an item taken out of the basket is not reset here. For
        // example, with articul A at quantity 3 in the basket, product A gets 3 and product B
        // stays as it was. The same list instance is returned, not a copy.
        for (i in products) {
            val basketItem = basketGlobalModel.items.firstOrNull { it.articul == i.articul }
            if (basketItem != null) {
                i.quantityInBasket = basketItem.quantity
            }
        }

        return products
    }

    private fun dispatchServiceQuota(
        serviceQuota: ServiceQuotasModel.ServiceQuota,
        orderServiceType: String
    ) {
        // "GoodsDelivery" shares the self-delivery confirmation, and any other type shows nothing.
        when (orderServiceType) {
            "SelfDelivery" -> showSelfDeliveryQuota(serviceQuota)
            "AssemblingFurniture" -> showAssemblyQuota(serviceQuota)
            "GoodsDelivery" -> showSelfDeliveryQuota(serviceQuota)
        }
    }

    private fun dispatchCourier(orderModel: OrderDetailModel) {
        val isIntegrated = orderModel.deliveryAgentIntegration.isNotEmpty()
        val isReadyForCall = (orderModel.orderStatusId == 32)
        // The request button is hidden unless deliveryAgentIntegration is non-empty and
        // orderStatusId is exactly 32.
        if (!isIntegrated || !isReadyForCall) {
            courierPresenterDelegate.hideRequestButton()
            return
        }

        // With no Delivery service, or one without a serviceId, the method returns without hiding
        // the button or setting an id, so the button keeps its previous state.
        val service = orderModel.services.firstOrNull {
            it.type == OrderDetailModel.ServiceType.Delivery
        } ?: return

        service.serviceId?.let(courierPresenterDelegate::onOrderIdSet)
    }

    private fun handleError(throwable: Throwable) {
        errorHandler.handle(
            throwable = throwable,
            onError = { message -> viewState.showError(message) },
            onRetry = {
                initProductObserver()
                loadOrderDetails()
            }
        )
    }

    private fun handleOrderDetails(result: OrderRequestResult) {
        for (index in result.orderModel.products) {
            // A product is marked as a favourite when any favourites entry has the same articul;
            // otherwise it is reset to false.
            index.isFavorite = result.favorites.firstOrNull { it.articul == index.articul } != null
        }

        // Detail analytics are sent only for the first loaded result, because later refreshes find
        // orderDetail already set.
        if (orderDetail == null) {
            trackOrderDetails(result.orderModel)
        }

        // orderDetail is updated even when requestIsSuccess is false, so later actions use the
        // failed result too.
        orderDetail = result.orderModel
        products.clear()
        products.addAll(result.orderModel.products)

        if (result.orderModel.requestIsSuccess) {
            // From here on, the model's products and the presenter's products are the same list.
            result.orderModel.products = syncBasketQuantities()
            viewState.applyData(result.orderModel, result.passVehicleDataModel)
        } else {
            viewState.showError(
                result.orderModel.requestInfo
                    ?: resourceManager.getString(R.string.unknown_error)
            )
        }

        // Courier and appeal setup run for failed results as well as successful ones.
        dispatchCourier(result.orderModel)
        initAppealsCreateButton(result.orderModel)

        // The payment button is shown only when the feature flag is on and availableForPayment is
        // true. totalToPay falls back to 0 when amount is missing. For example, with the flag on,
        // the order available and isPriorityPayment true, a totalToPay of 1500 shows a PRIORITY
        // button for 1500.
        if (result.featureData.isEnabled) {
            val totalToPay = result.orderModel.amount?.totalToPay ?: 0
            val isAvailable = result.orderModel.availableForPayment
            if (isAvailable) {
                val style = if (result.orderModel.isPriorityPayment) {
                    OrderDetailView.PaymentButtonStyle.PRIORITY
                } else {
                    OrderDetailView.PaymentButtonStyle.REGULAR
                }
                viewState.showPaymentButton(totalToPay, style)
            } else {
                viewState.hidePaymentButton()
            }
        } else {
            viewState.hidePaymentButton()
        }
    }

    private fun trackOrderDetails(orderDetail: OrderDetailModel) {
        // Falls back to OrdersList when the screen was opened without lastScreen.
        val pageType = lastScreen ?: PageType.OrdersList
        // True when at least one Delivery service has a date; services without one don't count.
        // For example, two delivery services with dates null and set give true. The assembly flag
        // works the same way.
        val hasDeliveryServices = orderDetail.services.filter { it.type == OrderDetailModel.ServiceType.Delivery }.any { it.date != null }
        val hasAssemblyServices = orderDetail.services.filter { it.type == OrderDetailModel.ServiceType.Assembly }.any { it.date != null }
        val productCount = orderDetail.products.size
        // Both sums are null when amount is missing, and are truncated by toInt otherwise.
        val goodSum = orderDetail.amount?.total?.toInt()
        val deliverySum = orderDetail.amount?.deliveryTotal?.toInt()
        // This local shadows the property. It prefers the constructor orderId, then the loaded
        // orderID, then preOrderUID.
        val orderId = orderId ?: orderDetail.orderID ?: orderDetail.preOrderUID
        val assemblyTypeDetails = orderDetail.services.filter { it.type == OrderDetailModel.ServiceType.Assembly }.map { it.name }
        val deliveryTypeDetails = orderDetail.services.filter { it.type == OrderDetailModel.ServiceType.Delivery }.map { it.name }
        val additionalDetails = orderDetail.payment?.name
        val delivery = orderDetail.deliveryName ?: "nd"
        // The status title from the previous screen wins over the loaded one, and "nd" is used
        // when neither is present.
        val details = statusTitleFromMain ?: orderDetail.status?.title ?: "nd"
        val online = isActive ?: false

        analytics.trackOrderDetails(
            pageType,
            details,
            online,
            hasDeliveryServices,
            hasAssemblyServices,
            productCount,
            goodSum,
            deliverySum,
            orderId,
            assemblyTypeDetails,
            deliveryTypeDetails,
            additionalDetails,
            delivery
        )
    }

    override fun initAppealsCreateButton(orderDetailModel: OrderDetailModel?) {
        appealsCreatePresenterDelegate.initAppealsCreateButton(orderDetailModel)
    }

    /**
     * Carries one emission of the combined stream to handleOrderDetails.
     */
    private data class OrderRequestResult(
        val orderModel: OrderDetailModel,
        val favorites: List<FavoritesNetModel.Product>,
        val featureData: FeatureData,
        val passVehicleDataModel: VehicleDataModel
    )

    private fun createDataObservable(): Observable<OrderRequestResult> {
        /**
         * flatMapSingle runs one fetch per refresh event and does not cancel older fetches, so
         * results arrive in completion order. A failing fetch ends the whole stream.
         */
        val orderSource = refreshSubject.flatMapSingle {
            fetchOrder()
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
        }
        /**
         * Emits a single empty list and completes, and combineLatest keeps that value for every
         * later result.
         */
        val favoritesSource = Observable.just<List<FavoritesNetModel.Product>>(emptyList())
        val featureSource = featureObserver.observeFeatureConfig(Feature.PAYMENT_IN_LK)
        /**
         * The vehicle data is looked up once per subscription, keyed by orderUID, else
         * preOrderUID, else an empty string.
         */
        val vehicleSource = interactor.getStoragePassLastSavedVehicleData(
            (orderUID ?: preOrderUID).orEmpty()
        ).toObservable()

        /**
         * combineLatest waits until every source has emitted once. After that, each new order or
         * feature config emits a result built with the latest values of the other sources. An
         * error from any source ends the stream.
         */
        return Observable.combineLatest(
            orderSource,
            favoritesSource,
            featureSource,
            vehicleSource
        ) { orderModel: OrderDetailModel, favorites: List<FavoritesNetModel.Product>, featureData: FeatureData, passVehicleDataModel: VehicleDataModel ->
            OrderRequestResult(orderModel, favorites, featureData, passVehicleDataModel)
        }
    }
}
