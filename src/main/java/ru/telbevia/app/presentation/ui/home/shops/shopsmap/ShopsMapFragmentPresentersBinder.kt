/*
 * Tells Moxy how to get and attach the fragment's one presenter: the single field it returns asks
 * the fragment's providePresenter for the instance and writes it back into
 * ShopsMapFragment.presenter.
 */
package ru.telbevia.app.presentation.ui.home.shops.shopsmap

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.home.shops.shopsmap.ShopsMapPresenter

class `ShopsMapFragment$$PresentersBinder` : moxy.PresenterBinder<ShopsMapFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ShopsMapFragment>> {
        val presenters: ArrayList<PresenterField<in ShopsMapFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ShopsMapFragment>("presenter", null, ShopsMapPresenter::class.java) {
        override fun bind(delegate: ShopsMapFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter hands back the injected ShopsMapPresenter.
            delegate.presenter = presenter as ShopsMapPresenter
        }

        override fun providePresenter(delegate: ShopsMapFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
