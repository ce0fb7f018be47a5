/*
 * Drives the personal profile screen. On creation it starts collecting the profile and the
 * notification state. Each profile emission refreshes the state from profileGlobal and starts the
 * bonus and order loads. handleEvent turns UI events into analytics calls and ProfileAction
 * dispatches, most of them navigation built through screens. Background work runs in
 * viewModelScope on Dispatchers.IO, and most handlers pass failures to errorHandler on Main; the
 * profile and notification handlers drop them silently. Logout clears the local flags, syncs the
 * tokens and cart, and only then resets the navigation roots.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.global.network.model.orders.MyOrders
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.data.screens.profile.screen.LoadMyOrdersUseCase
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance.LoyaltyCardBalanceUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.FinishAuthDelegateImpl
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileAction
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileEvent
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState
import ru.telbevia.app.presentation.ui.profile.profilepersonal.needhelp.NeedHelpBottomSheet
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderDelegateItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderRateDelegateItem
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.ChangeTextActionBonus
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.navigation.deeplink.PendingUnpaidNotificationRepayment
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.navigation_api.Screens

/**
 * The initial state is seeded with abPromocode read from sharedPreferenceStorage while the base
 * class is built, before init runs. profileGlobal is a var and several dependencies are internal,
 * so code in the same module can reach them; that includes the helpers that receive this view
 * model (ProfileGlobalUpdate, LoadBonusesCoroutine).
 */
@StabilityInferred(parameters = 0)
class ProfileViewModel(
    internal var profileGlobal: ProfileGlobal,
    private val interactor: ProfileInteractor,
    private val init: InitHolder,
    internal val syncFavoritesTracking: SyncFavoritesTracking,
    private val updateProfileTracker: UpdateProfileTracking,
    private val resourceManager: ResourceManager,
    internal val notificationInteractor: NotificationInteractor,
    internal val sharedPreferenceStorage: SharedPreferenceStorage,
    internal val loyaltyCardBalanceUseCase: LoyaltyCardBalanceUseCase,
    internal val loadMyOrdersUseCase: LoadMyOrdersUseCase,
    internal val bonusCardInteractor: BonusCardInteractor,
    private val finishAuthDelegate: FinishAuthDelegateImpl,
    internal val analytics: Analytics,
    internal val sessionManager: SessionManager,
    internal val cartRepository: CartRepository,
    internal val errorHandler: UiErrorHandler,
    internal val screens: Screens,
) : BaseFlowViewModel<ProfileState, ProfileAction, ProfileEvent>(
    ProfileState(
        abPromocode = sharedPreferenceStorage.abPromocode,
    )
) {

    companion object {
        // Order statuses that are shown as items for rating the order
        private val rateOrderStatusIds = listOf(6, 7)
    }

    /**
     * Both calls only launch coroutines and return at once, so the first profile and notification
     * states arrive asynchronously after construction.
     */
    init {
        loadProfile()
        loadNotifications()
    }

    /**
     * A null order list maps to an empty list. The date reads "<dayOfMonth> <mouth>" (day 5 with
     * month text M gives "5 M") and is empty when there is no creation date. Missing images become
     * an empty list and a missing delivery name becomes "". isSingleOrder is true only when the
     * whole input list has exactly one order.
     */
    private fun toOrderItems(
        orders: List<MyOrders.Order>?,
        isActive: Boolean
    ) = orders?.map {
        // An order whose orderStatusId is 6 or 7 becomes a rate item. That item carries no status
        // colour, status title or isActive flag.
        val isRateOrder = rateOrderStatusIds.contains(it.orderStatusId)
        if (isRateOrder) {
            ProfileOrderRateDelegateItem(
                preOrderId = it.preOrderId,
                preOrderUID = it.preOrderUID,
                orderId = it.orderId,
                orderUID = it.orderUID,
                dateTime = it.orderCreatedDateTime?.let { date -> "${date.dayOfMonth} ${date.mouth}" }.orEmpty(),
                images = it.imageLineList ?: listOf(),
                deliveryName = it.deliveryName ?: ""
            )
        } else {
            // isActive comes from the caller, so every item in one call shares the same value.
            ProfileOrderDelegateItem(
                preOrderId = it.preOrderId,
                preOrderUID = it.preOrderUID,
                orderId = it.orderId,
                orderUID = it.orderUID,
                statusColor = it.color,
                statusTitle = it.orderStatus,
                dateTime = it.orderCreatedDateTime?.let { date -> "${date.dayOfMonth} ${date.mouth}" }.orEmpty(),
                deliveryName = it.deliveryName ?: "",
                images = it.imageLineList ?: listOf(),
                isActive = isActive,
                isSingleOrder = orders.size == 1
            )
        }
    } ?: listOf()

    /**
     * The Job is returned so logoutUser can join it and wait for the token sync and cart
     * notification. If syncAuthTokens(true) throws, notifyCart is skipped and the handler reports
     * the error on Main.
     */
    private fun getJwt(): Job {
        // Errors are reported on the main thread
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                // The empty lambda is the second argument to handleError, so no extra action runs
                // after the error is shown.
                errorHandler.handleError(throwable, {})
            }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            sessionManager.syncAuthTokens(true)
            notifyCart()
        }
    }

    /**
     * Each known button first sends its analytics call, then dispatches exactly one action. Any
     * other value falls into the empty else branch and does nothing.
     */
    private fun handleHelpButton(button: NeedHelpBottomSheet.Companion.HelpButton) {
        when (button) {
            NeedHelpBottomSheet.Companion.HelpButton.TELEGRAM -> {
                analytics.trackLoginEntered("telegram")
                dispatchAction(ProfileAction.OpenTelegram)
            }

            NeedHelpBottomSheet.Companion.HelpButton.VK -> {
                analytics.trackLoginEntered("vk")
                dispatchAction(ProfileAction.OpenVk)
            }

            NeedHelpBottomSheet.Companion.HelpButton.INFO -> {
                analytics.trackProfileBackClicked()
                dispatchAction(
                    ProfileAction.Navigate(screens.toSupportScreen())
                )
            }

            NeedHelpBottomSheet.Companion.HelpButton.PHONE -> {
                analytics.trackLoginEntered("phone")
                // When init.init or its contactPhone is null, the fixed fallback number is used.
                // OnHelpClicked uses the same fallback.
                val phone = init.init?.contactPhone ?: "88000000000"
                dispatchAction(ProfileAction.OpenPhone(phone))
            }

            else -> {}
        }
    }

    /**
     * Started by the ShowBonusCards event. The refreshing flag is set before the balance request,
     * and the finally block clears it on success, failure or cancellation. If getBonusBalance
     * throws, no navigation happens and the exception reaches the handler after the flag is
     * cleared.
     */
    private fun loadBonusCards(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable, {})
            }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            analytics.trackBonusCardOpened()
            updateState(SetBonusCardsRefreshing)
            try {
                val balance = bonusCardInteractor.getBonusBalance(profileGlobal.phone)
                // The card screen needs a confirmed phone and at least one card; otherwise the card's registration opens.
                val hasCard = profileGlobal.phoneConfirm && !balance.cards.isNullOrEmpty()
                // A null or empty cards list counts as no card. For example, phoneConfirm true
                // with zero cards, or phoneConfirm false with any cards, both go to the search
                // screen with SelectorMethods.PROFILE.
                val screen = if (hasCard) {
                    screens.toMyCardsScreenNew(bonusHistoryNewPref = sharedPreferenceStorage.prevyuDetails.orEmpty())
                } else screens.toSearchScreen(SelectorMethods.PROFILE)
                dispatchAction(ProfileAction.Navigate(screen))
            } finally {
                updateState(ClearBonusCardsRefreshing)
            }
        }
    }

    /**
     * Runs once per profile emission. A new job is started each time and earlier ones are not
     * cancelled here, so bonus loads from consecutive emissions can overlap.
     */
    private fun loadBonuses(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable, {})
            }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            LoadBonusesCoroutine(this@ProfileViewModel)()
        }
    }

    /**
     * Only activeOrders is turned into items here, and each item is marked active.
     */
    private fun getActiveOrderItems(
        myOrders: MyOrders
    ): List<Any> {
        return toOrderItems(
            orders = myOrders.activeOrders,
            isActive = true
        )
    }

    private fun trackActiveOrdersShow(
        myOrders: MyOrders
    ) = viewModelScope.launch {

    }

    /**
     * Collects the Rx notification state as a flow for as long as viewModelScope lives. The
     * handler is empty, so an error ends the collection without any report and the count stops
     * updating.
     */
    private fun loadNotifications(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            notificationInteractor.observeState().asFlow().collect { state ->
                // Any state other than Active clears the count.
                updateState(NotificationCountUpdate(if (state is NotificationContract.State.Active) state.count else 0))
            }
        }
    }

    /**
     * Loads the orders and then replaces the orders list in the state through a copy. If the use
     * case throws, the state keeps its previous orders and errorHandler receives the failure.
     */
    private fun loadOrders(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable, {})
            }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val orders = loadMyOrdersUseCase.loadMyOrders()
            trackActiveOrdersShow(orders)
            val items = getActiveOrderItems(orders)
            updateState { it.copy(orders = items) }
        }
    }

    /**
     * The steps run in order on IO. If interactor.logout throws, none of the later steps run and
     * the error is shown. getJwt is launched in viewModelScope rather than as a child of this
     * coroutine, so a failure inside it is handled by its own handler and join still returns,
     * letting the remaining steps run.
     */
    private fun logoutUser() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable, {})
            }
        }
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // The pending unpaid-order notification is cleared before the session ends.
            PendingUnpaidNotificationRepayment.clear()
            interactor.logout()
            // The tokens are synced (a guest pair) before the cart is asked again.
            getJwt().join()
            // After the token sync, analytics is detached from the user and the status is tracked
            // as NOT_LOGIN.
            analytics.setUserId(null)
            analytics.trackStatusType(UserLoggedEnum.NOT_LOGIN.value)
            BonusCardConfirmationState.setConfirmed(false)
            // The favorites and profile trackers are told to refresh, and the profile tracker gets
            // an empty UpdatedProfileModel.
            syncFavoritesTracking.emit(true)
            updateProfileTracker.publish(UpdatedProfileModel())
            // The main root is reset first, then the profile screen.
            dispatchAction(ProfileAction.ResetMainRoot)
            dispatchAction(ProfileAction.ResetProfileScreen)
            ChangeTextActionBonus.setTextChangeEnabled(false)
        }
    }

    /**
     * Suspends, so it must be called from a coroutine. Cart errors go to errorHandler through
     * the onError callback instead of propagating to the caller.
     */
    private suspend fun notifyCart() {
        cartRepository.notifyCart(
            onError = {
                errorHandler.handleError(it, {})
            }
        )
    }

    /**
     * Handled on the calling thread. Most branches track an event and dispatch a Navigate action.
     * Logout, OnRefresh and ShowBonusCards launch background work, and OnResume asks for a
     * notification refresh.
     */
    override fun handleEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.ShowQRCode -> {
                // currentState can be null. The QR code is shown only when the bonus state is
                // Exists; in any other case nothing is dispatched and nothing is tracked.
                val bonusState = currentState?.bonus
                if (bonusState is BonusCardContract.State.Exists) {
                    analytics.trackQrCodeClick()
                    dispatchAction(
                        ProfileAction.ShowQRCode(bonusState.cardNumber)
                    )
                }
            }

            is ProfileEvent.OnBonusCardHistoryClicked -> {
                analytics.trackSettingsErrorShown()
                val screen = screens.toMyCardsScreenNew(
                    bonusHistoryNewPref = sharedPreferenceStorage.prevyuDetails.orEmpty()
                )
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnCreateBonusCardClicked -> {
                analytics.trackCatalogRefreshed()
                val screen = screens.toSearchScreen(SelectorMethods.PROFILE)
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnNotificationClicked -> {
                // A null notification count is sent to analytics as 0 through orZeroInt.
                analytics.trackNotificationButton(
                    null,
                    notificationQuantity = currentState?.notificationCount.orZeroInt()
                )
                val screen = screens.toWelcomeScreen()
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnEditProfileClicked -> {
                analytics.trackCompareRefreshed()
                // The attentionToPhone flag from the event is passed unchanged to the destination
                // screen.
                val isAttentionToPhone = event.attentionToPhone
                val screen = screens.toAttendToPhoneScreen(isAttentionToPhone)
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnResume -> {
                // refresh only requests new data. The resulting state reaches the UI through the
                // collector started in loadNotifications.
                notificationInteractor.refresh()
            }

            is ProfileEvent.OnMyOrdersClicked -> {
                // The menu label literal is sent to analytics as-is, so editing it changes the
                // tracked value. The same holds for the other trackMenuClick labels.
                analytics.trackMenuClick("Заказы")
                val screen = screens.toSettingsScreen()
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnMyFavoritesClicked -> {
                analytics.trackMenuClick("Избранное")
                val screen = screens.toFavoritesScreen(true)
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnMailingsClicked -> {
                analytics.trackMailingsClick()
                val screen = screens.toRecommendationsScreen(sharedPreferenceStorage.marketingRecommendationsScreen.orEmpty())
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnMyAddressesClicked -> {
                analytics.trackMenuClick("Мои адреса")
                val screen = screens.toWishlistScreen()
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnPromocodesClicked -> {
                analytics.trackMenuClick("Промокоды")
                val screen = screens.toCouponsScreen()
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnMyAppealsClicked -> {
                analytics.trackMenuClick("Обращения")
                val screen = screens.toHistoryScreen()
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnMySettingsClicked -> {
                // This branch sends no analytics call.
                val screen = screens.toBonusScreen()
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnHelpClicked -> {
                analytics.trackMenuClick("Нужна помощь")
                val phone = init.init?.contactPhone ?: "88000000000"
                dispatchAction(ProfileAction.ShowHelpBottomSheet(phone = phone))
            }

            is ProfileEvent.OnRecentlyViewedClicked -> {
                analytics.trackShopsBackClicked()
                // The screen title is read from resources at the time of the click.
                val screen = screens.toInfoScreen(
                    resourceManager.getString(R.string.profile_title_last_viewed)
                )
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.OnExitClicked -> {
                // This only shows the confirmation alert. The actual logout runs when a separate
                // Logout event arrives.
                dispatchAction(ProfileAction.ShowLogoutAlert)
            }

            is ProfileEvent.Logout -> {
                logoutUser()
            }

            is ProfileEvent.SelectHelpButton -> {
                handleHelpButton(button = event.button)
            }

            is ProfileEvent.OnRefresh -> {
                // Starts a fresh loadProfile collection. Any earlier collection job is not
                // cancelled here.
                loadProfile()
            }

            is ProfileEvent.ClickOnOrder -> {
                // Null identifiers are passed as empty strings, and PageType.UserProfile tells the
                // detail screen where it was opened from.
                val screen = screens.toOrderDetailScreen(
                    orderId = event.order.orderId.orEmpty(),
                    preOrderId = event.order.preOrderId.orEmpty(),
                    orderUID = event.order.orderUID.orEmpty(),
                    preOrderUID = event.order.preOrderUID.orEmpty(),
                    isActive = event.order.isActive,
                    lastScreen = PageType.UserProfile
                )
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.ClickOnRateOrder -> {
                // The rating screen is opened with the UIDs only; null UIDs become empty strings.
                val screen = screens.toOrderPairScreen(
                    preOrderUID = event.order.preOrderUID.orEmpty(),
                    orderUID = event.order.orderUID.orEmpty()
                )
                dispatchAction(ProfileAction.Navigate(fragment = screen))
            }

            is ProfileEvent.ShowBonusCards -> {
                loadBonusCards()
            }
        }
    }

    /**
     * The loading state is set before the first emission. The empty handler means a failure in
     * observeProfile ends the collection without showing an error, and the bonus and order loads
     * are not started for it.
     */
    private fun loadProfile(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            updateState(ProfileLoadingUpdate)
            // Each fetch of the profile (or its failure) shows the profile kept in profileGlobal
            // and loads what hangs on it.
            interactor.observeProfile().collect {
                // The view model itself is passed so the update can read the current
                // profileGlobal. The bonus and order loads start after the state update, and each
                // emission starts both of them again.
                updateState(ProfileGlobalUpdate(this@ProfileViewModel))
                loadBonuses()
                loadOrders()
            }
        }
    }
}
