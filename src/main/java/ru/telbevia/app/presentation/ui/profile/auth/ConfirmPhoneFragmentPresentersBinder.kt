/*
 * getPresenterFields tells Moxy that ConfirmPhoneFragment has one presenter property. When no
 * instance is stored for it, Moxy gets one through providePresenter and then hands it to bind.
 */
package ru.telbevia.app.presentation.ui.profile.auth

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.auth.ConfirmPhonePresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `ConfirmPhoneFragment$$PresentersBinder` : moxy.PresenterBinder<ConfirmPhoneFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in ConfirmPhoneFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ConfirmPhoneFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<ConfirmPhoneFragment>("presenter", null,
            ConfirmPhonePresenter::class.java) {
        public override fun bind(target: ConfirmPhoneFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the instance is not a ConfirmPhonePresenter.
            target.presenter = presenter as ConfirmPhonePresenter
        }

        public override fun providePresenter(target: ConfirmPhoneFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
