/*
 * Tells Moxy that the fragment has one presenter field, named presenter, of type
 * RelatedProductsPresenter. Moxy gets the instance from the fragment's providePresenter and then
 * writes it back into that field through bind.
 */
package ru.telbevia.app.presentation.ui.catalog.relatedproducts

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.relatedproducts.RelatedProductsPresenter

class `RelatedProductsBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<RelatedProductsBottomSheetFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RelatedProductsBottomSheetFragment>> {
        // Capacity 1 matches the single presenter field registered below.
        val presenterFields = ArrayList<PresenterField<in RelatedProductsBottomSheetFragment>>(1)

        presenterFields += PresenterBinder()
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<RelatedProductsBottomSheetFragment>(
        "presenter", null,
        RelatedProductsPresenter::class.java
    ) {
        override fun bind(target: RelatedProductsBottomSheetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RelatedProductsPresenter
        }

        override fun providePresenter(target: RelatedProductsBottomSheetFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
