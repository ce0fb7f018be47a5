/*
 * Describes the fragment's single presenter field, "presenter", to Moxy, with a null tag. The
 * presenter instance is taken from the fragment's providePresenter.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.tab

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CategoriesTabFragment$$PresentersBinder` : moxy.PresenterBinder<CategoriesTabFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CategoriesTabFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<CategoriesTabFragment>(
        "presenter",
        null,
        CategoriesTabPresenter::class.java
    ) {

        override fun bind(target: CategoriesTabFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast assumes Moxy passes back the CategoriesTabPresenter.
            target.presenter = presenter as CategoriesTabPresenter
        }

        override fun providePresenter(target: CategoriesTabFragment) = target.providePresenter()
    }
}
