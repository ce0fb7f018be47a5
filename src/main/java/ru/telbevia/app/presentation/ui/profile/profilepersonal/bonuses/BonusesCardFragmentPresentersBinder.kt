/*
 * Lets Moxy fill BonusesCardFragment's presenter property with a BonusesCardPresenter, using one
 * descriptor that asks the fragment for the instance and then assigns it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.BonusesCardPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `BonusesCardFragment$$PresentersBinder` : moxy.PresenterBinder<BonusesCardFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in BonusesCardFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in BonusesCardFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<BonusesCardFragment>("presenter", null,
            BonusesCardPresenter::class.java) {
        public override fun bind(target: BonusesCardFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast fails with ClassCastException on any other presenter type.
            target.presenter = presenter as BonusesCardPresenter
        }

        /**
         * The fragment's providePresenter builds the instance; this override only passes the
         * result on to Moxy.
         */
        public override fun providePresenter(target: BonusesCardFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
