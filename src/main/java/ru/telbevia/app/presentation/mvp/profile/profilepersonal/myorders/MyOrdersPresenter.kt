/*
 * Shows a customer's active and completed orders, found by the profile's phone and email, and
 * sends taps on orders to detail, rating, payment and appeal flows. Each load request goes into a
 * subject as an UpdateEvent. After the first view attach, observeOrders turns each request into a
 * lookup and pairs the result with the latest payment feature config before rendering. Each
 * onStart sends a request, and needsUpdate decides whether it counts as a refresh. Payment and
 * appeal work goes to two delegates, which follow the presenter's start, attach and destroy calls.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders

import com.github.terrakok.cicerone.Router
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.orders.MyOrders
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreatePresenterDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentDelegate
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureData
import ru.telbevia.services.remoteconfig.FeatureObserver

@InjectViewState
class MyOrdersPresenter(
    private val router: Router,
    private val ordersInteractor: OrdersInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    profile: ProfileGlobal,
    private val preferences: PreferenceStorage,
    private val contentBuilder: MyOrdersContentBuilder,
    private val featureObserver: FeatureObserver,
    private val paymentDelegate: OrderPaymentDelegate,
    private val appealsDelegate: AppealsCreatePresenterDelegate,
    private val screens: Screens
) : BasePresenter<MyOrdersView>(),
    AppealsCreateContract.Presenter {

    /**
     * Every order lookup takes its phone and email from this field.
     */
    private val profile = profile.copy()
    /**
     * A PublishSubject does not replay, so events sent before observeOrders subscribes are lost.
     */
    private val updateSubject = PublishSubject.create<UpdateEvent>()

    /**
     * Nothing here resets this, so once markNeedsUpdate runs, every later onStart sends a refresh
     * event.
     */
    private var needsUpdate = false
    /**
     * Both flags start as true, so before the first render both lists count as empty.
     */
    private var activeOrdersEmpty = true
    private var completedOrdersEmpty = true

    /**
     * The loading indicator shows on subscribe and hides on success, error or dispose. The event
     * is paired with the result so renderOrders can tell a refresh from a first load.
     */
    private fun createOrdersRequest(updateEvent: UpdateEvent): Single<Pair<UpdateEvent, MyOrders>> {
        return ordersInteractor
            .findOrdersByContact(profile.phone, profile.email)
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .map { updateEvent to it }
    }

    private fun renderOrders(updateEvent: UpdateEvent, ordersModel: MyOrders, feature: FeatureData) {
        // Counts are tracked only for non-refresh loads. For example, 2 active orders and null
        // completed orders are tracked as 2 and 0. A feature config change re-renders with the
        // last event, so a non-refresh event is tracked again.
        if (!updateEvent.update) {
            analytics.trackOrdersQuantity(
                quantityOrders = ordersModel.activeOrders?.size ?: 0,
                completedOrders = ordersModel.completedOrders?.size ?: 0
            )
        }

        // A non-empty requestInfo is shown as an error, but the lists below still render.
        if (!ordersModel.requestInfo.isNullOrEmpty()) {
            viewState.showError(ordersModel.requestInfo)
        }

        // With payment turned off, active orders are shown without the payment option
        val activeOrders = when (feature.isEnabled) {
            false -> ordersModel.activeOrders?.map {
                it.copy(
                    availableForPayment = false,
                )
            }
            true -> ordersModel.activeOrders
        }
        // Emptiness is taken after the payment mapping, so it matches what the view receives. A
        // null list counts as empty.
        activeOrdersEmpty = activeOrders.isNullOrEmpty()
        completedOrdersEmpty = ordersModel.completedOrders.isNullOrEmpty()

        viewState.applyData(
            activeOrders = contentBuilder.toViewItems(activeOrders),
            completedOrders = contentBuilder.toViewItemsWithClaim(ordersModel.completedOrders),
            isUpdate = updateEvent.update
        )
    }

    private fun handleError(throwable: Throwable) {
        errorHandler.handle(throwable, viewState::showError)
    }

    /**
     * combineLatest emits only after both sources have emitted at least once, and it re-renders
     * the last orders whenever the feature config changes. A failed lookup is reported and then
     * completed, so the subject stream keeps going. flatMapMaybe lets lookups overlap, so their
     * results can arrive in any order.
     */
    private fun observeOrders() {
        compositeDisposable += Observable.combineLatest(
            updateSubject.flatMapMaybe { event ->
                createOrdersRequest(event)
                    .toMaybe()
                    .doOnError { handleError(it) }
                    .onErrorComplete()
            },
            featureObserver.observeFeatureConfig(Feature.PAYMENT_IN_LK),
            BiFunction { (updateEvent, ordersModel): Pair<UpdateEvent, MyOrders>, feature: FeatureData ->
                Triple(updateEvent, ordersModel, feature)
            }
        )
            .subscribeBy(
                onError = ::handleError,
                onNext = { (updateEvent, ordersModel, isPaymentAvailable) ->
                    renderOrders(updateEvent, ordersModel, isPaymentAvailable)
                }
            )
    }

    override fun onStart() {
        super.onStart()
        paymentDelegate.onStart()
        appealsDelegate.onStart()
        emitUpdate(needsUpdate)
    }

    /**
     * The payment delegate gets only a non-null view, while the appeals delegate gets the view as
     * passed.
     */
    override fun attachView(view: MyOrdersView?) {
        super.attachView(view)
        if (view != null) paymentDelegate.attachView(view)
        appealsDelegate.attachView(view)
    }

    fun trackOrdersListOpened() {
        analytics.trackPageView(PageType.OrdersList, true)
    }

    /**
     * When update is true, the load is a refresh: quantity analytics are skipped and applyData
     * gets isUpdate.
     */
    fun emitUpdate(update: Boolean) {
        updateSubject.onNext(UpdateEvent(update))
    }

    fun getStoredCounter(): Int = preferences.orderCount

    fun isActiveOrdersEmpty(): Boolean = activeOrdersEmpty
    fun isCompletedOrdersEmpty(): Boolean = completedOrdersEmpty

    override fun initAppealsCreateButton(orderDetailModel: OrderDetailModel?) {
        appealsDelegate.initAppealsCreateButton(orderDetailModel)
    }

    fun openActiveOrder(orderId: String?, preOrderId: String?, orderUID: String?, preOrderUID: String?) {
        openOrderDetails(
            orderId = orderId,
            preOrderId = preOrderId,
            orderUID = orderUID,
            preOrderUID = preOrderUID,
            isActive = true
        )
    }

    fun setAppealsSource(source: AppealsCreateContract.Source) {
        appealsDelegate.createAppeal(source)
    }

    fun openCompletedOrder(orderId: String?, preOrderId: String?, orderUID: String?, preOrderUID: String?) {
        openOrderDetails(
            orderId = orderId,
            preOrderId = preOrderId,
            orderUID = orderUID,
            preOrderUID = preOrderUID,
            isActive = false
        )
    }

    fun markNeedsUpdate() {
        needsUpdate = true
    }

    fun startOrderPayment(
        source: OrderPaymentContract.Source,
        orderId: String?,
        orderUID: String?,
        preOrderUID: String?
    ) {
        paymentDelegate.onPaymentButtonClicked(source, orderId, orderUID, preOrderUID)
    }

    /**
     * The order detail is fetched only to check that it loads. On success the app navigates with
     * null ids turned into empty strings. On failure the error message is tracked and a dialog
     * with the same ids is shown.
     */
    fun rateOrder(id: String?, orderUID: String?) {
        analytics.trackRateOrderClick()
        compositeDisposable += ordersInteractor
            .getOrderDetail(id, orderUID)
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = {
                    analytics.trackErrorMessageReceived(it.message.orEmpty())
                    viewState.showOrderDetailsErrorDialog(id.orEmpty(), orderUID.orEmpty())
                },
                onSuccess = {
                    router.navigateTo(screens.toOrderPairScreen(id.orEmpty(), orderUID.orEmpty()))
                }
            )
    }

    /**
     * The stored order counter is reset to 0 before the screen exits.
     */
    override fun onBackPressed() {
        setStoredCounter(0)
        router.exit()
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentDelegate.onDestroy()
        appealsDelegate.onDestroy()
    }

    /**
     * The appeals button is set up with no order before observing starts.
     */
    override fun onFirstViewAttach() {
        initAppealsCreateButton(null)
        observeOrders()
    }

    fun setStoredCounter(value: Int) {
        preferences.orderCount = value
    }

    private fun openOrderDetails(
        orderId: String?,
        preOrderId: String?,
        orderUID: String?,
        preOrderUID: String?,
        isActive: Boolean
    ) {
        // The two UIDs are turned into empty strings, while orderId and preOrderId are passed as
        // they are, possibly null.
        router.navigateTo(screens.toOrderDetailScreen(orderId, preOrderId, orderUID.orEmpty(), preOrderUID.orEmpty(), isActive, PageType.OrdersList))
    }

    /**
     * The update flag is true for a refresh and false for a first load.
     */
    private class UpdateEvent(val update: Boolean)

}
