/*
 * Drives an email sign-in screen, where the user either signs in with an email and password or
 * asks for a password to be sent to that email. A sign-in request runs only after both fields pass
 * validation. On success the presenter fills the shared profile, saves the token, emits tracking
 * events and refreshes the shared basket from the cart. It then opens the profile menu or the
 * phone confirmation screen. Failures of the password request and of sign-in go through
 * proceedError, and each Rx chain is held by the inherited compositeDisposable.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.BasketGlobalModel
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.global.validators.SignInValidator
import ru.telbevia.app.presentation.mappers.toCartTrackingModel
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.GoogleAuthDelegate
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.VkAuthDelegate
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.BasketCountTracker
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketClick
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.IxreNiaState
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Public members of VkAuthDelegate and GoogleAuthDelegate are exposed through Kotlin interface
 * delegation to the injected delegates.
 */
@InjectViewState
class SignInByEmailPresenter(
    private var router: Router,
    private val interactor: SignInInteractor,
    private val errorHandler: UiErrorHandler,
    private val resourceManager: ResourceManager,
    private val validator: SignInValidator,
    private val analytics: Analytics,
    private var profileGlobal: ProfileGlobal,
    private val basketGlobalModel: BasketGlobalModel,
    private val basketCountTracker: BasketCountTracker,
    private val syncFavoritesTracking: SyncFavoritesTracking,
    private val prefs: SharedPreferenceStorage,
    private val addToBasketTracker: AddToBasketTracking,
    private val updateProfileTracking: UpdateProfileTracking,
    private val cartRepository: CartRepository,
    private val vkAuthDelegate: VkAuthDelegate,
    private val googleAuthDelegate: GoogleAuthDelegate
) : BasePresenter<SignInByEmailView>(),
    VkAuthDelegate by vkAuthDelegate,
    GoogleAuthDelegate by googleAuthDelegate {

    /**
     * Tracks whether the password text is shown; it starts false, so the first toggle shows the
     * text.
     */
    private var passwordVisible = false
    /**
     * Records whether the sign-in transition is currently played forward, so each direction runs
     * only once per change.
     */
    private var loadingShown = false
    /**
     * The combined validity of the last checked email and password, written by
     * checkEmailAndPassword and read by updateLoadingState.
     */
    private var formValid = false

    /**
     * Moxy calls this once, when the first view attaches, so page-view analytics are not repeated
     * on re-attach.
     */
    override fun onFirstViewAttach() {
        analytics.trackPageView(PageType.Authorization)
        analytics.trackAuthScreenShown()
    }

    fun openRegistration() {
        analytics.trackRegistrationClick("email")
        // Uses backTo, so an existing sign-up screen in the Cicerone chain is returned to rather
        // than a new one pushed on top.
        router.backTo(ScreensImpl.signUpScreen())
    }

    fun togglePasswordVisibility() {
        if (passwordVisible) {
            viewState.hidePasswordText()
        }else {
            viewState.showPasswordText()
        }
        // The flag is flipped after the view call, so the branch acts on the old state: false
        // shows the text and true hides it.
        passwordVisible = !passwordVisible
    }

    /**
     * Нажатие на кнопку "Получить пароль"
     * @param email email, для которого получаем пароль
     */
    fun onGetPasswordClicked(email: String) {
        // This is tracked on every call, including retries started from the error handler.
        analytics.trackGetPasswordClick()
        compositeDisposable.add(
            interactor.requestPassword(email)
                .doOnSubscribe { viewState.showLoadingProgress() }
                .doFinally { viewState.hideLoadingProgress() }
                .subscribeBy(
                    onError = {
                        proceedError(it, email) {
                            // Retrying calls this whole method again, so analytics, the loading
                            // indicator and the request all repeat.
                            onGetPasswordClicked(email)
                        }
                    },
                    onSuccess = {
                        prefs.savePasswordRequestTime(email, System.currentTimeMillis())
                        navigateToEmailScreen(email)
                    },
                )
        )
    }

    fun signIn(email: String, password: String) {
        // Both fields are checked and their errors shown before any network call; invalid input
        // stops here.
        if (!checkValidEmailAndPassword(email, password))
            return
        signInByEmail(email, password)
    }

    override fun trackGoogleAuth() {
        googleAuthDelegate.trackGoogleAuth()
    }

    fun signInWithVk(whereFrom: SelectorMethods, deeplinkParams: String?) {
        vkAuthDelegate.resetAuth()
    }

    fun cancelVkSignIn() {
        vkAuthDelegate.resetAuth()
    }

    fun isVkSignInAvailable(): Boolean = vkAuthDelegate.isAuthAvailable()

    fun trackEmailAuth() {
        analytics.trackAuthMethodClick("email")
    }

    fun checkEmail(email: String) {
        // Only the email decides whether password recovery is enabled; the password is not looked
        // at.
        validator.validateEmail(email) { isEmailValid ->
            viewState.enableRecoveryPassword(isEmailValid)
        }
    }

    fun checkEmailAndPassword(
        email: String, password: String, success: (() -> Unit)? = null
    ) {
        // formValid is read right after these two validator calls, so it matches the current input
        // only if the validator runs its callbacks before returning.
        validator.validateEmail(email) { isEmailValid ->
            formValid = isEmailValid
        }
        // This AND keeps a false from the email check, for example a valid email with an invalid
        // password gives false.
        validator.validatePassword(password) { isPasswordValid, _ ->
            formValid = formValid && isPasswordValid
        }
        if (formValid) {
            success?.invoke()
        }
        // Runs whether or not the form is valid, so the transition can also be reversed when input
        // becomes invalid.
        updateLoadingState()
    }

    private fun signInByEmail(email: String, password: String) {
        // The loading indicator is hidden only in doOnError here; on success the chain goes on to
        // replaceToProfileMenu.
        compositeDisposable.add(
            interactor.authorize(email, password)
                .doOnSubscribe { viewState.showLoadingProgress() }
                .doOnError { viewState.hideLoadingProgress() }
                .subscribeBy(
                    onSuccess = { profile ->
                        profileGlobal.map(profile)
                        interactor.saveToken(profile.token)
                        interactor.setAuthorized(true)
                        val userLoggedByEnum = UserLoggedEnum.MAIL.value
                        analytics.trackLoginSelector("email", SelectorMethods.AUTH)
                        analytics.setLoginMethod("mail")
                        analytics.trackLoginSuccess("mail")
                        analytics.trackProfile(profileGlobal)
                        analytics.setUserLoggedProperty(userLoggedByEnum)
                        prefs.userLoggedStatus = userLoggedByEnum
                        syncFavoritesTracking.emit(true)
                        updateProfileTracking.publish(
                            updatedProfileModel = UpdatedProfileModel(
                                isUpdatedAuthUser = true,
                            )
                        )
                        viewState.checkImageProfile()
                        sendFeedBackState()
                        replaceToProfileMenu()

                    },
                    onError = {
                        proceedError(it, "") {
                            // Passing an empty email makes proceedError skip the recent-request
                            // check, so sign-in failures always reach the error handler.
                            signInByEmail(email, password)
                        }
                    }
                )
        )
    }

    /**
     * Sets only the auth feedback flag and copies the stored catalog flag, so the catalog setting
     * is kept.
     */
    private fun sendFeedBackState() {
        prefs.ixreNiaState = (
            IxreNiaState(
                showAuthFeedBack = true,
                showCatalogFeedBack = prefs.ixreNiaState.showCatalogFeedBack,
            )
        )
    }

    private fun updateLoadingState() {
        // Example: valid input after invalid input plays the transition forward once, and later
        // valid checks do nothing until the form becomes invalid again.
        if (formValid) {
            if (!loadingShown) {
                viewState.startSignInTransition()
                loadingShown = true
            }
        } else {
            if (loadingShown) {
                viewState.reverseSignInTransition()
                loadingShown = false
            }
        }
    }

    private fun checkValidEmailAndPassword(email: String, password: String): Boolean {
        // Both validators always run, because the Kotlin infix and does not short-circuit, so
        // email and password errors can show together.
        var result = true
        validator.validateEmail(email) { isEmailValid ->
            result = result and isEmailValid
            if (!isEmailValid) {
                viewState.showEmailError(resourceManager.getString(R.string.error_input_email_or_card_number))
            }
        }
        validator.validatePassword(password) { isPasswordValid, _ ->
            result = result and isPasswordValid
            if (!isPasswordValid) {
                viewState.showPasswordError(resourceManager.getString(R.string.error_input_password))
            }
        }
        return result
    }

    private fun navigateToEmailScreen(email: String) {
        router.navigateTo(
            AuthScreens.smsConfirmScreen(
                email = email,
                whereFrom = SelectorMethods.AUTH_EMAIL
            )
        )
    }

    private fun navigateToRecoveryScreen() {
        router.navigateTo(AuthScreens.confirmPhone())
    }

    /**
     * errorCallback becomes the handler's retry action; when null, the handler gets no retry.
     */
    private fun proceedError(
        e: Throwable,
        email: String = "",
        errorCallback: (() -> Unit)? = null
    ) {
        // A password was requested for this email 5..180 seconds ago: go straight to the email screen
        if (email.isNotEmpty() && TimeUnit.MILLISECONDS.toSeconds(
                System.currentTimeMillis() - prefs.getPasswordRequestTime(email)
            ) in 5..180) {
            // Example: a request saved 60000 ms ago converts to 60 seconds, which lies in 5..180,
            // so the error is not shown and the email screen opens.
            navigateToEmailScreen(email)
        } else {
            // Each shown message is sent to two analytics events, the view and the log under the
            // ERROR_MSG tag.
            errorHandler.handleError(
                throwable = e,
                onError = { message ->
                    analytics.trackSelectorErrorShown(
                        message,
                        SelectorMethods.NEW_AUTH
                    )
                    analytics.trackLoginError(
                        loginType = "login",
                        error = message
                    )
                    viewState.showNetworkError(message)
                    Timber.tag("ERROR_MSG")
                        .i(message)
                },
                onRetry = errorCallback
            )
        }
    }

    private fun replaceToProfileMenu() {
        // Refreshes the shared basket from the server cart after login, then navigates whether or
        // not the cart request succeeds.
        compositeDisposable.add(
            cartRepository.getCart()
                .doOnSuccess { orderUiModel ->
                    val trackingModel = toCartTrackingModel(orderUiModel)
                    if (orderUiModel.availableItems.isNotEmpty()) {
                        // The tracking model is built before the emptiness check, so the
                        // add-to-basket event below is sent for an empty cart as well.
                        basketGlobalModel.map(trackingModel.cart)
                    } else {
                        // With no available items the shared basket is zeroed instead of being
                        // mapped.
                        basketGlobalModel.count = 0
                        basketGlobalModel.totalPrice = 0
                    }
                    basketCountTracker.emit(basketGlobalModel)
                    viewState.resetBasketStack()
                    addToBasketTracker.track(AddToBasketClick(trackingModel))
                }
                .doOnError {
                    // A failed cart load leaves the basket at zero and shows the error through
                    // proceedError with no retry.
                    basketGlobalModel.count = 0
                    basketGlobalModel.totalPrice = 0
                    basketCountTracker.emit(basketGlobalModel)
                    viewState.resetBasketStack()
                    proceedError(it, "")
                }
                .delay(100, TimeUnit.MILLISECONDS)
                .doFinally {
                    // doFinally runs after success and after error, so navigation always happens.
                    // The 100 ms delay applies only to the success value, since RxJava's delay
                    // does not hold back errors by default.
                    presenterScope.launch {
                        // phoneConfirm is read from profileGlobal, which signInByEmail filled from
                        // the login response before this chain started.
                        if (profileGlobal.phoneConfirm) {
                            router.newRootScreen(ScreensImpl.profileMenu())
                        } else {
                            navigateToRecoveryScreen()
                        }
                    }
                }
                .subscribeBy(onError = { Timber.e(it) })
        )
    }
}
