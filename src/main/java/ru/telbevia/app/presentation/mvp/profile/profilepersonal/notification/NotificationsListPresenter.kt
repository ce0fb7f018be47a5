/*
 * Drives the notifications list screen: it loads notifications from a repository, merges them with
 * local read marks, a per-item busy flag, the chosen tab and the loading state, and renders one
 * combined State to the view. Five BehaviorSubjects hold that shared state, and a single
 * combineLatest in init rebuilds the State whenever any of them changes. Clicking an item marks it
 * read on the server, then marks it read locally, then opens an order, an appeal or a promo link
 * depending on its type. onStart reloads the list each time the screen starts, and
 * loadNotifications marks everything read before reloading.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification

import android.net.Uri
import com.github.terrakok.cicerone.Router
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.notifications.NotificationRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListLocalRouter
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.AppealStatusColorById
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

@InjectViewState
class NotificationsListPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val router: Router,
    private val screens: Screens,
    private val notificationInteractor: NotificationInteractor,
    private val uiErrorHandler: UiErrorHandler,
    private val repository: NotificationRepository,
    private val profileRepository: ProfileRepository,
    private val interactor: OrdersInteractor,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val deeplinkService: DeeplinkService,
    private val analytics: Analytics,
) : BasePresenter<NotificationsListContract.View>(),
    NotificationsListContract.Presenter {

    /**
     * Ids of items marked read while this presenter lives; ids are appended without removing
     * duplicates, which does no harm because the list is only checked with contains.
     */
    private val markedIdsSubject = BehaviorSubject.createDefault<List<String>>(emptyList())
    /**
     * Last list received from the server; it is replaced whole on every invalidate, and becomes an
     * empty list after a failed request.
     */
    private val itemsSubject =
        BehaviorSubject.createDefault<List<NotificationsListContract.NotificationItem>>(emptyList())
    /**
     * Chosen tab; it starts at ALL and is passed through to State unchanged, since the list itself
     * is not filtered in this presenter.
     */
    private val selectorSubject =
        BehaviorSubject.createDefault(NotificationsListContract.Selector.ALL)
    /**
     * Starts as LOADING so the first render, made before any request has run, is not shown as
     * loaded.
     */
    private val loadingStateSubject =
        BehaviorSubject.createDefault(NotificationsListContract.LoadingState.LOADING)
    /**
     * Holds only the work started by an item click; it is cleared at the start of each click, so a
     * new click drops the previous item's pending request, and again in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only one item can be busy at a time: the pair holds one id and one flag, so a pair such as
     * ("42", false) leaves every item not busy, not just item 42.
     */
    private val busyStateSubject = BehaviorSubject.createDefault<Pair<String, Boolean>>("" to false)
    /**
     * Built on first use from the injected router and screens.
     */
    private val localRouter: NotificationsListLocalRouter by lazy {
        NotificationsListLocalRouter(router, screens)
    }
    /**
     * Number of new items in the last loaded list, counted from the server flags without local
     * marks; invalidate stores it, and loadNotifications reports it and then resets it.
     */
    private var unreadCount = 0
    /**
     * The running promo link lookup, kept so that the next click can cancel it.
     */
    private var promoJob: Job? = null

    init {
        // combineLatest emits only once each source has a value; every subject has a default, so
        // the first State is rendered as soon as the presenter is created, and again on any later
        // change of any source.
        Observables
            .combineLatest(
                itemsSubject.hide(),
                markedIdsSubject.hide(),
                selectorSubject.hide(),
                loadingStateSubject.hide(),
                busyStateSubject.hide()
            ) { items, markedIds, selector, loadingState, busyData ->
                val counters: Map<NotificationsListContract.Selector?, Int> = mapOf(
                    NotificationsListContract.Selector.ALL to items.size,
                    NotificationsListContract.Selector.ORDERS to items.count {
                        // Counters are taken from the whole unfiltered list whatever tab is
                        // selected; for example [Order, Order, Promo] gives ALL 3, ORDERS 2,
                        // APPEALS 0, PROMO 1.
                        it is NotificationsListContract.NotificationItem.Order
                    },
                    NotificationsListContract.Selector.APPEALS to items.count {
                        it is NotificationsListContract.NotificationItem.Appeal
                    },
                    NotificationsListContract.Selector.PROMO to items.count {
                        it is NotificationsListContract.NotificationItem.Promo
                    },
                )
                // Locally marked items are shown as read before the server list is reloaded
                val resultItems = items
                    .map {
                        // An item stays new only if the server says so and it has not been marked
                        // here: isNew true with its id in markedIds renders as read.
                        val isNew = it.isNew && !markedIds.contains(it.id)
                        // Busy only when the pair names this id and also carries true.
                        val isBusy = busyData.first == it.id && busyData.second

                        // Each subtype is copied with the two overridden flags, so the items held
                        // in itemsSubject keep their server values; as an expression, this when
                        // must cover every NotificationItem subtype.
                        when (it) {
                            is NotificationsListContract.NotificationItem.Order -> it.copy(
                                isNew = isNew,
                                isBusy = isBusy,
                            )

                            is NotificationsListContract.NotificationItem.Appeal -> it.copy(
                                isNew = isNew,
                                isBusy = isBusy,
                            )

                            is NotificationsListContract.NotificationItem.Promo -> it.copy(
                                isNew = isNew,
                                isBusy = isBusy,
                            )
                        }
                    }

                // isLoaded is true only in LOADED; the view receives the whole State on every
                // change.
                NotificationsListContract.State(
                    counter = counters,
                    selection = selector,
                    notifications = resultItems,
                    isLoaded = loadingState == NotificationsListContract.LoadingState.LOADED
                )
            }
            .subscribeOn(schedulersProvider.getMainScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribe(viewState::renderNotificationListState)
            .addTo(compositeDisposable)
    }

    private fun Completable.invalidateAfter(): Completable {
        // invalidate returns a deferred Completable, so the refresh and reload start only after
        // this Completable completes, and never if it fails.
        return andThen(invalidate())
    }

    // Adds the emitted ids to the set of items already marked as read on this screen
    private fun markItemsLocally(single: Single<List<String>>): Completable {
        // Reads the current marks once, at the moment the ids arrive, and pushes the old list plus
        // the new ids; an empty id list re-emits the same marks.
        return single.flatMapCompletable { markedIds ->
            markedIdsSubject
                .hide()
                .take(1)
                .first(emptyList())
                .flatMapCompletable { currentMarkedIds ->
                    Completable.fromAction {
                        val newMarkedIds = currentMarkedIds.toMutableList().apply {
                            addAll(markedIds)
                        }

                        markedIdsSubject.onNext(newMarkedIds)
                    }
                }
        }
    }

    /**
     * The value of the given Single is ignored and only gates the read, so the ids returned are
     * those of the list held when it succeeds.
     */
    private fun <T> getAllItems(single: Single<T>): Single<List<String>> {
        return single.flatMap {
            // take(1) on a BehaviorSubject that always holds a value emits exactly one list, so
            // fromObservable gets the single item it needs.
            Single.fromObservable(
                itemsSubject
                    .hide()
                    .take(1)
                    .map { notificationItems ->
                        notificationItems.map {
                            it.id
                        }
                    }
            )
        }
    }

    /**
     * Replaces the single busy pair, so marking one item busy clears any other.
     */
    private fun setItemBusy(id: String, busy: Boolean) {
        busyStateSubject.onNext(id to busy)
    }

    fun openNotifications() {
        // Counts one more visit to the notifications page in analytics.
        analytics.trackPageIncrement(PageType.Notifications, true)
    }

    fun openLocalRoute() {
        // Leaves the screen through the local router, the same exit that onBackPressed uses.
        localRouter.exit()
    }

    private fun handleError(error: Throwable) {
        // Runs the UI error handler on the main scheduler, since it reports through the view; an
        // exception thrown while handling is only logged, so it never reaches the chain that
        // reported the first error.
        Completable
            .fromAction {
                try {
                    uiErrorHandler.handle(error, viewState::showError)
                } catch (error2: Throwable) {
                    Timber.d(error2)
                }
            }
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribeOn(schedulersProvider.getMainScheduler())
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun handleItemMarked(item: NotificationsListContract.NotificationItem) {
        when (item) {
            is NotificationsListContract.NotificationItem.Order -> {
                // Loads the order before navigating so the analytics event can use its status
                // title, falling back to the item's title; doFinally clears busy on success and on
                // failure.
                interactor
                    .getOrderDetail(orderUID = item.orderId, preOrderUID = item.orderId)
                    .doFinally { setItemBusy(id = item.id, busy = false) }
                    .observeOn(schedulersProvider.getIoScheduler())
                    .subscribeOn(schedulersProvider.getIoScheduler())
                    .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = { order ->
                            if (item.orderId.isNotNullOrEmpty()) {
                                // item.isNew is read from the clicked item, not from the updated
                                // list, so the analytics type reflects its state before this
                                // click.
                                val type = if (item.isNew) "новое" else "просмотрено"
                                val name = order.status?.title ?: item.title
                                analytics.trackNotificationCard("Заказ", type, name.orEmpty())
                                localRouter.openOrder(item.orderId)
                            }
                        },
                    )
                    .addTo(disposables)
            }

            is NotificationsListContract.NotificationItem.Appeal -> {
                // Without an appeal id no request is made; the else branch only clears the busy
                // flag that the click set.
                if (item.appealId.isNotNullOrEmpty()) {
                    profileRepository
                        .loadAppealDetails(item.appealId)
                        .map { restAppeal ->
                            restAppeal.run {
                                // Fields are passed by position except treatmentModifiedDateValue,
                                // so their order must match AppealModel's constructor; the status
                                // color is derived from the status id.
                                AppealModel(
                                    treatmentUID,
                                    treatmentID,
                                    treatmentStatus,
                                    AppealStatusColorById.parse(treatmentStatusId),
                                    treatmentCreatedDate,
                                    treatmentControlDate,
                                    treatmentModifiedDateValue = null,
                                    treatmentSalesID,
                                    customerID,
                                    treatmentCause,
                                    treatmentStatus2Value,
                                    treatmentStatus2UrlValue,
                                    isCallAvailable,
                                )
                            }
                        }
                        .doFinally { setItemBusy(id = item.id, busy = false) }
                        .observeOn(schedulersProvider.getIoScheduler())
                        .subscribeOn(schedulersProvider.getIoScheduler())
                        .subscribeBy(
                            onError = { handleError(it) },
                            onSuccess = { appeal ->
                                val type = if (item.isNew) "новое" else "просмотрено"
                                val name = appeal.treatmentStatusValue.orEmpty()
                                analytics.trackNotificationCard("Обращение", type, name.orEmpty())
                                localRouter.openAppeal(appealModel = appeal)
                            }
                        )
                        .addTo(disposables)
                } else {
                    setItemBusy(id = item.id, busy = false)
                }
            }

            is NotificationsListContract.NotificationItem.Promo -> {
                // The lookup runs on the IO dispatcher; the handler switches to Main so that busy
                // is cleared and the error shown on the main thread.
                promoJob = presenterScope.launch(

                    CoroutineExceptionHandler { _, throwable ->
                        presenterScope.launch(Dispatchers.Main) {
                            setItemBusy(item.id, false)
                            handleError(throwable)
                        }
                    } +
                            Dispatchers.IO
                ) {
                    // Resolves the news URL into a link model whose screen decides how the link is
                    // opened.
                    val appLink = getUniversalLinkUseCase.getUniversalLink(item.newsUrl)
                    withContext(Dispatchers.Main) {
                        setItemBusy(id = item.id, busy = false)

                        // The main and web screens open the raw URL with an intent; any other
                        // screen is tried as an in-app deeplink first.
                        when (appLink.screen) {
                            "main",
                            "web",
                            -> viewState.openWithIntent(Uri.parse(item.newsUrl))

                            else -> {
                                val result = deeplinkService.universalLink(
                                    model = appLink,
                                )

                                // A false result means the deeplink service did not take the link,
                                // so the URL falls back to an intent.
                                if (result) {
                                    viewState.openDeeplink()
                                } else {
                                    viewState.openWithIntent(Uri.parse(item.newsUrl))
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * refresh() runs when the Completable is subscribed, not when this method is called. On a
     * failed request the list becomes empty and the Completable still completes, so the loading
     * state reaches LOADED.
     */
    private fun invalidate(): Completable {
        // The request is built here but not subscribed; errors are reported and then replaced by
        // an empty list, and each success updates both the items and unreadCount.
        val observable = repository
            .requestNotificationsList()
            .subscribeOn(schedulersProvider.getMainScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .map { it.notifications }
            .doOnError { handleError(it) }
            .onErrorReturn { emptyList() }
            .doOnSuccess { itemsSubject.onNext(it) }
            .doOnSuccess { unreadCount = it.count { value -> value.isNew } }

        return Completable.fromAction { notificationInteractor.refresh() }
            .andThen(Completable.fromSingle(observable))
    }

    /**
     * Marks every notification read on the server, then marks all ids of the current list read
     * locally, then reloads from the server.
     */
    override fun loadNotifications() {
        val single = repository
            .markAllNotificationsRead()

        markItemsLocally(getAllItems(single))
            .invalidateAfter()
            .doOnError { handleError(it) }
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())
            .subscribe()
            .addTo(compositeDisposable)

        // The chain above runs asynchronously, so the count reported is the one stored by the
        // latest invalidate finished before this call; after the reset, a second call reports
        // nothing until a new load stores a count.
        if (unreadCount > 0) {
            analytics.trackNotificationQuantity(unreadCount)
            unreadCount = 0
        }
    }

    fun onItemClicked(notificationItem: NotificationsListContract.NotificationItem) {
        // Cancels work from any previous click, both the Rx requests and the promo coroutine, and
        // clears their busy flag before this click starts.
        disposables.clear()
        promoJob?.cancel()
        busyStateSubject.onNext("" to false)

        val notificationId = notificationItem.id
        val single = repository
            .markNotificationRead(notificationId)

        // The server reply is replaced by this one id; busy is set on subscribe and cleared by the
        // branches of handleItemMarked, which runs only after the local mark completes.
        markItemsLocally(single.map { listOf(notificationId) })
            .doOnSubscribe { setItemBusy(id = notificationId, busy = true) }
            .observeOn(schedulersProvider.getIoScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())
            .subscribeBy(
                onError = { handleError(it) },
                onComplete = { handleItemMarked(notificationItem) }
            )
            .addTo(disposables)
    }

    override fun selectFilter(selector: NotificationsListContract.Selector) {
        // Pushing the selector re-renders through combineLatest; the counters stay the same
        // because they do not depend on it.
        selectorSubject.onNext(selector)

        // Each tab maps to a fixed label for the analytics tab event.
        val label = when (selector) {
            NotificationsListContract.Selector.ALL -> "Все"
            NotificationsListContract.Selector.ORDERS -> "Заказы"
            NotificationsListContract.Selector.APPEALS -> "Обращения"
            NotificationsListContract.Selector.PROMO -> "Акции"
        }

        analytics.trackTab(label)
    }

    override fun onStart() {
        super.onStart()
        // Clears any busy flag left over from before the screen stopped.
        busyStateSubject.onNext("" to false)

        // LOADING is set when the reload is subscribed, so every start shows loading again until
        // invalidate completes.
        invalidate()
            .observeOn(schedulersProvider.getIoScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())
            .doOnSubscribe { loadingStateSubject.onNext(NotificationsListContract.LoadingState.LOADING) }
            .doOnComplete { loadingStateSubject.onNext(NotificationsListContract.LoadingState.LOADED) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, also leaves the screen through the local router.
        localRouter.exit()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops pending click work; the other subscriptions are added to compositeDisposable,
        // which this method does not clear.
        disposables.clear()
    }

    companion object
}
