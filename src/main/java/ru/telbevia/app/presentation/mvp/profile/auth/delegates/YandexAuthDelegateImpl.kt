/*
 * Implements Yandex ID sign-in for the profile auth screens. A launcher handed in through
 * launchAuth is kept, and authorizeWithCallback later stores a callback and starts the SDK login
 * with it. The SDK result comes back through handleAuthResult, which trades the token on a
 * background scope, records a session start and runs the callback on the main thread. startAuth
 * then refreshes the JWT through the finish-auth delegate, syncs the cart and local favorites, and
 * navigates by origin, calling navigateFromSelector before routeAfterAuth. launchAuth must come
 * before authorizeWithCallback, or no login starts.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.github.terrakok.cicerone.Router
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.screens.auth.YandexAuthExchanger
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.useCase.favorites.PushLocalFavoritesUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.utills.SessionTracker
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

class YandexAuthDelegateImpl(
    private val context: Context,
    private var router: Router,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val initHolder: InitHolder,
    private val resourceManager: ResourceManager,
    private val authExchanger: YandexAuthExchanger,
    private val pushLocalFavoritesUseCase: PushLocalFavoritesUseCase,
    private val cartRepository: CartRepository,
    private val sessionTracker: SessionTracker,
    private val dispatchers: DispatcherProvider,
    private val finishAuthDelegate: FinishAuthDelegateImpl,
    private val errorHandler: UiErrorHandler,
    private val profileRepository: ProfileRepository,
    private val sessionManager: SessionManager,
    private val screens: Screens,
) : YandexAuthDelegate {

    /**
     * If the init data or its auth services block is null, Yandex sign-in counts as available,
     * because the chain falls back to true.
     */
    override fun isYandexAuthAvailable(): Boolean =
        initHolder.init?.authServices?.isYandexIdEnabled ?: true

    /**
     * This stays null until launchAuth runs. While it is null, authorizeWithCallback builds
     * options but launches nothing.
     */
    private var activityResultLauncher: ActivityResultLauncher<YandexAuthLoginOptions>? = null

    /**
     * Starts as a no-op and is replaced on each authorizeWithCallback call. handleAuthResult runs
     * whichever callback was stored last.
     */
    private var onAuthCallback: () -> Unit = {}

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, so later launches still
     * run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun handleAuthResult(result: YandexAuthResult) {
        // A Success or a Failure is acted on here. Any other result type is ignored.
        when (result) {
            is YandexAuthResult.Success -> coroutineScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    coroutineScope.launch(Dispatchers.Main) {
                        // The exception handler may run off the main thread, so it starts a new
                        // Main coroutine before showing the toast.
                        Timber.d(throwable)
                        showSignInError()
                    }
                } + Dispatchers.Default
            ) {
                // If this exchange throws, the session start is not tracked and onAuthCallback is
                // never run. Control passes to the handler above.
                authExchanger.loginWithYandexAuthToken(result.token)
                sessionTracker.trackSessionStart()
                // The callback touches the tab bar, so it runs on the main thread.
                withContext(dispatchers.main) { onAuthCallback() }
            }
            is YandexAuthResult.Failure -> {
                showSignInError()
            }
            else -> Unit
        }
    }

    override fun startAuth(whereFrom: SelectorMethods?, deeplinkParams: String?) {
        // The logged-in status is written before the JWT refresh, and nothing in this class resets
        // it if the refresh fails.
        prefs.userLoggedStatus = UserLoggedEnum.YANDEX.value
        coroutineScope.launch(
            CoroutineExceptionHandler { _, _ ->
                coroutineScope.launch(Dispatchers.Main) {
                    // Any throw on the success path, such as from the favorites push or
                    // navigation, shows this message. The user is still navigated, so the flow
                    // does not stall on the login screen.
                    Toast.makeText(
                        context,
                        resourceManager.getString(R.string.msg_error_add_to_favorites),
                        Toast.LENGTH_LONG
                    ).show()
                    navigateFromSelector(whereFrom)
                    routeAfterAuth(whereFrom, deeplinkParams)
                }
            } + Dispatchers.Default
        ) {
            // Errors reported through onJwtTokenUpdateFail go to errorHandler, not to the
            // CoroutineExceptionHandler above.
            updateJwtToken(
                onJwtTokenUpdateSuccess = {
                    if (whereFrom != SelectorMethods.CART) {
                        // When sign-in started from the cart, the cart is not notified here.
                        notifyCart()
                    }
                    pushLocalFavoritesUseCase.pushLocalFavorites()
                    withContext(dispatchers.main) {
                        // Router calls are made on the main thread, so both navigation steps sit
                        // inside withContext.
                        navigateFromSelector(whereFrom)
                        routeAfterAuth(whereFrom, deeplinkParams)
                    }
                },
                onJwtTokenUpdateFail = { throwable ->
                    withContext(dispatchers.main) {
                        // Every error message ends in handleJwtRefreshError.
                        errorHandler.handleError(
                            throwable,
                            onError = ::handleJwtRefreshError
                        )
                    }
                }
            )
        }
    }

    /**
     * This runs before routeAfterAuth. CHECKOUT_PROMOCODE navigates here only.
     */
    private fun navigateFromSelector(whereFrom: SelectorMethods?) {
        // For example, PRODUCT_DETAILS exits the auth screen, and routeAfterAuth then does nothing
        // more. MY_ORDERS_DEEPLINK and a null origin fall to else and make the profile the new
        // root.
        when (whereFrom) {
            SelectorMethods.CART -> router.exit()
            SelectorMethods.PRODUCT_DETAILS -> router.exit()
            SelectorMethods.CHECKOUT_PROMOCODE -> router.navigateTo(screens.toBonusHistoryScreen())
            SelectorMethods.UNKNOWN -> Unit
            else -> router.newRootScreen(screens.toNewProfileScreen())
        }
    }

    private fun routeAfterAuth(
        whereFrom: SelectorMethods?,
        deeplinkParams: String?
    ) {
        when (whereFrom) {
            SelectorMethods.CHECKOUT_PROMOCODE -> Unit

            // replaceScreen swaps out the screen that navigateFromSelector just made root. After a
            // MY_ORDERS_DEEPLINK login, the user lands on settings with the profile beneath it.
            SelectorMethods.MY_ORDERS_DEEPLINK -> router.replaceScreen(screens.toSettingsScreen())
            // The same deeplinkParams value fills both string arguments. A null value becomes an
            // empty string.
            SelectorMethods.ODER_DETAILS -> router.replaceScreen(
                screens.toOrderDetailScreen(
                    null,
                    null,
                    deeplinkParams.orEmpty(),
                    deeplinkParams.orEmpty(),
                    false,
                    PageType.OrdersList
                )
            )

            // If the preference is unset, an empty string is passed.
            SelectorMethods.SUB_SMS_DEEPLINK,
            SelectorMethods.SUB_EMAIL_DEEPLINK -> router.replaceScreen(
                screens.toRecommendationsScreen(
                    prefs.marketingRecommendationsScreen.orEmpty()
                )
            )

            SelectorMethods.PROFILE_INFO_PARAMS_DEEPLINK -> router.replaceScreen(screens.toAttendToPhoneScreen(false))

            // When params is null, nothing is replaced, and the profile root set earlier stays on
            // screen.
            SelectorMethods.APPEAL_DETAILS -> deeplinkParams?.let { params ->
                val appealModel = AppealModel.fromJsonStringToModel(params)
                router.replaceScreen(screens.toAppealScreen(appealModel))
            }
            else -> Unit
        }
    }

    private fun handleJwtRefreshError(message: String) {
        // This is reached only through errorHandler's onError. It clears both the network tokens
        // and the profile session, so the user ends up signed out.
        Timber.tag("Jwt").e("Refresh token error: $message")
        sessionManager.clearTokens()
        profileRepository.clearSession()
        showSignInError()
    }

    private suspend fun notifyCart() {
        // Cart errors passed to this callback show the Yandex sign-in error toast.
        cartRepository.notifyCart { throwable ->
            errorHandler.handleError(
                throwable = throwable,
                onError = { showSignInError() }
            )
        }
    }

    /**
     * Generic type arguments are erased, so the cast cannot check the launcher's input type when
     * it runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun launchAuth(launcher: ActivityResultLauncher<*>) {
        this.activityResultLauncher = launcher as ActivityResultLauncher<YandexAuthLoginOptions>
    }

    suspend fun updateJwtToken(
        onJwtTokenUpdateSuccess: suspend () -> Unit,
        onJwtTokenUpdateFail: suspend (Throwable) -> Unit
    ) {
        // Forwards both suspend callbacks to the shared finish-auth delegate without changing
        // them.
        finishAuthDelegate.updateJwtToken(
            onJwtTokenUpdateSuccess = { onJwtTokenUpdateSuccess() },
            onJwtTokenUpdateFail = { onJwtTokenUpdateFail(it) }
        )
    }

    private fun showSignInError() {
        // The same message is used for token exchange errors, SDK failures, cart errors and JWT
        // refresh errors.
        Toast.makeText(
            context,
            resourceManager.getString(R.string.sign_in_by_yandex_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun cancelAuth() {
        // Only records analytics. The stored callback and the launcher are left as they are.
        analytics.trackAuthCancelled()
    }

    override fun authorizeWithCallback(onAuthCallback: () -> Unit) {
        this.onAuthCallback = onAuthCallback
        // Uses the default login options, with no extra settings.
        val options = YandexAuthLoginOptions()
        this.activityResultLauncher?.launch(options)
    }
}
