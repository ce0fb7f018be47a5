/*
 * Presenter for the login and password screen. It keeps the typed login and password and locks
 * input while either is blank, then starts password auth through the base presenter. On first
 * attach it asks an optional credentials loader for saved credentials. Accepting them in a dialog
 * fills the form and starts auth marked BY_LOGIN. Results of that request come back through
 * onActivityResult under REQUEST_CODE_SMART_LOCK, and an empty OAuth service list decides when the
 * credentials option is hidden.
 */
package com.vk.auth.init.loginpass

import android.app.Activity
import android.content.Intent
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.VkOAuthService
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.utils.VKCLogger

internal open class EnterLoginPasswordPresenter(
    private val credentialsLoader: VkCredentialsManager.Loader?
) : BasePasswordAuthPresenter<LoginPassView>() {

    /**
     * Set after the first request so reattaching the view does not ask the loader again during
     * this presenter's life.
     */
    private var loaderRegistered = false

    private var login = ""
    private var password = ""

    override fun getScreen(): AuthStatSender.Screen {
        return AuthStatSender.Screen.LOGIN_PASSWORD
    }

    override fun onIncorrectPassword() {
        getView()?.showPasswordField()
    }

    override fun attachView(view: LoginPassView) {
        super.attachView(view)

        // Passing true writes the stored login and password back into a newly attached view before
        // the lock state is recomputed.
        updateFormState(true)

        if (!loaderRegistered) {
            // The success callback offers the found credentials in a dialog; the failure callback
            // may hide the credentials option.
            credentialsLoader?.requestCredentials(REQUEST_CODE_SMART_LOCK, { showCredentialsDialog(it) }, { onCredentialsUnavailable() })
            loaderRegistered = true
        }

        view.showOAuthServices(getOAuthServicesProvider().getServices())
        // Progress stays visible after attach until hideProgress is called.
        showProgress()
    }

    fun showProgress() {
        getView()?.setProgressVisible(true)
    }

    fun hideProgress() {
        getView()?.setProgressVisible(false)
    }

    fun setLogin(value: String) {
        login = value
        // Passing false recomputes only the lock, so the fields the user is typing into are not
        // rewritten.
        updateFormState(false)
    }

    fun setPassword(value: String) {
        password = value
        updateFormState(false)
    }

    fun authenticate() {
        startAuth(VkAuthState.c(login, password, null), BasePasswordPresenterAuthObserver())
        getStatSender().onElementClick(getScreen(), AuthStatSender.Status.LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
    }

    open fun onForgotPasswordClick() {
        // The current login is handed to the restore flow so it can start with it.
        getAuthRouter().openRestore(RestoreReason.ForgetPassword(login, null))
        getStatSender().onElementClick(getScreen(), AuthStatSender.Status.LOGIN, AuthStatSender.Element.FORGOT_PASSWORD_BUTTON)
    }

    fun authWithOAuthService(service: VkOAuthService) {
        AuthLibBridge.oAuthManager.startOAuth(service, getContext(), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            REQUEST_CODE_SMART_LOCK -> {
                // Only an OK result with data is read; if extraction yields null, nothing happens.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    credentialsLoader?.extractCredentials(data)?.let {
                        authWithCredentials(it)
                    }
                } else {
                    // A cancelled or failed result is handled like refusing the dialog.
                    RegistrationFunnel.I0()
                    if (getOAuthServicesProvider().getServices().isEmpty()) {
                        getView()?.hideCredentialsOption()
                    }
                }
                // Returning true consumes this request code; other codes fall through to the base
                // presenter.
                return true
            }
        }
        return super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateFormState(fromCredentials: Boolean) {
        if (fromCredentials) {
            getView()?.fillCredentials(login, password)
        }
        // For example, login "a" with password " " gives isBlank true for the password, so input
        // is locked.
        getView()?.setInputLocked(login.isBlank() || password.isBlank())
    }

    // Without OAuth services there is nothing else to offer, so the credentials option is hidden
    private fun onCredentialsUnavailable() {
        if (getOAuthServicesProvider().getServices().isEmpty()) {
            getView()?.hideCredentialsOption()
        }
    }

    private fun showCredentialsDialog(credentials: VkAuthCredentials) {
        // Any Throwable raised while showing the dialog is only logged, so no dialog appears and
        // no auth starts.
        try {
            getView()?.showUseCredentialsDialog(
                    { authWithCredentials(credentials) },
                    {
                        RegistrationFunnel.I0()
                        onCredentialsUnavailable()
                    })
        } catch (e: Throwable) {
            VKCLogger.d(e)
        }
    }

    private fun authWithCredentials(credentials: VkAuthCredentials) {
        RegistrationFunnel.H0()
        getView()?.fillCredentials(credentials.b(), credentials.a())
        // A null password becomes an empty string for the auth state, and the meta info tags the
        // attempt as silent auth BY_LOGIN.
        startAuth(VkAuthState.c(credentials.b(), credentials.a() ?: "", null),
                authMetaInfo = VkAuthMetaInfo(silentAuthSource = SilentAuthSource.BY_LOGIN))
    }

    companion object {
        /**
         * The same code is passed to requestCredentials and matched in onActivityResult.
         */
        private const val REQUEST_CODE_SMART_LOCK = 16843
    }
}
