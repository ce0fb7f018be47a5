/*
 * Connects BonusesCardPinFragment to Moxy through one descriptor for a BonusesCardPinPresenter.
 * providePresenter asks the fragment for the instance, and bind stores it on the presenter
 * property.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.pin

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin.BonusesCardPinPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `BonusesCardPinFragment$$PresentersBinder` : moxy.PresenterBinder<BonusesCardPinFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in BonusesCardPinFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in BonusesCardPinFragment>>(field0)
    }

    /**
     * "presenter" is the tag, null is the second argument, and BonusesCardPinPresenter is the
     * expected class.
     */
    public inner class PresenterBinder : PresenterField<BonusesCardPinFragment>("presenter", null,
            BonusesCardPinPresenter::class.java) {
        public override fun bind(target: BonusesCardPinFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the instance is not a BonusesCardPinPresenter.
            target.presenter = presenter as BonusesCardPinPresenter
        }

        public override fun providePresenter(target: BonusesCardPinFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
