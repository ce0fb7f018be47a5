/*
 * Adapts handler callbacks for the fast login button. One override passes the auth stream through
 * the v extension with the context. Another reloads users via requestSilentAuth(false) without a
 * loader. The three error overrides differ only in their argument types, and each shows its
 * message on the view.
 */
package com.vk.auth.ui.fastloginbutton

import android.content.Context
import com.vk.auth.api.models.AuthResult
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.superapp.core.extensions.v
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

internal class VkFastLoginButtonSilentAuthCallback(private val view: VkFastLoginButtonContract.View, private val presenter: VkFastLoginButtonContract.Presenter) : VkSilentAuthHandler.VkSilentAuthHandlerCallback() {
    override fun i(context: Context, observable: Observable<AuthResult>): Observable<AuthResult> = observable.v(context)

    override fun h() {
        presenter.requestSilentAuth(false)
    }

    override fun b(error: Throwable, errorMessage: String) {
        view.showError(errorMessage)
    }

    override fun c(errorMessage: String) {
        view.showError(errorMessage)
    }

    override fun e(error: IOException, errorMessage: String) {
        view.showError(errorMessage)
    }
}
