/*
 * Tells Moxy that CategoriesFragment has one presenter field, named "presenter", of type
 * CategoriesPresenter. Moxy gets the instance from the fragment's providePresenter, then bind
 * casts it and stores it in the fragment's field.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CategoriesFragment$$PresentersBinder` : moxy.PresenterBinder<CategoriesFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CategoriesFragment>>
            = arrayListOf<PresenterField<in CategoriesFragment>>()
        .apply { add(PresenterBinder()) }

    inner class PresenterBinder : PresenterField<CategoriesFragment>(
        "presenter",
        null,
        CategoriesPresenter::class.java
    ) {

        override fun bind(target: CategoriesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CategoriesPresenter
        }

        override fun providePresenter(target: CategoriesFragment): MvpPresenter<*> =
            target.providePresenter()

    }

}
