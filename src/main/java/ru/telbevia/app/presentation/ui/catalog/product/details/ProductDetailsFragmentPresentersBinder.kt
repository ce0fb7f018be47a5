/*
 * Registers one presenter field with Moxy for ProductDetailsFragment, tagged "presenter" and typed
 * ProductDetailsPresenter, so Moxy can create, keep and attach that presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `ProductDetailsFragment$$PresentersBinder` : moxy.PresenterBinder<ProductDetailsFragment>() {
    /**
     * Returns a new list holding a single field each time, so Moxy manages exactly one presenter
     * for this fragment.
     */
    public override fun getPresenterFields(): List<PresenterField<in ProductDetailsFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ProductDetailsFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<ProductDetailsFragment>("presenter", null,
            ProductDetailsPresenter::class.java) {
        public override fun bind(target: ProductDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over anything other than a
            // ProductDetailsPresenter.
            target.presenter = presenter as ProductDetailsPresenter
        }

        public override fun providePresenter(target: ProductDetailsFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
