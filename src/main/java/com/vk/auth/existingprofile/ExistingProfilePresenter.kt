/*
 * Copies the login, canUseLogin, profile info and silentByPhone from the screen data and tracks
 * the typed password. attachView adopts any password held in authModel, pushes the credentials to
 * the view and sets the lock. Every password change clears the error and recomputes that lock.
 * login uses phone-based state when the password is blank and silentByPhone is set, and otherwise
 * uses login and password. In both cases it tags the auth meta info with the matching source.
 */
package com.vk.auth.existingprofile

import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.common.R
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.api.states.VkAuthState

internal open class ExistingProfilePresenter :
    BasePasswordAuthPresenter<ExistingProfileView> {

    private val login: String
    private val canUseLogin: Boolean
    private val profileInfo: VkAuthProfileInfo
    private val silentByPhone: Boolean

    constructor(data: VkExistingProfileScreenData) {
        this.login = data.login
        this.canUseLogin = data.canUseLogin
        this.profileInfo = data.profileInfo
        this.silentByPhone = data.silentByPhone
    }

    override val screen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.EXISTING_PROFILE

    private var password: String = ""

    override fun onIncorrectPassword() {
        attachedView?.showError(getString(R.string.incorrect_password))
    }

    override fun attachView(view: ExistingProfileView) {
        super.attachView(view)
        // A stored password goes through onPasswordChanged, which also clears the error and
        // updates the lock.
        authModel.password?.let {
            onPasswordChanged(it)
        }
        attachedView?.fillCredentials(login, password)
        attachedView?.clearError()
        // Locked only when canUseLogin is true and the password is empty; with canUseLogin false,
        // the button stays enabled even with no password.
        attachedView?.setInputLocked(canUseLogin && password.isEmpty())
    }

    fun login() {
        RegistrationFunnel.onExistingProfileLogin()
        val sid = authModel.sid
        val state: VkAuthState
        val authSource: SilentAuthSource
        // isBlank treats "   " as blank, so a whitespace-only password with silentByPhone still
        // goes by phone.
        if (password.isBlank() && silentByPhone) {
            state = VkAuthState.byPhone(sid, login, true)
            authSource = SilentAuthSource.BY_PHONE
        } else {
            state = VkAuthState.byLogin(login, password, sid)
            authSource = SilentAuthSource.BY_LOGIN
        }
        authorize(state, BasePasswordPresenterAuthObserver(), authModel.authMetaInfo.copy(silentAuthSource = authSource))
    }

    fun notMyAccount() {
        RegistrationFunnel.onExistingProfileNotMyAccount()
        // The sid is saved only when present, before the not-my-account screen opens.
        authModel.sid?.let { signUpDataHolder.saveSid(it) }
        signUpRouter.openNotMyAccount(profileInfo, login, signUpParams)
    }

    fun onPasswordChanged(value: String) {
        password = value
        attachedView?.clearError()
        attachedView?.setInputLocked(canUseLogin && password.isEmpty())
    }

    open fun onForgetPassword() {
        authRouter.openRestore(RestoreReason.ForgetPassword(login, authModel.sid))
    }
}
