/*
 * Completes a VK ID sign-in from an authorization code. handleAuthCode runs in a background
 * coroutine: it logs in through AuthApiService, checks the returned profile, saves it to
 * preferences and the shared ProfileGlobal, and starts session tracking. Only after that does it
 * ask FinishAuthDelegateImpl to refresh the JWT. On success it notifies the cart, pushes local
 * favorites, and then routes through navigateToScreen followed by navigateByMethod. A failure
 * before the profile is stored shows a toast and ends the coroutine, while a failed refresh goes
 * through UiErrorHandler.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import android.content.Context
import android.widget.Toast

import com.github.terrakok.cicerone.Router
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.AuthApiService
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.useCase.favorites.PushLocalFavoritesUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.utills.SessionTracker
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

import timber.log.Timber

/**
 * router and profileGlobal are vars but are only read here; profileGlobal is mutated in place by
 * storeVkProfile, so every holder of the same instance sees the signed-in profile.
 */
class VkAuthDelegateImpl(
    private val context: Context,
    private val resourceManager: ResourceManager,
    private var router: Router,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val initHolder: InitHolder,
    private val pushLocalFavoritesUseCase: PushLocalFavoritesUseCase,
    private val cartRepository: CartRepository,
    private val authService: AuthApiService,
    private val updateProfileTracking: UpdateProfileTracking,
    private val syncFavoritesTracking: SyncFavoritesTracking,
    private var profileGlobal: ProfileGlobal,
    private val sessionTracker: SessionTracker,
    private val finishAuthDelegate: FinishAuthDelegateImpl,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val profileRepository: ProfileRepository,
    private val sessionManager: SessionManager,
    private val screens: Screens,
) : VkAuthDelegate {

    companion object

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so a later handleAuthCode call
     * can still start. Work runs on Dispatchers.Default, so any Toast or UI call has to switch to
     * dispatchers.main.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Returns at once; all work runs in scope. whereFrom selects both navigation steps, and
     * deeplinkParam is only read by navigateByMethod.
     */
    override fun handleAuthCode(
        whereFrom: SelectorMethods?,
        deeplinkParam: String?,
        deviceId: String,
        code: String,
        codeVerifier: String,
        state: String,
    ) {
        scope.launch {
            // The try yields the stored Profile, or null when login, validation or storing throws.
            // A null result returns from the launch, so the JWT refresh never runs without a saved
            // profile.
            val profile = try {
                val loginResult = loginWithVkAuthCredentials(
                    deviceId,
                    code,
                    codeVerifier,
                    state,
                )

                storeVkProfile(loginResult)
                // Reached only when storeVkProfile returned normally, so a session is tracked only
                // for a profile that was written.
                sessionTracker.trackSessionStart()

                loginResult
            } catch (error: Throwable) {
                Timber.tag("VK_AUTH").d(error)
                FirebaseCrashlytics.getInstance().recordException(error)

                withContext(dispatchers.main) {
                    showVkAuthError()
                }
                null
            } ?: return@launch

            // Suspends until FinishAuthDelegateImpl calls one of the two callbacks. Both are
            // suspend lambdas, so they can use withContext themselves.
            updateJwtToken(
                onJwtTokenUpdateSuccess = {
                    if (whereFrom != SelectorMethods.CART) {
                        notifyCart()
                    }
                    try {
                        // A failure here shows the favorites error rather than the VK error, and
                        // the new session is kept.
                        pushLocalFavoritesUseCase.pushLocalFavorites()
                    } catch (error: Throwable) {
                        withContext(dispatchers.main) {
                            Toast.makeText(
                                context,
                                resourceManager.getString(
                                    R.string.msg_error_add_to_favorites,
                                ),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    } finally {
                        // Navigation happens whether or not the favorites sync succeeded
                        navigateToScreen(whereFrom)
                        // navigateToScreen first adjusts the back stack, then navigateByMethod may
                        // push a deeplink target on top. For example, MY_ORDERS_DEEPLINK falls
                        // into the else branch of navigateToScreen, which makes the profile screen
                        // the new root, and then the settings screen is pushed above it.
                        navigateByMethod(whereFrom, deeplinkParam)
                    }
                },
                onJwtTokenUpdateFail = { error ->
                    withContext(dispatchers.main) {
                        // Every error message goes to handleJwtRefreshError. This clears the
                        // tokens and session that storeVkProfile has just saved.
                        errorHandler.handleError(
                            error,
                            ::handleJwtRefreshError,
                        )
                    }
                },
            )
        }
    }

    /**
     * Only logs an analytics event; stored tokens and preferences are left as they are.
     */
    override fun resetAuth() {
        analytics.logVkAuthEvent()
    }

    /**
     * The safe-call chain yields true when init, authServices or the flag is null, so VK sign-in
     * counts as available until the config says otherwise.
     */
    override fun isAuthAvailable(): Boolean = initHolder.init?.authServices?.isVkIdEnabled
        ?: true

    /**
     * Any cart error is passed to UiErrorHandler, and the message callback ignores the text,
     * showing the generic VK sign-in toast instead.
     */
    private suspend fun notifyCart() {
        cartRepository.notifyCart { throwable ->
            errorHandler.handleError(
                throwable,
                { showVkAuthError() },
            )
        }
    }

    /**
     * Must be called on the main thread; the coroutine paths reach it through
     * withContext(dispatchers.main).
     */
    private fun showVkAuthError() {
        Toast.makeText(
            context,
            resourceManager.getString(
                ru.telbevia.app.R.string.sign_in_by_vk_error,
            ),
            Toast.LENGTH_LONG,
        ).show()
    }

    /**
     * The object returned by loginByVk is the Profile itself. Both checks must pass before
     * storeVkProfile sees it: an id of "12345" passes, while "abc" makes toLongOrNull return null
     * and throws.
     */
    private suspend fun loginWithVkAuthCredentials(
        deviceId: String,
        code: String,
        codeVerifier: String,
        state: String,
    ): Profile {
        val token = authService.loginByVk(
            deviceId,
            code,
            codeVerifier,
            state,
        )

        // check throws IllegalStateException. The catch in handleAuthCode handles it, so nothing is
        // written to prefs or profileGlobal for a token without vkAccessToken.
        check(token.vkAccessToken != null) {
            "vkAccessToken is null"
        }
        check(token.id.toLongOrNull() != null) {
            "id after VK ID auth can not be cast to Long"
        }
        return token
    }

    /**
     * ProfileGlobal is updated before the preferences, and the two tracker events come after both,
     * so observers reacting to them read the new data. The analytics method is AUTH_REG when
     * isRegister is true and AUTH otherwise.
     */
    private fun storeVkProfile(profile: Profile) {
        profileGlobal.map(profile)
        prefs.token = profile.token
        prefs.isLogged = true
        prefs.userPhone = profile.phone
        val userLoggedValue = UserLoggedEnum.VK
        prefs.userLoggedStatus = userLoggedValue.value
        syncFavoritesTracking.emit(true)

        updateProfileTracking.publish(UpdatedProfileModel(isUpdatedProfile = true, isUpdatedAuthUser = true, isUpdatedProfileGlobal = true))

        if (profile.isRegister) {
            analytics.trackLoginSelector(userLoggedValue.value, SelectorMethods.AUTH_REG)
        }else {
            analytics.trackLoginSelector(userLoggedValue.value, SelectorMethods.AUTH)
        }
    }

    /**
     * A plain pass-through to FinishAuthDelegateImpl; unlike the other helpers it is public.
     */
    suspend fun updateJwtToken(
        onJwtTokenUpdateSuccess: suspend () -> Unit,
        onJwtTokenUpdateFail: suspend (Throwable) -> Unit,
    ) = finishAuthDelegate.updateJwtToken(
        onJwtTokenUpdateSuccess,
        onJwtTokenUpdateFail,
    )

    /**
     * PRODUCT_DETAILS leaves one screen, CART returns to the about screen, CHECKOUT_PROMOCODE
     * returns to bonus history, and UNKNOWN stays put. Null and every other value replace the
     * whole stack with the new profile screen.
     */
    private fun navigateToScreen(whereFrom: SelectorMethods?) {
        when (whereFrom) {
            SelectorMethods.PRODUCT_DETAILS -> router.exit()

            SelectorMethods.CART -> {
                router.backTo(screens.toAboutScreen())
            }

            SelectorMethods.CHECKOUT_PROMOCODE -> {
                router.backTo(screens.toBonusHistoryScreen())
            }

            SelectorMethods.UNKNOWN -> Unit

            else -> router.newRootScreen(
                screens.toNewProfileScreen(),
            )
        }
    }

    private fun navigateByMethod(whereFrom: SelectorMethods?, deeplinkParam: String?) {
        when (whereFrom) {
            SelectorMethods.CHECKOUT_PROMOCODE -> {
                router.backTo(screens.toBonusHistoryScreen())
            }

            SelectorMethods.MY_ORDERS_DEEPLINK -> {
                router.navigateTo(screens.toSettingsScreen())
            }

            // deeplinkParam fills two arguments at once; when it is null, both become empty
            // strings.
            SelectorMethods.ODER_DETAILS -> {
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

            // The recommendations screen receives the stored preference value, or an empty string
            // when none is saved.
            SelectorMethods.SUB_SMS_DEEPLINK, SelectorMethods.SUB_EMAIL_DEEPLINK -> router.navigateTo(
                screens.toRecommendationsScreen(prefs.marketingRecommendationsScreen.orEmpty()),
            )

            SelectorMethods.PROFILE_INFO_PARAMS_DEEPLINK -> {
                router.navigateTo(screens.toAttendToPhoneScreen(false))
            }

            // With a null deeplinkParam nothing is pushed, so the user stays wherever
            // navigateToScreen left them.
            SelectorMethods.APPEAL_DETAILS -> {
                if (deeplinkParam != null) {
                    val currentModel =
                        AppealModel.fromJsonStringToModel(deeplinkParam)
                    router.navigateTo(screens.toAppealScreen(currentModel))
                }
            }

            else -> Unit
        }
    }

    /**
     * The message is used only for the log line; the user sees the same generic VK sign-in toast
     * as for a login failure.
     */
    private fun handleJwtRefreshError(error: String) {
        Timber.tag("Jwt").e("Refresh token error: $error")
        sessionManager.clearTokens()
        profileRepository.clearSession()
        showVkAuthError()
    }
}
