/*
 * Registers BonusRegistrationFragment's BonusRegistrationPresenter property with Moxy through one
 * descriptor, which gets the instance from the fragment and assigns it in bind.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor.BonusRegistrationPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `BonusRegistrationFragment$$PresentersBinder` : moxy.PresenterBinder<BonusRegistrationFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in BonusRegistrationFragment>> {
        val field0 = PresenterBinder()
        // The list holds exactly one descriptor, matching the fragment's one presenter property.
        return arrayListOf<PresenterField<in BonusRegistrationFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<BonusRegistrationFragment>("presenter", null,
            BonusRegistrationPresenter::class.java) {
        public override fun bind(target: BonusRegistrationFragment, presenter: MvpPresenter<*>) {
            // A wrong presenter type fails here with ClassCastException.
            target.presenter = presenter as BonusRegistrationPresenter
        }

        /**
         * Delegates to the fragment's providePresenter, so the fragment controls how the instance
         * is built or injected.
         */
        public override fun providePresenter(target: BonusRegistrationFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
