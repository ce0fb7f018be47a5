// Stand-in for com.vk.auth.fullscreenpassword.FullscreenPasswordPresenter of VK SuperApp Kit's auth UI,
// which the repo does not carry (only its screen, contract and data): the full-screen password
// screen's presenter. It shows the login the screen was opened for and keeps the typed password; no VK
// sign-in runs here, so continuing ends in the screen's error (not signed in), and the restore and
// phone-check screens it would open are not here.
package com.vk.auth.fullscreenpassword

internal class FullscreenPasswordPresenter(private val data: FullscreenPasswordData?) :
    FullscreenPasswordContract.Presenter {

    private var view: FullscreenPasswordContract.View? = null
    private var password: String = ""

    override fun attachView(view: FullscreenPasswordContract.View) {
        this.view = view
        data?.let {
            view.showSubtitle(it.login, it.isLoginPhone)
            if (it.allowVerifyByPhone) view.showVerifyByPhoneOption()
        }
    }

    override fun onPasswordChanged(password: String) {
        this.password = password
        view?.hideError()
    }

    override fun onVerifyByPhoneClick() = Unit

    override fun onForgotPasswordClick() = Unit

    override fun onContinueClick() {
        view?.showError()
    }

    override fun isPasswordValid(): Boolean = password.isNotEmpty()
}
