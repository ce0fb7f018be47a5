/*
 * Runs the phone sign-in screen. It collects the interactor's state and loading flows, maps each
 * domain State to a view state, reports analytics for it and renders it. User actions from the
 * phone, code and consent sub-screens arrive through three dispatch overloads and go to the
 * interactor, which answers by emitting the next state rather than by return values. When a
 * UserVerified state arrives, the presenter refreshes the JWT through the finish-auth delegate on
 * the IO dispatcher, notifies the cart and then routes by whereFrom and deeplinkParam. VK and
 * Yandex sign-in members come from the injected delegates through Kotlin interface delegation.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import com.github.terrakok.cicerone.Router
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.domain.screens.auth.AuthInteractor
import ru.telbevia.app.domain.screens.auth.AuthInteractorContract.VerifyPhoneError
import ru.telbevia.app.domain.screens.auth.State
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.ConsentAction
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.EnterCodeAction
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.EnterPhoneAction
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.State.Consent
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.State.Done
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.State.EnterCode
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.State.EnterPhone
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.FinishAuthDelegateImpl
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.VkAuthDelegate
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.YandexAuthDelegate
import ru.telbevia.app.presentation.utills.SessionTracker
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

/**
 * whereFrom picks the screen shown after a successful sign-in, and deeplinkParam supplies the
 * order id or appeal JSON that some of those screens need.
 */
@InjectViewState
class AuthPresenter(
    private var router: Router,
    private val authInteractor: AuthInteractor,
    private val deeplinkParam: String?,
    private val cartRepository: CartRepository,
    internal val whereFrom: SelectorMethods?,
    internal val resourceManager: ResourceManager,
    private val vkAuthDelegate: VkAuthDelegate,
    private val yandexAuthDelegate: YandexAuthDelegate,
    private val finishAuthDelegate: FinishAuthDelegateImpl,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val sessionTracker: SessionTracker,
    private val screens: Screens,
    private val dispatchers: DispatcherProvider,
    internal val errorHandler: UiErrorHandler,
    private val profileRepository: ProfileRepository,
    private val sessionManager: SessionManager,
) : BasePresenter<AuthViewContainerContract.View>(),
    AuthViewContainerContract.EnterPhonePresenter,
    AuthViewContainerContract.EnterCodePresenter,
    AuthViewContainerContract.ConsentPresenter,
    VkAuthDelegate by vkAuthDelegate,
    YandexAuthDelegate by yandexAuthDelegate {

    /**
     * Отправляем экран входа в аналитику
     */
    fun sendScreenAnalytics() {
        analytics.trackPageIncrement(PageType.Authorization, true)
    }

    /**
     * Закрываем экран входа
     */
    fun onCloseClick() {
        // This must run before clear, because it asks the interactor which step is active, and
        // that answer is lost once the interactor is reset.
        trackSignInOutcome()
        authInteractor.clear()
        router.exit()
    }

    override fun onFirstViewAttach() {
        // Each collect suspends for as long as its flow stays active, so the two flows get
        // separate child coroutines to be observed at the same time. Both are cancelled together
        // with presenterScope.
        presenterScope.launch {
            launch {
                authInteractor
                    .state
                    .collect { state ->
                        val authViewState = mapToViewState(state)
                        // Analytics are sent for every emission before rendering, so an emission
                        // that repeats the same state is tracked again.
                        trackViewState(authViewState)
                        viewState.renderState(authViewState)
                        // Each UserVerified emission starts a new handleAuthSuccess run after Done
                        // has been rendered.
                        if (state is State.UserVerified) handleAuthSuccess()
                    }
            }

            launch {
                authInteractor.loading.collect { isBusy -> viewState.renderBusy(isBusy) }
            }
        }
    }

    override fun dispatch(action: ConsentAction) {
        when (action) {
            is ConsentAction.AgreedPrivacyPolicy -> {
                analytics.trackAccess(action.isAgreed)
                // The interactor keeps the phone and the checkbox value. Any change of screen then
                // comes through the state flow.
                authInteractor.saveConsent(action.phone, action.isAgreed)
            }

            is ConsentAction.ChangePhone -> {
                analytics.trackStocksErrorShown()
                authInteractor.resetToPhone()
            }
            is ConsentAction.GrantConsent -> {
                analytics.trackDeliveryOpened()
                authInteractor.continueAfterConsent()
            }
            // With no URL, showAgreement reports the generic agreement name before the dialog
            // opens.
            ConsentAction.ShowUserConsent -> {
                showAgreement()
                viewState.showUserConsentDialog()
            }
            is ConsentAction.ShowUrl -> {
                showAgreement(action.url)
                openUrl(action.url)
            }
        }
    }

    override fun dispatch(action: EnterCodeAction) {
        when (action) {
            EnterCodeAction.ChangePhone -> {
                trackChangePhone()
                authInteractor.resetToPhone()
            }
            EnterCodeAction.RequestNewCode -> {
                trackNewCodeRequest()
                authInteractor.resendCode()
            }
            EnterCodeAction.ShowUserConsent -> {
                showAgreement()
                viewState.showUserConsentDialog()
            }
            is EnterCodeAction.ShowUrl -> {
                showAgreement(action.url)
                openUrl(action.url)
            }
            is EnterCodeAction.VerifyCode ->
                authInteractor.verifyCode(action.code)

            is EnterCodeAction.TrackStartFilling -> trackCodeInputStart(action.smsSendTime)

            is EnterCodeAction.TrackCodeInput -> authInteractor.clearCodeError()
        }
    }

    override fun dispatch(action: EnterPhoneAction) {
        when (action) {
            is EnterPhoneAction.TryToSignIn -> {
                // Sign-in is requested before the analytics event is sent. The next screen comes
                // from the state flow.
                authInteractor.signIn(action.phone)
                analytics.trackFiltersBackClicked()
            }
            EnterPhoneAction.ShowUserConsent -> {
                showAgreement()
                viewState.showUserConsentDialog()
            }
            is EnterPhoneAction.ShowUrl -> {
                showAgreement(action.url)
                openUrl(action.url)
            }
        }
    }

    /**
     * Only calls super, so attaching a view does not replay any extra state from this presenter.
     */
    override fun attachView(view: AuthViewContainerContract.View?) {
        super.attachView(view)
    }

    override fun onDestroy() {
        // The interactor is reset whenever the presenter is destroyed, so a new presenter does not
        // resume an earlier step.
        authInteractor.clear()
        super.onDestroy()
    }

    /**
     * VK and Yandex availability are read again on every emission. The UserVerified branch has a
     * side effect, so this mapping must be called only once per emission.
     */
    private fun mapToViewState(state: State): AuthViewContainerContract.State =
        when (state) {
            is State.Anonymous ->
                EnterPhone(state.phone, state.error, state.errorMessage, isVkAuthEnabled(), isYandexAuthEnabled())
            is State.NeedCode ->
                EnterCode(
                    phone = state.phone,
                    timerStart = state.timeStart,
                    timer = state.timeLeft,
                    error = state.error,
                    errorMessage = state.errorMessage,
                    isVkAuthEnabled = isVkAuthEnabled(),
                    isYandexAuthEnabled = isYandexAuthEnabled(),
                    isReRequest = state.isReRequest,
                )
            is State.NeedConsent -> Consent(
                phone = state.phone,
                isVkAuthEnabled = isVkAuthEnabled(),
                isYandexAuthEnabled = isYandexAuthEnabled(),
                isPrivacyPolicyChecked = state.isPrivacyPolicyChecked,
            )
            is State.UserVerified -> {
                // One session start is recorded for each UserVerified state that gets mapped.
                sessionTracker.trackSessionStart()
                Done
            }
        }

    private fun showAgreement(url: String? = null) {
        // Three known document URLs map to their own string resources. Any other URL, or null from
        // the no-argument calls, falls back to the generic agreement name.
        val agreementName = when (url) {
            "https://shop.example/services/pravila_polzovaniya_saytom/" -> resourceManager.getString(R.string.user_site_rules)
            "https://shop.example/services/privacy_policy/" -> resourceManager.getString(R.string.user_privacy_policy)
            "https://shop.example/services/perechen_tretikh_storon/" -> resourceManager.getString(R.string.including_transfer)
            else -> resourceManager.getString(R.string.agreement)
        }
        // The pending-consent flag tells the event whether the user is registering or only signing
        // in.
        analytics.trackTermsDoc(agreementName, authInteractor.isConsentPending())
    }

    /**
     * The empty handler swallows any exception from the launched work, so a failure here is
     * silent.
     */
    private fun replaceToProfileMenuWithAction(event: (() -> Unit)? = null) {
        // Errors of the navigation coroutine are ignored
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            replaceToProfileMenuResult(event)
        }
    }

    private fun replaceToProfileMenuResult(result: (() -> Unit)?) {
        // The view decides when to run the callback. Inside it, the profile screen becomes the new
        // root first, and then the optional action pushes its screen on top of that root.
        viewState.setBasketQuantity {
            router.newRootScreen(screens.toNewProfileScreen())
            result?.invoke()
        }
    }

    /**
     * This runs after the token refresh succeeds, and also when that refresh throws. A null
     * whereFrom, or any value not listed, falls to the else branch, which only replaces the root
     * with the profile screen.
     */
    internal fun handleWhereFrom() {
        when (whereFrom) {
            SelectorMethods.CART -> {
                prefs.setNeedOpenCart(true)
                router.backTo(screens.toAboutScreen())
            }
            SelectorMethods.CHECKOUT_PROMOCODE -> {
                prefs.setPromocodeDeeplinkClicked(true)
                router.backTo(screens.toBonusHistoryScreen())
            }
            SelectorMethods.BONUSES -> {
                // In Cicerone, backTo(null) returns to the root screen, and the next line then
                // replaces that root with the cards screen.
                router.backTo(null)
                // A null preference value becomes an empty string here.
                router.replaceScreen(screens.toMyCardsScreenNew(prefs.bonusHistoryRedesign.orEmpty()))
            }
            SelectorMethods.SUB_SMS_DEEPLINK, SelectorMethods.SUB_EMAIL_DEEPLINK -> {
                replaceToProfileMenuWithAction {
                    router.navigateTo(screens.toRecommendationsScreen(prefs.marketingRecommendationsScreen.orEmpty()))
                }
            }
            SelectorMethods.MY_CARDS -> {
                router.newRootScreen(screens.toNewProfileScreen())
            }
            SelectorMethods.PRODUCT_DETAILS -> {
                router.exit()
            }
            SelectorMethods.REVIEW_FOR_ORDER_DEEPLINK -> {
                val profileScreen = screens.toSettingsScreen()
                // The same deeplinkParam is passed as both arguments. A null parameter becomes an
                // empty string for each.
                val orderFragment = screens.toOrderPairScreen(deeplinkParam.orEmpty(), deeplinkParam.orEmpty())
                // newChain goes back to the root and then opens the settings screen followed by
                // the order screen, in that order.
                router.newChain(profileScreen, orderFragment)
            }
            SelectorMethods.MY_ORDERS_DEEPLINK -> {
                replaceToProfileMenuWithAction {
                    router.navigateTo(screens.toSettingsScreen())
                }
            }
            SelectorMethods.ODER_DETAILS -> {
                replaceToProfileMenuWithAction {
                    router.navigateTo(
                        screens.toOrderDetailScreen(
                            null,
                            null,
                            deeplinkParam.orEmpty(),
                            deeplinkParam.orEmpty(),
                            false,
                            PageType.OrdersList,
                        ),
                    )
                }
            }
            SelectorMethods.RECENT_DEEPLINK -> {
                replaceToProfileMenuWithAction {
                    router.navigateTo(
                        screens.toInfoScreen(resourceManager.getString(R.string.profile_title_last_viewed)),
                    )
                }
            }
            SelectorMethods.MY_QUESTIONS_DEEPLINK -> {
                replaceToProfileMenuWithAction {
                    router.navigateTo(screens.toHistoryScreen())
                }
            }
            SelectorMethods.APPEAL_DETAILS -> {
                replaceToProfileMenuWithAction {
                    // Without a parameter, only the profile root is shown. Otherwise the parameter
                    // is parsed as appeal JSON before navigating.
                    deeplinkParam?.let {
                        val appealModel = AppealModel.fromJsonStringToModel(it)
                        router.navigateTo(screens.toAppealScreen(appealModel))
                    }
                }
            }
            SelectorMethods.PROFILE_INFO_PARAMS_DEEPLINK -> {
                replaceToProfileMenuWithAction {
                    router.navigateTo(screens.toAttendToPhoneScreen(attendToPhone = false))
                }
            }
            else -> replaceToProfileMenuWithAction()
        }
    }

    /**
     * The scope is captured in a local variable so the exception handler can launch onto it. If
     * finishAuth throws, the handler still routes the user away on the Main dispatcher.
     */
    private fun handleAuthSuccess() {
        trackAuthStart()
        val scope = presenterScope
        scope.launch(
            CoroutineExceptionHandler { _, _ ->
                scope.launch(Dispatchers.Main) {
                    handleWhereFrom()
                }
            } + Dispatchers.IO,
        ) {
            // On success, the cart is notified before navigation. On failure, tokens are cleared
            // and an error is shown, and the user stays on this screen.
            finishAuth(
                onJwtTokenUpdateSuccess = {
                    notifyCart()
                    handleWhereFrom()
                },
                onJwtTokenUpdateFail = { handleRefreshTokenError(it.message.orEmpty()) },
            )
        }
    }

    private fun handleRefreshTokenError(msg: String) {
        // Both stored tokens and the profile session are dropped, so the app does not keep a
        // half-finished login. The user sees the generic phone sign-in error.
        Timber.tag("Jwt").e("Refresh token error: $msg")
        sessionManager.clearTokens()
        profileRepository.clearSession()
        viewState.showError(
            resourceManager.getString(
                R.string.sign_in_by_phone_error,
            ),
        )
    }

    internal suspend fun notifyCart() {
        // The lambda given to the error handler calls handleAuthSuccess again. That repeats the
        // sign-in analytics, the token refresh, the cart notification and the routing.
        cartRepository.notifyCart { throwable ->
            errorHandler.handleError(throwable, { handleAuthSuccess() })
        }
    }

    private fun openUrl(url: String) {
        // Every document link opens through the external URL screen on top of the current stack.
        router.navigateTo(screens.toExternalUrlScreen(url))
    }

    private fun trackViewState(state: AuthViewContainerContract.State) {
        // Done sends no event here, because its session start is already recorded in
        // mapToViewState.
        when (state) {
            is EnterCode -> trackCodeEntry(state)
            is EnterPhone -> trackPhoneInput(state)
            is Consent -> analytics.trackChatRefreshed()
            else -> Unit
        }
    }

    private fun trackCodeEntry(state: EnterCode) {
        // Any error is reported with the server message or, if that is missing, the enum name,
        // under AUTH_REG while consent is pending and AUTH otherwise. For example, an error with
        // no message while consent is pending reports the error's name with AUTH_REG.
        when {
            (state.error != null) -> {
                val method =
                    if (authInteractor.isConsentPending()) {
                        SelectorMethods.AUTH_REG
                    } else {
                        SelectorMethods.AUTH
                    }
                analytics.trackSelectorError(
                    state.errorMessage ?: state.error.name,
                    method,
                )
            }
            // This branch is reached only when there is no error. It stops the code-entry event
            // from firing again after a new code is requested.
            state.isReRequest || state.error != null -> {
                // nothing
            }
            authInteractor.isConsentPending() -> {
                analytics.trackMapClosed()
            }
            else -> {
                analytics.trackDeliveryBackClicked()
            }
        }
    }

    private fun trackPhoneInput(state: EnterPhone) {
        when {
            // An empty phone with no error counts as the screen opening. A non-empty phone without
            // an error sends nothing.
            state.phone.isEmpty() && state.error == null ->
                analytics.trackRegistrationOpened()
            state.error != null -> {
                analytics.trackSelectorErrorShown(
                    getPhoneErrorText(state),
                    SelectorMethods.AUTH,
                )
            }
        }
    }

    private fun getPhoneErrorText(state: EnterPhone): String {
        // The when has no else branch, so it covers null plus exactly these three enum constants.
        // Adding a constant to VerifyPhoneError will stop this from compiling until a branch is
        // added.
        return when (state.error) {
            // trackPhoneInput calls this only with a non-null error, so this branch does not run
            // from there.
            null -> state.errorMessage ?: ""
            VerifyPhoneError.WRONG_FORMAT -> resourceManager.getString(R.string.auth2_error_wrong_format)
            VerifyPhoneError.ERROR_GENERAL -> resourceManager.getString(R.string.auth2_error_general)
            // For the limit error, the server's own text is preferred, and the enum name is used
            // when there is none.
            VerifyPhoneError.ERROR_REACH_LIMIT -> state.errorMessage ?: state.error.name
        }
    }

    private fun trackAuthStart() {
        // The method label is always "phone". Only the selector changes with the pending-consent
        // flag.
        if (authInteractor.isConsentPending()) {
            analytics.trackLoginSelector(
                "phone",
                SelectorMethods.AUTH_REG,
            )
        } else {
            analytics.trackLoginSelector(
                "phone",
                SelectorMethods.AUTH,
            )
        }
    }

    private fun trackSignInOutcome() {
        // The steps are checked in order: phone, then code, then consent. Only the first match is
        // tracked, and any other step sends nothing.
        when {
            authInteractor.isPhoneStep() ->
                analytics.trackProductBackClicked()
            authInteractor.isCodeStep() ->
                trackCodeSent()
            authInteractor.isNeedConsent() ->
                analytics.trackPersonalDataErrorShown()
            else -> Unit
        }
    }

    private fun trackCodeSent() {
        if (authInteractor.isConsentPending()) {
            analytics.trackPersonalDataBackClicked()
        } else {
            analytics.trackPromoErrorShown()
        }
    }

    private fun trackChangePhone() {
        if (authInteractor.isConsentPending()) {
            analytics.trackStocksErrorShown()
        } else {
            analytics.trackMapErrorShown()
        }
    }

    private fun trackNewCodeRequest() {
        if (authInteractor.isConsentPending()) {
            analytics.trackSelector(SelectorMethods.AUTH_REG)
        } else {
            analytics.trackSelector(SelectorMethods.AUTH)
        }
    }

    private fun trackCodeInputStart(smsSendTime: Long) {
        if (authInteractor.isConsentPending()) {
            // For example, an SMS sent at 1,000,000 ms and a first keystroke at 1,045,900 ms give
            // 45,900 ms. toSeconds truncates this to 45.
            val currentTime = System.currentTimeMillis() - smsSendTime
            val inputTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTime)
            analytics.trackTimeToAuthreg(inputTimeSeconds)
        } else {
            analytics.trackQuizOpened()
        }
    }

    /**
     * These ask the delegates on every call, so each mapped view state reflects current
     * availability.
     */
    private fun isYandexAuthEnabled(): Boolean = yandexAuthDelegate.isYandexAuthAvailable()
    private fun isVkAuthEnabled(): Boolean = vkAuthDelegate.isAuthAvailable()

    /**
     * The event carries the pending-consent flag, so it can tell registration apart from sign-in.
     */
    fun trackSocialAuthShown() = analytics.trackSocialAuthShown(authInteractor.isConsentPending())

    fun trackSocialAuthClick() = analytics.trackSocialAuthClick(authInteractor.isConsentPending())

    override fun onBackPressed() {
        // Unlike onCloseClick, the back button clears the interactor and exits without sending the
        // sign-in outcome event.
        authInteractor.clear()
        router.exit()
    }

    /**
     * The callbacks are passed straight to the delegate, which chooses which one to call and in
     * which coroutine context.
     */
    suspend fun finishAuth(
        onJwtTokenUpdateSuccess: suspend () -> Unit,
        onJwtTokenUpdateFail: suspend (Throwable) -> Unit,
    ) = finishAuthDelegate.updateJwtToken(
        onJwtTokenUpdateSuccess = onJwtTokenUpdateSuccess,
        onJwtTokenUpdateFail = onJwtTokenUpdateFail,
    )

    fun openThirdPartiesList() {
        // This opens the third-parties document directly, without the terms-document event that
        // the ShowUrl actions send.
        openUrl("https://shop.example/services/perechen_tretikh_storon/")
    }
}
