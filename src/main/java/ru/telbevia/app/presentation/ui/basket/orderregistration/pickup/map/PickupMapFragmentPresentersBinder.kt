/*
 * Binds the fragment's single Moxy presenter field, named "presenter" with a null tag, to
 * PickupMapPresenter. The presenter instance comes from the fragment's providePresenter, and the
 * bound presenter is written back into the fragment's presenter property.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.map

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.PickupMapPresenter

class `PickupMapFragment$$PresentersBinder` : moxy.PresenterBinder<PickupMapFragment>() {

    inner class PresenterBinder : PresenterField<PickupMapFragment>(
        "presenter",
        null,
        PickupMapPresenter::class.java
    ) {

        override fun providePresenter(delegateTarget: PickupMapFragment): MvpPresenter<*> {
            // Delegates creation to the fragment.
            return delegateTarget.providePresenter()
        }

        override fun bind(delegateTarget: PickupMapFragment, presenter: MvpPresenter<*>) {
            // Casts the bound presenter and stores it on the fragment.
            delegateTarget.presenter = presenter as PickupMapPresenter
        }
    }

    public override fun getPresenterFields(): MutableList<PresenterField<in PickupMapFragment>> {
        // The list has exactly one field, so it is sized for one.
        val presenters = ArrayList<PresenterField<in PickupMapFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
