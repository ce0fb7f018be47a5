/*
 * Connects BonusAfterSignDialogFragment to Moxy. getPresenterFields hands Moxy a single field
 * descriptor for a BonusAfterSignPresenter. Moxy gets the instance through that descriptor's
 * providePresenter, and bind writes it into the dialog's presenter property.
 */
package ru.telbevia.app.presentation.ui.profile.bonusaftersign

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.bonusaftersign.BonusAfterSignPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `BonusAfterSignDialogFragment$$PresentersBinder` : moxy.PresenterBinder<BonusAfterSignDialogFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in BonusAfterSignDialogFragment>> {
        val field0 = PresenterBinder()
        // One entry, because the dialog has one presenter property; a new descriptor is built on
        // each call.
        return arrayListOf<PresenterField<in BonusAfterSignDialogFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<BonusAfterSignDialogFragment>("presenter", null,
            BonusAfterSignPresenter::class.java) {
        public override fun bind(target: BonusAfterSignDialogFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything other than a BonusAfterSignPresenter
            // arrives.
            target.presenter = presenter as BonusAfterSignPresenter
        }

        public override fun providePresenter(target: BonusAfterSignDialogFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
