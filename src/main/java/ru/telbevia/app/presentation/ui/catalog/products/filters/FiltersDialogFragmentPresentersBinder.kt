/*
 * Connects FiltersDialogFragment to its FiltersPresenter under moxy's PresenterBinder contract.
 * getPresenterFields returns a single field named "presenter". moxy obtains the instance through
 * providePresenter, which defers to the fragment's own providePresenter, and then calls bind to
 * store it in the fragment's presenter property.
 */
package ru.telbevia.app.presentation.ui.catalog.products.filters

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.products.filters.FiltersPresenter

/**
 * Binds the filters dialog to its presenter.
 */
class `FiltersDialogFragment$$PresentersBinder` : moxy.PresenterBinder<FiltersDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FiltersDialogFragment>> {
        val presenters = ArrayList<PresenterField<in FiltersDialogFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<FiltersDialogFragment>("presenter", null, FiltersPresenter::class.java) {

        override fun bind(target: FiltersDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FiltersPresenter
        }

        override fun providePresenter(target: FiltersDialogFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
