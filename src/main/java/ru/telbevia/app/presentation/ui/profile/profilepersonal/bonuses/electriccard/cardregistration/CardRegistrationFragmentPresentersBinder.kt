/*
 * Provides Moxy with a single descriptor for CardRegistrationFragment's CardRegistrationPresenter
 * property. The descriptor pulls the instance from the fragment and hands it to bind.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.cardregistration

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.CardRegistrationPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from createPresenter
 * and assigns it to the presenter property.
 */
public class `CardRegistrationFragment$$PresentersBinder` : moxy.PresenterBinder<CardRegistrationFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in CardRegistrationFragment>> {
        val field0 = PresenterBinder()
        // Builds a new list with the sole descriptor on each call.
        return arrayListOf<PresenterField<in CardRegistrationFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<CardRegistrationFragment>("presenter", null,
            CardRegistrationPresenter::class.java) {
        public override fun bind(target: CardRegistrationFragment, presenter: MvpPresenter<*>) {
            // Any other presenter type fails this cast.
            target.presenter = presenter as CardRegistrationPresenter
        }

        /**
         * Calls the fragment's createPresenter, not a method named providePresenter, so this name
         * must stay in step with the fragment.
         */
        public override fun providePresenter(target: CardRegistrationFragment): MvpPresenter<*> =
                target.createPresenter()
    }
}
