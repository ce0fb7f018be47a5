package ru.telbevia.app.presentation.ui.catalog.products

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.products.ProductsPresenter

/**
 * Moxy binder for the fragment's presenter field. It creates the presenter through
 * provideProductsPresenter and assigns it to the presenter property.
 */
public class `ProductsFragment$$PresentersBinder` : moxy.PresenterBinder<ProductsFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in ProductsFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ProductsFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<ProductsFragment>("presenter", null,
            ProductsPresenter::class.java) {
        public override fun bind(target: ProductsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProductsPresenter
        }

        public override fun providePresenter(target: ProductsFragment): MvpPresenter<*> =
                target.provideProductsPresenter()
    }
}
