package ru.telbevia.app.presentation.ui.profile.auth.signup

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.auth.signup.SignUpPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `SignUpFragment$$PresentersBinder` : moxy.PresenterBinder<SignUpFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SignUpFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in SignUpFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SignUpFragment>("presenter", null,
            SignUpPresenter::class.java) {
        public override fun bind(target: SignUpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SignUpPresenter
        }

        public override fun providePresenter(target: SignUpFragment): MvpPresenter<*> =
                target.createPresenter()
    }
}
