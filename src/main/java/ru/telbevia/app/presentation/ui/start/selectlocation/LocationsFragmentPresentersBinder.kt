/*
 * Moxy binder describing the fragment's single presenter field: Moxy gets the instance from
 * providePresenter and writes it back into presenter through bind.
 */
package ru.telbevia.app.presentation.ui.start.selectlocation

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.start.LocationsPresenter

class `LocationsFragment$$PresentersBinder` : moxy.PresenterBinder<LocationsFragment>() {
    inner class PresenterBinder: PresenterField<LocationsFragment>("presenter", null, LocationsPresenter::class.java) {
        override fun bind(target: LocationsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LocationsPresenter
        }

        /**
         * Creation is delegated to the fragment, which returns its own injected field.
         */
        override fun providePresenter(target: LocationsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<LocationsFragment>> {
        val presenters = mutableListOf<PresenterField<LocationsFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }
}
