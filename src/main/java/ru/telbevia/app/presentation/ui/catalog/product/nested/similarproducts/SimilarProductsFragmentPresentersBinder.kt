/*
 * Connects SimilarProductsFragment to Moxy through one presenter field, named presenter, of type
 * SimilarProductsPresenter with a null tag. Moxy gets the instance from the fragment's
 * providePresenter and writes it back into the fragment's presenter property through bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.similarproducts

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts.SimilarProductsPresenter

/**
 * Класс биндит фрагмент с презентером.
 */
class `SimilarProductsFragment$$PresentersBinder` : moxy.PresenterBinder<SimilarProductsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SimilarProductsFragment>> {
        val presenters = ArrayList<PresenterField<in SimilarProductsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<SimilarProductsFragment>("presenter", null, SimilarProductsPresenter::class.java) {

        override fun bind(target: SimilarProductsFragment, presenter: MvpPresenter<*>) {
            // The cast fails if Moxy passes a presenter of any other type.
            target.presenter = presenter as SimilarProductsPresenter
        }

        override fun providePresenter(target: SimilarProductsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }

    }
}
