/*
 * Drives the user profile screen: it loads the profile into the shared ProfileGlobal and pushes it
 * to ProfileView, sends menu taps to other screens with analytics events, and resets session-wide
 * state on logout. Bonus card and notification callbacks from the view are forwarded to two
 * delegates, which are attached to the same view as this presenter. onFirstViewAttach starts the
 * flow by requesting personal data and then calling loadProfile, whose network success path also
 * refreshes the bonus card through its delegate. The IxreNiaState read from preferences at
 * construction is saved back once its auth feedback flag has been shown.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal

import com.github.terrakok.cicerone.Router
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.BasketGlobalModel
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardPresenterDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsPresenterDelegate
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.BasketCountTracker
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.ChangeTextActionBonus
import ru.telbevia.app.presentation.utills.backfromthankstracker.BackFromThanksTracker
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.IxreNiaState
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Constructor arguments are copied into private fields, and the two delegates are also handed to
 * BasePresenter; the contract callbacks below are implemented by forwarding to those delegates.
 */
@InjectViewState
class ProfilePresenter(
    localRouter: Router,
    interactor: ProfileInteractor,
    errorHandler: UiErrorHandler,
    analytics: Analytics,
    networkChecking: NetworkChecking,
    resourceManager: ResourceManager,
    updateProfileTracker: UpdateProfileTracking,
    profileGlobal: ProfileGlobal,
    prefs: PreferenceStorage,
    syncFavoritesTracking: SyncFavoritesTracking,
    backFromThanksTracker: BackFromThanksTracker,
    bonusCardInteractor: BonusCardInteractor,
    basketGlobalModel: BasketGlobalModel,
    basketCountTracker: BasketCountTracker,
    private val bonusCardPresenterDelegate: BonusCardPresenterDelegate,
    private val notificationsPresenterDelegate: NotificationsPresenterDelegate,
    profileDataInteractor: PersonalDataInteractor,
    cartRepository: CartRepository
) : BasePresenter<ProfileView>(bonusCardPresenterDelegate, notificationsPresenterDelegate), BonusCardContract.Presenter, NotificationsContract.Presenter {
    private var router = localRouter
    private val interactor = interactor
    private val errorHandler = errorHandler
    private val analytics = analytics
    private val networkChecking = networkChecking
    private val resourceManager = resourceManager
    private val updateProfileTracking = updateProfileTracker
    private var profileGlobal = profileGlobal
    private val preferenceStorage = prefs
    private val syncFavoritesTracking = syncFavoritesTracking
    private val backFromThanksTracker = backFromThanksTracker
    private val bonusCardInteractor = bonusCardInteractor
    private val basketGlobalModel = basketGlobalModel
    private val basketCountTracker = basketCountTracker
    private val personalDataInteractor = profileDataInteractor
    private val cartRepository = cartRepository
    /**
     * Read once at construction, so later changes live in this in-memory copy until
     * clearAuthFeedBack writes the whole object back.
     */
    private var ixreNiaState: IxreNiaState =
        prefs.ixreNiaState

    companion object {
        /**
         * Expected values of the stored A/B test type; any other value, or null, shows no bottom
         * sheet in applyBonusCardAbTest.
         */
        private const val B_MODE = "B"
        private const val C_MODE = "C"
    }

    /**
     * The flag is cleared in memory first and the whole state is then persisted, so the feedback
     * is shown once for that stored state.
     */
    private fun clearAuthFeedBack() {
        ixreNiaState.showAuthFeedBack = false
        preferenceStorage.ixreNiaState = ixreNiaState
    }

    private fun navigateToSetNewPassword() {
        analytics.trackSetNewPasswordOpen()
        // The callback given to the screen shows the success dialog on this presenter's view once
        // the new password is set.
        router.navigateTo(
            AuthScreens.setNewPasswordScreen {
                viewState.showSuccessSetNewPasswordDialog()
            }
        )
    }

    /**
     * Called only when cardData is non-null; it passes phoneConfirm, the same value used by the
     * fallback branch in loadProfile.
     */
    private fun showPhoneConfirmState() {
        viewState.setBonuses(profileGlobal.phoneConfirm)
    }

    override fun onBonusCardAction() {
        bonusCardPresenterDelegate.onShowHistory()
    }

    override fun onCardDetailsClick() {
        bonusCardPresenterDelegate.onCardDetailsClick()
    }

    override fun onCardNumberClick() {
        bonusCardPresenterDelegate.onCardNumberClick()
    }

    override fun onClose() {
        bonusCardPresenterDelegate.onClose()
    }

    fun openPersonalInfo() {
        analytics.trackCompareRefreshed()
        router.navigateTo(ScreensImpl.personalInfoScreen())
    }

    /**
     * Returns the tracker's stream as is; the subscriber decides what to do on each emission.
     */
    fun observeBackFromThanks() :Observable<Boolean> {
        return backFromThanksTracker.observe()
    }

    /**
     * super runs first, then both delegates get the same view so their viewState calls reach this
     * screen.
     */
    override fun attachView(view: ProfileView) {
        super.attachView(view)
        bonusCardPresenterDelegate.attachView(view)
        notificationsPresenterDelegate.attachView(view)
    }

    /**
     * Only users with a null or empty card number get the bottom sheet; e.g. stored type "B" with
     * no card number shows state B, while a user with a card number sees nothing whatever the
     * type.
     */
    fun applyBonusCardAbTest() {
        val cardNumber = profileGlobal.cardNumber
        if (cardNumber.isNullOrEmpty()) {
            preferenceStorage.getBonusCardAbTestType()?.let { abTestType ->
                when (abTestType) {
                    B_MODE -> viewState.initBSheetBonus(BSheetBonusCardABTestState.B)
                    C_MODE -> viewState.initBSheetBonus(BSheetBonusCardABTestState.C)
                }
            }
        }
    }

    /**
     * Branches are tried in order: with network and an empty token (or forceLoading) the profile
     * is fetched; otherwise a logged-in user without forceLoading sees the cached profileGlobal.
     * E.g. network up, token set, forceLoading false shows cached data with no request, and
     * forceLoading true while offline ends in noNetworkState.
     */
    fun loadProfile(forceLoading: Boolean = false) {
        val hasNetworkCall = networkChecking.isNetworkAvailable()
        when {
            // The flow emits null when the profile is loaded, otherwise the load error
            hasNetworkCall && (profileGlobal.token.isNullOrEmpty() || forceLoading) -> presenterScope.launch {
                interactor.loadProfile()
                    .onStart {
                        // forceLoading selects the indicator: the general progress for a first
                        // load, the user info progress for a forced refresh.
                        if (!forceLoading) {
                            viewState.showProgress()
                        } else {
                            viewState.showUserInfoProgress()
                        }
                    }
                    .onEach {
                        // Both indicators are hidden on each emission and again on completion, so
                        // whichever one was shown is cleared even if the flow ends without
                        // emitting.
                        viewState.hideProgress()
                        viewState.hideUserInfoProgress()
                    }
                    .onCompletion {
                        viewState.hideProgress()
                        viewState.hideUserInfoProgress()
                    }
                    .collect { error ->
                        if (error != null) {
                            // The error handler turns the error into a message, which is shown
                            // through the view.
                            errorHandler.handleError(error, { message: String -> viewState.showError(message) })
                        } else {
                            // The success path reads the shared profileGlobal after the load, not
                            // a value carried by the flow.
                            viewState.checkImageProfile()
                            viewState.initProfileFields(profileGlobal)
                            profileGlobal.cardData?.let {
                                showPhoneConfirmState()
                            } ?: viewState.setBonuses(profileGlobal.phoneConfirm)
                            if (!profileGlobal.authMessage.isNullOrEmpty()) {
                                // The welcome message is shown once and then cleared to an empty
                                // string so later loads do not repeat it; the phone confirmation
                                // prompt appears only together with it.
                                viewState.showWelcomeMessage(profileGlobal.authMessage!!)
                                profileGlobal.authMessage = ""
                                if (!profileGlobal.phoneConfirm) {
                                    viewState.showYouNeedToConfirmPhone()
                                }
                            }
                            // Only the network success path refreshes the bonus card; the cached
                            // branch below does not.
                            refreshBonusCard()
                        }
                    }
            }
            networkChecking.isNetworkAvailable() && profileGlobal.token.isNullOrEmpty() -> {
                viewState.hideProgress()
                viewState.hideUserInfoProgress()
                viewState.noNetworkState()
            }
            // Cached path: no request and no progress changes, only the data already in
            // profileGlobal is shown.
            interactor.isLoggedIn() && !forceLoading -> {
                viewState.initProfileFields(profileGlobal)
                profileGlobal.cardData?.let {
                    showPhoneConfirmState()
                } ?: viewState.setBonuses(profileGlobal.phoneConfirm)
                if (!profileGlobal.authMessage.isNullOrEmpty()) {
                    viewState.showWelcomeMessage(profileGlobal.authMessage!!)
                    profileGlobal.authMessage = ""
                    if (!profileGlobal.phoneConfirm) viewState.showYouNeedToConfirmPhone()
                }
            }
            else -> {
                // Reached, for example, on a forced reload while offline, or when the user is not
                // logged in.
                viewState.hideProgress()
                viewState.hideUserInfoProgress()
                viewState.noNetworkState()
            }
        }
        // Runs right after the branch is chosen; in the network branch the coroutine has only been
        // launched, so this check does not wait for the load.
        if (ixreNiaState.showAuthFeedBack) {
            viewState.showIxreNia()
            clearAuthFeedBack()
        }
    }

    /**
     * Logs the user out, zeroes and republishes the basket, marks the bonus card unconfirmed,
     * requests a favorites sync, publishes an empty profile update, sets analytics to the
     * logged-out state and resets the main root.
     */
    fun logout() {
        interactor.logout()
        viewState.checkImageProfile()
        basketGlobalModel.apply {
            count = 0
            totalPrice = 0
        }
        // Emitted after the fields are zeroed so subscribers receive a count and total price of 0.
        basketCountTracker.emit(basketGlobalModel)
        BonusCardConfirmationState.setConfirmed(false)
        syncFavoritesTracking.emit(true)
        // Subscribers of observeProfileUpdates receive this default model as the logged-out
        // profile.
        updateProfileTracking.publish(UpdatedProfileModel())
        val authState = UserLoggedEnum.NOT_LOGIN.value
        analytics.setUserId(null)
        analytics.setUserLoggedState(authState)
        analytics.trackLogout()
        viewState.resetMainRoot()
        ChangeTextActionBonus.setTextChangeEnabled(false)
    }

    /**
     * Suspending, so callers must run it inside a coroutine.
     */
    suspend fun syncCart() {
        cartRepository.notifyCart()
    }

    /**
     * Also called from the success path of loadProfile.
     */
    fun refreshBonusCard() = bonusCardPresenterDelegate.refreshCard()

    /**
     * Forwarded to the delegate's onTransactionsClick.
     */
    override fun onPause() {
        bonusCardPresenterDelegate.onTransactionsClick()
    }

    override fun onDetachBonusCard() {
        // Forwarded to the delegate's onProfileClick.
        bonusCardPresenterDelegate.onProfileClick()
    }

    fun trackLoggedIn() {
        analytics.trackAuthStatus("logged")
    }

    fun openEditProfile() {
        // Users with a confirmed email but no password go to set one first; everyone else opens
        // the edit screen with attentionToPhone false, unlike the default of
        // openProfileEditScreen.
        if (profileGlobal.emailConfirm && !profileGlobal.passwordConfirm) {
            navigateToSetNewPassword()
        } else {
            openProfileEditScreen(false)
        }
    }

    fun observeProfileUpdates() :Observable<UpdatedProfileModel> {
        // The same stream that logout publishes its empty model to.
        return updateProfileTracking.updates
    }

    fun onProfileOpened() {
        analytics.trackPageView(PageType.UserProfile)
        // Called each time the profile is opened, so the bonus card delegate reattaches on every
        // visit.
        bonusCardPresenterDelegate.onReattach()
    }

    fun openAddresses() {
        router.navigateTo(ScreensImpl.addressesScreen())
    }

    fun openAuth() {
        router.navigateTo(ScreensImpl.authScreen())
    }

    fun trackPersonalDataClick() {
        analytics.trackCompareRefreshed()
    }

    fun openFavorites() {
        analytics.trackFavoritesClick()
        router.navigateTo(ScreensImpl.favoritesScreen())
    }

    fun openLastViewed() {
        analytics.trackShopsBackClicked()
        // The screen title comes from string resources rather than from the target screen.
        router.navigateTo(ScreensImpl.lastViewedScreen(resourceManager.getString(R.string.profile_title_last_viewed)))
    }

    fun openOrderHistory() {
        analytics.trackOrderHistoryClick()
        analytics.trackOrdersOpen(PageType.UserProfile)
        router.navigateTo(ScreensImpl.ordersScreen())
    }

    fun openPromocodes() {
        analytics.trackPromocodesClick()
        router.navigateTo(ScreensImpl.promocodesScreen())
    }

    /**
     * attentionToPhone defaults to true; openEditProfile passes false explicitly.
     */
    fun openProfileEditScreen(attentionToPhone: Boolean = true) {
        analytics.trackCompareRefreshed()
        router.navigateTo(ScreensImpl.profileEditScreen(attentionToPhone))
    }

    fun openSettings() {
        analytics.trackSettingsClick()
        router.navigateTo(ScreensImpl.settingsScreen())

    }

    fun openAbout() {
        router.navigateTo(ScreensImpl.aboutScreen())
    }

    fun openSubscriptions(){
        analytics.trackSubscriptionsClick()
        analytics.trackSubscriptionsOpen()
        router.navigateTo(ScreensImpl.subscriptionsScreen())
    }

    fun openSupport(){
        analytics.trackSupportClick()
        router.navigateTo(ScreensImpl.supportScreen())
    }

    fun openMyCards() {
        analytics.trackSearchBackClicked()
        // The balance for the profile's phone is fetched in a coroutine on the Main dispatcher,
        // bridged to an Rx Single and kept in compositeDisposable. Progress is shown on subscribe,
        // and doFinally calls hideProgressAndShowProfile on both success and error.
        compositeDisposable += rxSingle(Dispatchers.Main) { bonusCardInteractor.getBonusBalance(profileGlobal.phone) }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgressAndShowProfile() }
            .subscribeBy({
                errorHandler.handleError(it, { errorMsg: String ->
                    viewState.hideProgress()
                    viewState.hideUserInfoProgress()
                    viewState.showError(errorMsg)
                })
            }) { balance ->
                val isPhoneConfirmed = profileGlobal.phoneConfirm
                // Only the first card in the balance is used; its status is copied onto the
                // cardData entry whose fullNumber equals its number, if one exists.
                val relevantCards = balance.cards?.firstOrNull()
                val activeCard =
                    profileGlobal.cardData?.firstOrNull { it.fullNumber == relevantCards?.number }
                if (activeCard != null) {
                    activeCard.status = relevantCards?.status
                }
                // E.g. confirmed phone with two cards opens myCardsScreen; confirmed phone with a
                // null or empty card list, or any unconfirmed phone, opens bonusCardScreen with
                // the PROFILE selector.
                val navigationScreen = when {
                    isPhoneConfirmed -> {
                        if (!balance.cards.isNullOrEmpty()) {
                            ScreensImpl.myCardsScreen()
                        } else {
                            ScreensImpl.bonusCardScreen(SelectorMethods.PROFILE)
                        }
                    }
                    else -> ScreensImpl.bonusCardScreen(SelectorMethods.PROFILE)
                }
                router.navigateTo(navigationScreen)
            }
    }

    override fun onBannerClosed() {
        notificationsPresenterDelegate.onBannerClosed()
    }

    override fun onNotificationViewClick(notificationView: NotificationsContract.NotificationView) {
        notificationsPresenterDelegate.onNotificationViewClick(notificationView)
    }

    override fun onFirstViewAttach() {
        // Moxy calls this once, on the first view attach; the personal data request starts before
        // loadProfile, which runs with forceLoading false.
        personalDataInteractor.loadPersonalData()
        loadProfile()
    }
}
