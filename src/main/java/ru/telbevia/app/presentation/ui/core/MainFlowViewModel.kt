/*
 * Keeps the main screen's bottom-tab state (selected and previous tab, back-press flag, basket
 * count and price, notification badge, login and profile picture) and turns UI events into state
 * changes, one-off navigation actions and analytics calls. Every event goes through obtainEvent,
 * which changes state with updateState and sends navigation commands with dispatchAction. At
 * construction, three coroutines in viewModelScope start collecting profile, basket and
 * notification updates; basket and notification updates re-enter through obtainEvent like UI
 * events. The isBackPressed flag is set by back presses and cleared by later page-view events, so
 * its value at that moment decides how a page view is reported. A nested factory builds the view
 * model with a 2000 ms default exit delay.
 */
package ru.telbevia.app.presentation.ui.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.presentation.ui.core.MainFlowFragment.Companion.MainTab
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * The initial state reads the login flag, atmosphere flag and picture once; later changes arrive
 * only through collectProfile or tab clicks. exitPressDelayMillis is the window in which a second
 * unconsumed back press finishes the activity.
 */
internal class MainFlowViewModel(
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val notificationInteractor: NotificationInteractor,
    private val analytics: Analytics,
    private val pref: SharedPreferenceStorage,
    private val preferenceStorage: PreferenceStorage,
    private val updateProfileTracker: UpdateProfileTracking,
    private val profileGlobal: ProfileGlobal,
    private val exitPressDelayMillis: Long
) : BaseFlowViewModel<MainFlowState, MainFlowAction, MainFlowEvent>(
    MainFlowState(
        isAtmosphereHomeIconClicked = preferenceStorage.isAtmosphereHomeIconClicked,
        isLogged = preferenceStorage.isLogged,
        profilePictureUrl = profileGlobal.picture,
    )
) {

    /**
     * Tab history for back navigation: handleTabClicked records each tab being left, and
     * handleBackPressed asks goBack for a tab to return to.
     */
    private val tabState = MainFlowTabState(MainTab.getHomePosition())
    /**
     * True from the first unconsumed back press until exitJob's delay runs out.
     */
    private var exitPressed = false
    private var exitJob: Job? = null

    /**
     * The collectors run until viewModelScope is cancelled when the view model is cleared.
     */
    init {
        collectProfile()
        collectBasket()
        collectNotifications()
    }

    /**
     * Falls back to the home position while there is no current state.
     */
    val selectedTab: Int
        get() = currentState?.lastTabPosition ?: MainTab.getHomePosition()

    /**
     * Returns an empty string when currentState is null.
     */
    fun getPicture(): String = currentState?.profilePictureUrl ?: ""

    override fun obtainEvent(event: MainFlowEvent) {
        when (event) {
            MainFlowEvent.OnInit -> handleInit()
            is MainFlowEvent.OnTabClicked -> handleTabClicked(event.tab)
            is MainFlowEvent.OnTabReselected -> handleTabReselected(event.tab)
            is MainFlowEvent.OnBackPressed -> handleBackPressed(event.consumedByChild)
            is MainFlowEvent.OnBasketStateChanged -> handleBasketChanged(event)
            is MainFlowEvent.OnNotificationsStateChanged -> handleNotificationsChanged(event)
            is MainFlowEvent.OnBottomNavVisibilityChanged -> {
                updateState { it.copy(isBottomNavVisible = event.visible) }
            }
            is MainFlowEvent.OnTrackMainPageOnBackRequested -> handleTrackMainPageOnBackRequested()
            is MainFlowEvent.OnTabViewAnalytics -> {
                handleTabViewAnalytics(
                    tab = event.tab,
                    isRootMainFragment = event.isRootMainFragment,
                )
            }
            is MainFlowEvent.OnAtmosphereTabTouched -> handleAtmosphereTabTouched()
        }
    }

    /**
     * Reports a cold app open with the login status and customer id. If cityName is not null, that
     * value is passed to trackOrderId.
     */
    private fun handleInit() {
        analytics.trackAppOpen(loggedStatus = preferenceStorage.isLogged, coldOpen = true, customerId = profileGlobal.id)
        pref.cityName?.let { orderId ->
            analytics.trackOrderId(orderId)
        }
    }

    private fun handleTabClicked(tab: MainTab) {
        val current = currentState ?: return
        // Clicking the tab that is already selected changes nothing here; the reselect path
        // handles that case.
        if (tab.position == current.lastTabPosition) return

        // Recorded before the state update, so the history holds the tab being left.
        tabState.recordPreviousTab(current.lastTabPosition)
        val isAtmosphereIconClick = tab == MainTab.ATMOSPHERE
        if (isAtmosphereIconClick) {
            // Persisted so the next initial state starts with the flag set. The state flag is
            // ORed, so once it is true it stays true.
            preferenceStorage.isAtmosphereHomeIconClicked = true
        }
        // A forward switch is not back navigation, so isBackPressed is cleared. Example: going
        // from position 2 to 0 gives lastTabPosition 0 and previousTabPosition 2.
        updateState {
            it.copy(
                lastTabPosition = tab.position,
                previousTabPosition = it.lastTabPosition,
                isBackPressed = false,
                isAtmosphereHomeIconClicked = it.isAtmosphereHomeIconClicked || isAtmosphereIconClick,
            )
        }
        analytics.trackTabBarItem(tab.analyticsItem)
        dispatchAction(MainFlowAction.SelectTab(tab))
    }

    /**
     * Resets the stack only when the reselected tab matches the current one; any other tab is
     * ignored.
     */
    private fun handleTabReselected(tab: MainTab) {
        val current = currentState ?: return
        if (tab.position == current.lastTabPosition) {
            dispatchAction(MainFlowAction.ResetCurrentTabStack)
        }
    }

    private fun handleBackPressed(consumedByChild: Boolean) {
        // Set even when a child consumed the press, so the next page-view event is reported as
        // reached by back navigation.
        updateState { it.copy(isBackPressed = true) }
        if (consumedByChild) return

        // The tab history is tried first. A tab switch happens only when goBack both consumed the
        // press and returned a position.
        val result = tabState.goBack()
        val tabPosition = result.tabPositionToSwitch
        if (result.consumed && tabPosition != null) {
            dispatchAction(MainFlowAction.SwitchTab(tabPosition))
            return
        }

        // A second back press within the delay closes the app.
        if (exitPressed) {
            dispatchAction(MainFlowAction.FinishActivity)
            return
        }

        // First press: raise the flag, show the toast and start a timer that lowers the flag. With
        // the 2000 ms default, presses at 0 and 1500 ms finish the activity. Presses at 0 and 2500
        // ms show the toast twice.
        exitPressed = true
        dispatchAction(MainFlowAction.ShowExitToast)
        exitJob?.cancel()
        exitJob = viewModelScope.launch {
            delay(exitPressDelayMillis)
            exitPressed = false
        }
    }

    private fun handleBasketChanged(event: MainFlowEvent.OnBasketStateChanged) {
        // && binds tighter than ||, so the price shows only when totalPrice > 0, plus
        // showPriceInBasket while the A/B test runs. Example: test on, showPriceInBasket off,
        // price 500 gives false. Test off, price 500 gives true. A price of 0 gives false in both
        // cases.
        val runAbTest = pref.runAbTestForNewUsers
        val enableExperimentAb = runAbTest && pref.showPriceInBasket && event.totalPrice > 0 ||
            !runAbTest && event.totalPrice > 0
        updateState {
            it.copy(
                basketCount = event.count,
                basketPrice = event.totalPrice,
                showBasketPrice = enableExperimentAb,
            )
        }
        // Basket counts are always reported with privileged = false.
        analytics.trackBasketCount(counter = event.count, privileged = false)
    }

    private fun handleNotificationsChanged(event: MainFlowEvent.OnNotificationsStateChanged) {
        // Maps the interactor's state to the screen's badge state. Active keeps its count.
        val notificationsState = when (val state = event.state) {
            is NotificationContract.State.Active -> {
                MainFlowNotificationsState.Active(state.count)
            }
            NotificationContract.State.Unknown -> MainFlowNotificationsState.Unknown
        }
        updateState {
            it.copy(
                notificationsState = notificationsState,
            )
        }
    }

    /**
     * Acts only after a back press. It clears the flag, and when the current tab is home it tracks
     * a main page view with onBackRequested = false. `current` holds the state from before the
     * clear.
     */
    private fun handleTrackMainPageOnBackRequested() {
        val current = currentState ?: return
        if (!current.isBackPressed) return

        updateState { it.copy(isBackPressed = false) }
        if (current.lastTabPosition == MainTab.getHomePosition()) {
            analytics.trackMainPageView(onBackRequested = false)
        }
    }

    private fun handleTabViewAnalytics(
        tab: MainTab,
        isRootMainFragment: Boolean?,
    ) {
        val current = currentState ?: return
        // Read before the flag is cleared at the end of this method.
        val isBackPressed = current.isBackPressed
        when (tab) {
            MainTab.PROFILE -> analytics.trackProfileView(preferenceStorage.isLogged)
            MainTab.HOME -> {
                when {
                    // Home reached from another tab is tracked with the negation of the back-press
                    // flag. Example: back navigation to home with isBackPressed true sends
                    // onBackRequested = false.
                    current.previousTabPosition != MainTab.getHomePosition() -> {
                        analytics.trackMainPageView(onBackRequested = !isBackPressed)
                    }

                    // Home reached from home is tracked only when isRootMainFragment is explicitly
                    // false. A true or null value tracks nothing.
                    isRootMainFragment == false -> {
                        analytics.trackMainPageView(onBackRequested = false)
                    }
                }
            }
            else -> Unit
        }
        // Cleared for every tab, including those that track nothing.
        updateState { it.copy(isBackPressed = false) }
    }

    private fun handleAtmosphereTabTouched() {
        // A null state counts as no back press. The page view is sent with the negated flag.
        val atmosphereOnBackRequested = currentState?.isBackPressed == true
        analytics.trackAtmospherePageView(atmosphereOnBackRequested.not())
        updateState { it.copy(isBackPressed = false) }
    }

    private fun collectBasket() {
        viewModelScope.launch {
            // Each basket emission becomes an OnBasketStateChanged event carrying its count and
            // total price.
            basketCountNotifier.flow.collect { basketData ->
                obtainEvent(MainFlowEvent.OnBasketStateChanged(count = basketData.count, totalPrice = basketData.totalPrice))
            }
        }
    }

    private fun collectNotifications() {
        viewModelScope.launch {
            // The Rx observable is converted to a Flow so it can be collected inside
            // viewModelScope.
            notificationInteractor.observeState()
                .asFlow()
                .collect { state ->
                    obtainEvent(MainFlowEvent.OnNotificationsStateChanged(state))
                }
        }
    }

    private fun collectProfile() {
        viewModelScope.launch {
            updateProfileTracker.updates
                .hide()
                .asFlow()
                .collect {
                    // The emitted value is ignored. Each update re-reads the login flag and
                    // picture from preferenceStorage and profileGlobal.
                    updateState {
                        it.copy(
                            isLogged = preferenceStorage.isLogged,
                            profilePictureUrl = profileGlobal.picture,
                        )
                    }
                }
        }
    }

    class MainFlowViewModelFactory(
        private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
        private val notificationInteractor: NotificationInteractor,
        private val analytics: Analytics,
        private val pref: SharedPreferenceStorage,
        private val preferenceStorage: PreferenceStorage,
        private val updateProfileTracker: UpdateProfileTracking,
        private val profileGlobal: ProfileGlobal,
        private val exitPressDelayMillis: Long = 2000L,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class makes require throw IllegalArgumentException, so the unchecked cast
            // below is reached only for this class.
            require(modelClass == MainFlowViewModel::class.java)
            return MainFlowViewModel(
                basketCountNotifier = basketCountNotifier,
                notificationInteractor = notificationInteractor,
                analytics = analytics,
                pref = pref,
                preferenceStorage = preferenceStorage,
                updateProfileTracker = updateProfileTracker,
                profileGlobal = profileGlobal,
                exitPressDelayMillis = exitPressDelayMillis,
            ) as T
        }

        /**
         * Holds the same dependencies except the delay. createDefault builds a
         * MainFlowViewModelFactory that uses the 2000 ms default exit delay.
         */
        class Factory(
            private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
            private val notificationInteractor: NotificationInteractor,
            private val analytics: Analytics,
            private val pref: SharedPreferenceStorage,
            private val preferenceStorage: PreferenceStorage,
            private val updateProfileTracker: UpdateProfileTracking,
            private val profileGlobal: ProfileGlobal,
        ) {
            fun createDefault(): MainFlowViewModelFactory {
                return MainFlowViewModelFactory(
                    basketCountNotifier = basketCountNotifier,
                    notificationInteractor = notificationInteractor,
                    analytics = analytics,
                    pref = pref,
                    preferenceStorage = preferenceStorage,
                    updateProfileTracker = updateProfileTracker,
                    profileGlobal = profileGlobal,
                )
            }
        }
    }
}
