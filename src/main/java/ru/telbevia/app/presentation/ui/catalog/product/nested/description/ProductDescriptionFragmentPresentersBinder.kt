/*
 * Tells the presenter library about the fragment's single presenter field, named "presenter" and
 * of type ProductDescriptionPresenter. The library gets the instance through the fragment's
 * getPresenterInstance and writes it back into that field in bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.description

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.product.description.ProductDescriptionPresenter

class `ProductDescriptionFragment$$PresentersBinder` : PresenterBinder<ProductDescriptionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProductDescriptionFragment>> {
        // Capacity 1, since the fragment has one presenter field.
        val presenterBinder = ArrayList<PresenterField<in ProductDescriptionFragment>>(1)
        presenterBinder.add(
            object : PresenterField<ProductDescriptionFragment>(
                "presenter",
                null,
                ProductDescriptionPresenter::class.java
            ) {
                override fun bind(
                    target: ProductDescriptionFragment,
                    presenter: MvpPresenter<*>
                ) {
                    // The cast throws if a presenter of another type is passed in.
                    target.presenter =
                        presenter as ProductDescriptionPresenter
                }

                override fun providePresenter(target: ProductDescriptionFragment): MvpPresenter<*> =
                    target.getPresenterInstance()
            }
        )

        return presenterBinder
    }
}
