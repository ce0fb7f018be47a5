/*
 * Loads the mini app behind a shortcut and tells the view what to show. start registers an auth
 * listener and loads the app. When logged out, loadApp opens auth and shows the error view;
 * otherwise it resolves the app from its URL and shows either the app or the error. A successful
 * login reruns loadApp, and stop unregisters the listener and cancels pending requests.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.api.sdk.VKHost
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthLib
import com.vk.core.extensions.addTo
import com.vk.superapp.bridges.authBridge
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.utils.WebLogger

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ShortcutPresenter(
    private val view: ShortcutContract.View,
    private val appId: Long
): ShortcutContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun start() {
        AuthLib.addAuthCallback(authCallback)
        loadApp()
    }

    override fun stop() {
        AuthLib.removeAuthCallback(authCallback)
        disposables.clear()
    }

    override fun retry() {
        loadApp()
    }

    private fun loadApp() {
        view.hideError()

        if (!authBridge.isAuthorized()) {
            view.openAuth(appId)
            // The error view stays under the auth screen, so returning without logging in leaves
            // the retry button showing.
            view.showError()
        } else {
            superappApi.app
                .resolveAppByUrl("https://${VKHost.b()}/app$appId")
                .subscribe(
                    { view.showApp(it) },
                    {
                        WebLogger.logThrowable(it)
                        view.showError()
                    }
                )
                .addTo(disposables)
        }
    }

    private val authCallback: AuthCallback = object : AuthCallback {
        override fun onAuth(authResult: AuthResult) {
            loadApp()
        }
    }
}
