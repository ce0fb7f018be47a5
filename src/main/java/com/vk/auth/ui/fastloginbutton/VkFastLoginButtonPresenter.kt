/*
 * Drives the fast login button. It loads the cached silent auth users and keeps the first one in a
 * LoadedSilentUser state, whose setter pushes that user to the view. On a click it chooses between
 * external auth, the silent auth handler and a plain result callback. Three disposables track the
 * user load, the external auth call and the handler call. Starting a new operation disposes the
 * earlier ones that would conflict with it, and dispose() cancels all three.
 */
package com.vk.auth.ui.fastloginbutton

import com.vk.auth.external.VkExternalAuthContract
import com.vk.auth.external.VkExternalAuthDelegate
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.CachedSilentAuthInfoProvider
import io.reactivex.rxjava3.disposables.Disposable

internal class VkFastLoginButtonPresenter<out V>(private val view: V)
    : VkFastLoginButtonContract.Presenter where V : VkFastLoginButtonContract.View,
                                                V : VkExternalAuthContract.View {

    /**
     * Source of the user list. Both load paths keep only its first entry, so an empty list still
     * produces a LoadedSilentUser, just with a null user.
     */
    private val provider: CachedSilentAuthInfoProvider = VkClientAuthLib.a.D()
    private val externalAuthDelegate = VkExternalAuthDelegate(view)
    /**
     * The callback receives this presenter so that it can start a fresh load through
     * requestSilentAuth(false), with no loader shown.
     */
    private val silentAuthHandler = VkSilentAuthHandler(view.activity, VkFastLoginButtonSilentAuthCallback(view, this))

    private var silentAuthDisposable: Disposable? = null
    private var authDisposable: Disposable? = null
    private var handlerDisposable: Disposable? = null

    /**
     * Every assignment of a LoadedSilentUser calls showSilentUser, even when the value is
     * unchanged. onResume relies on this to redraw. Assigning Unknown shows nothing.
     */
    private var state: VkFastLoginButtonState = VkFastLoginButtonState.Unknown
        set(value) {
            field = value
            if (value is VkFastLoginButtonState.LoadedSilentUser) {
                view.showSilentUser(value.user)
            }
        }

    private var shown: Boolean = false
    private var loading: Boolean = false

    /**
     * Pending work is cancelled first so that a late result from an older request cannot overwrite
     * the new state. showLoader only controls the view's spinner; the loading flag is tracked
     * either way for resolveAuthFlow.
     */
    override fun requestSilentAuth(showLoader: Boolean) {
        authDisposable?.dispose()
        handlerDisposable?.dispose()
        silentAuthDisposable?.dispose()

        loading = true
        if (showLoader) {
            view.setLoading(true)
        }

        silentAuthDisposable = provider.g { users ->
            loading = false
            if (showLoader) {
                view.setLoading(false)
            }
            state = VkFastLoginButtonState.LoadedSilentUser(users.firstOrNull())
        }
    }

    fun dispose() {
        silentAuthDisposable?.dispose()
        authDisposable?.dispose()
        handlerDisposable?.dispose()
    }

    fun onResume() {
        VkClientAuthLib.a.d0()
        RegistrationFunnel.a.m()

        // While no list has arrived yet, each resume restarts the load with the loader visible.
        // Once a list has loaded, a resume only redraws the result it already has.
        if (state == VkFastLoginButtonState.Unknown) {
            authDisposable?.dispose()
            handlerDisposable?.dispose()
            silentAuthDisposable?.dispose()

            loading = true
            view.setLoading(true)
            silentAuthDisposable = provider.g { users ->
                loading = false
                view.setLoading(false)
                state = VkFastLoginButtonState.LoadedSilentUser(users.firstOrNull())
            }
        } else {
            // Re-assign to notify the view about the already loaded user
            state = state
        }
    }

    /**
     * Returns null both before the first load finishes and when the loaded list was empty.
     */
    fun getSilentAuthInfo(): SilentAuthInfo? = (state as? VkFastLoginButtonState.LoadedSilentUser)?.user

    fun resolveAuthFlow() {
        val serviceName = getSilentAuthInfo()

        // Three funnel calls separate the cases: a known user, a click while the load is still
        // running, and a finished load that found no user.
        if (serviceName != null) {
            RegistrationFunnel.a.o()
        } else if (loading) {
            RegistrationFunnel.a.q()
        } else {
            RegistrationFunnel.a.l()
        }

        when {
            // External auth wins whenever the returned method is not NONE, and it runs even with a
            // null user. The silent handler needs a known user and a prior setShown(true). Every
            // other case hands the possibly null user straight to the view.
            VkClientAuthLib.a.u() != VkExternalServiceAuthMethod.NONE -> {
                authDisposable?.dispose()
                handlerDisposable?.dispose()
                // The user load is left running, so the state can still change after this call.
                authDisposable = externalAuthDelegate.k(serviceName)
            }
            serviceName != null && shown -> {
                authDisposable?.dispose()
                handlerDisposable?.dispose()
                handlerDisposable = silentAuthHandler.i(serviceName, VkAuthMetaInfo(
                    source = SilentAuthSource.BUTTON
                ))
            }
            else -> view.onSilentAuthResult(serviceName)
        }
    }

    fun setShown(shown: Boolean) {
        this.shown = shown
    }
}
