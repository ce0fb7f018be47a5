/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields lists a single field,
 * providePresenter gets the instance from the fragment's createPresenter, and bind casts it back
 * to SubcategoriesPresenter and stores it.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.categories.SubcategoriesPresenter

class `SubcategoriesFragment$$PresentersBinder` : moxy.PresenterBinder<SubcategoriesFragment>() {

    inner class PresenterBinder : PresenterField<SubcategoriesFragment>(
        "presenter",
        null,
        SubcategoriesPresenter::class.java
    ) {
        override fun bind(target: SubcategoriesFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another type.
            target.presenter = presenter as SubcategoriesPresenter
        }

        override fun providePresenter(delegated: SubcategoriesFragment): MvpPresenter<*> =
            delegated.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SubcategoriesFragment>> =
        mutableListOf(PresenterBinder())
}
