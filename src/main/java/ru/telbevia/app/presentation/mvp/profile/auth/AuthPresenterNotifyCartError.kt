/*
 * A String callback that ignores its argument and shows the fixed sign-in-by-phone error string on
 * the presenter's view.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import ru.telbevia.app.R

class AuthPresenterNotifyCartError(private val presenter: AuthPresenter) : Function1<String, Unit> {

    override fun invoke(it: String) {
        (presenter.viewState as AuthViewContainerContract.View)
            .showError(presenter.resourceManager.getString(R.string.sign_in_by_phone_error))
    }
}
