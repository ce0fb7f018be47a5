/*
 * Binds the fragment's presenter for Moxy: the single field entry takes its instance from the
 * fragment's providePresenter and writes the bound presenter back into the field.
 */
package ru.telbevia.app.presentation.ui.basket.address.pickaddress

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.pickupaddress.PickAddressPresenter

class `PickAddressFragment$$PresentersBinder` : moxy.PresenterBinder<PickAddressFragment>() {
    inner class PresenterBinder : PresenterField<PickAddressFragment>(
        "presenter",
        null,
        PickAddressPresenter::class.java
    ) {
        override fun bind(fragment: PickAddressFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy hands back the type declared above.
            fragment.presenter = presenter as PickAddressPresenter
        }

        override fun providePresenter(fragment: PickAddressFragment): MvpPresenter<*> {
            // Returns the injected instance, so Moxy does not build its own presenter.
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PickAddressFragment>> {
        // Sized for the fragment's single presenter field.
        val presenterFields: MutableList<PresenterField<in PickAddressFragment>> =
            ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
