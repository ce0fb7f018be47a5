/*
 * Gives Moxy the single presenter field of PageCategoriesFragment. getPresenterFields returns one
 * PresenterBinder, whose bind casts the presenter to PageCategoriesPresenter and stores it on the
 * fragment.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.categories.PageCategoriesPresenter

/**
 * Lets Moxy set the fragment's presenter field through the fragment's own providePresenter.
 */
class `PageCategoriesFragment$$PresentersBinder` : moxy.PresenterBinder<PageCategoriesFragment>() {
        inner class PresenterBinder : PresenterField<PageCategoriesFragment>(
            "presenter", null, PageCategoriesPresenter::class.java
        ) {
            /**
             * presenter is declared nullable here, but the as cast throws on null or on a
             * presenter of another type. Moxy must therefore pass the instance that
             * providePresenter returned.
             */
            override fun bind(target: PageCategoriesFragment, presenter: MvpPresenter<*>?) {
                target.presenter = presenter as PageCategoriesPresenter
            }

            override fun providePresenter(target: PageCategoriesFragment): MvpPresenter<*> {
                // Returns the instance injected in onCreate instead of creating one.
                return target.providePresenter()
            }
        }

        override fun getPresenterFields(): List<PresenterField<in PageCategoriesFragment>> {
            val list = ArrayList<PresenterField<in PageCategoriesFragment>>(1)
            list.add(PresenterBinder())
            return list
        }
    }
