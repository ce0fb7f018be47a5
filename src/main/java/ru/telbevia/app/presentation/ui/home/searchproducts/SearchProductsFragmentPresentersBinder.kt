/*
 * Moxy presenter binder for SearchProductsFragment that reports exactly one presenter field. For
 * that field, the presenter is obtained from the fragment's own
 * provideSearchProductsFragmentPresenter and written back into the fragment's presenter property.
 * The cast in bind assumes Moxy hands back the SearchProductsPresenter that this same field
 * provided.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.home.searchproducts.SearchProductsPresenter

public class `SearchProductsFragment$$PresentersBinder` : moxy.PresenterBinder<SearchProductsFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SearchProductsFragment>> {
        // A new inner binder instance is built on every call, and the returned list holds only
        // that one field.
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in SearchProductsFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SearchProductsFragment>("presenter", null,
            SearchProductsPresenter::class.java) {
        public override fun bind(target: SearchProductsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchProductsPresenter
        }

        public override fun providePresenter(target: SearchProductsFragment): MvpPresenter<*> =
                target.provideSearchProductsFragmentPresenter()
    }
}
