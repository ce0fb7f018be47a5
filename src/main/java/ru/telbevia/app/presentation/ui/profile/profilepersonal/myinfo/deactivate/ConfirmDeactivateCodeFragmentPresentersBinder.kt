/*
 * Wires ConfirmDeactivateCodeFragment into Moxy with one PresenterField, tagged "presenter" and
 * typed to ConfirmDeactivateCodePresenter. getPresenterFields creates that field anew on each
 * call. The field defers creation to the fragment, and bind takes whatever instance Moxy passes
 * in.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.auth.deactivate.ConfirmDeactivateCodePresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `ConfirmDeactivateCodeFragment$$PresentersBinder` : moxy.PresenterBinder<ConfirmDeactivateCodeFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in ConfirmDeactivateCodeFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ConfirmDeactivateCodeFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<ConfirmDeactivateCodeFragment>("presenter", null,
            ConfirmDeactivateCodePresenter::class.java) {
        public override fun bind(target: ConfirmDeactivateCodeFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the class given in the PresenterField constructor. Any other
            // presenter type fails here with ClassCastException.
            target.presenter = presenter as ConfirmDeactivateCodePresenter
        }

        public override fun providePresenter(target: ConfirmDeactivateCodeFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
