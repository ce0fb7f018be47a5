/*
 * Tells the presenter library that SelectionFastFilterBottomSheet has exactly one presenter field,
 * named "presenter", of type SelectionFastFilterPresenter. The instance comes from the sheet's own
 * providePresenter, and bind writes it back into the sheet's presenter property.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SelectionFastFilterBottomSheet$$PresentersBinder` : moxy.PresenterBinder<SelectionFastFilterBottomSheet>() {

    override fun getPresenterFields(): List<PresenterField<in SelectionFastFilterBottomSheet>> {
        val presenters = ArrayList<PresenterField<in SelectionFastFilterBottomSheet>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SelectionFastFilterBottomSheet>(
        "presenter",
        null,
        SelectionFastFilterPresenter::class.java
    ) {

        override fun bind(target: SelectionFastFilterBottomSheet, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter, below, always returning a
            // SelectionFastFilterPresenter.
            target.presenter = presenter as SelectionFastFilterPresenter
        }

        override fun providePresenter(delegate: SelectionFastFilterBottomSheet): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
