/*
 * getPresenterFields lists one presenter property for ConfirmAuthCodeFragment. When Moxy has no
 * stored instance for that field, it calls providePresenter first and then passes the result to
 * bind.
 */
package ru.telbevia.app.presentation.ui.profile.auth.confirmsmscode

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode.ConfirmAuthCodePresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `ConfirmAuthCodeFragment$$PresentersBinder` : moxy.PresenterBinder<ConfirmAuthCodeFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in ConfirmAuthCodeFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ConfirmAuthCodeFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<ConfirmAuthCodeFragment>("presenter", null,
            ConfirmAuthCodePresenter::class.java) {
        public override fun bind(target: ConfirmAuthCodeFragment, presenter: MvpPresenter<*>) {
            // Any presenter other than a ConfirmAuthCodePresenter makes this cast throw
            // ClassCastException.
            target.presenter = presenter as ConfirmAuthCodePresenter
        }

        public override fun providePresenter(target: ConfirmAuthCodeFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
