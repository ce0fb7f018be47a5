/*
 * getPresenterFields tells Moxy that SignInByPhoneFragment has a single presenter property. When
 * Moxy has no stored instance for it, it gets one through providePresenter and then gives it to
 * bind.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByPhonePresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `SignInByPhoneFragment$$PresentersBinder` : moxy.PresenterBinder<SignInByPhoneFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SignInByPhoneFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in SignInByPhoneFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SignInByPhoneFragment>("presenter", null,
            SignInByPhonePresenter::class.java) {
        public override fun bind(target: SignInByPhoneFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException unless the instance is a SignInByPhonePresenter.
            target.presenter = presenter as SignInByPhonePresenter
        }

        public override fun providePresenter(target: SignInByPhoneFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
