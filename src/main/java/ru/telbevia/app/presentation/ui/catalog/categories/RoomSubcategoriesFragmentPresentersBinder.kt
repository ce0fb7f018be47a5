/*
 * Connects RoomSubcategoriesFragment's presenter field to Moxy. getPresenterFields returns a
 * single field descriptor. Its providePresenter asks the fragment for its injected presenter, and
 * its bind writes the chosen presenter back into the fragment's field.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.categories.RoomSubcategoriesPresenter

class `RoomSubcategoriesFragment$$PresentersBinder` : moxy.PresenterBinder<RoomSubcategoriesFragment>() {
        inner class PresenterBinder : PresenterField<RoomSubcategoriesFragment>(
            "presenter", null, RoomSubcategoriesPresenter::class.java
        ) {
            override fun bind(target: RoomSubcategoriesFragment, presenter: MvpPresenter<*>?) {
                // The cast throws if a presenter of another type is passed in.
                target.presenter = presenter as RoomSubcategoriesPresenter
            }

            override fun providePresenter(target: RoomSubcategoriesFragment): MvpPresenter<*> {
                return target.providePresenter()
            }
        }

        override fun getPresenterFields(): List<PresenterField<in RoomSubcategoriesFragment>> {
            val list = ArrayList<PresenterField<in RoomSubcategoriesFragment>>(1)
            list.add(PresenterBinder())
            return list
        }
    }
