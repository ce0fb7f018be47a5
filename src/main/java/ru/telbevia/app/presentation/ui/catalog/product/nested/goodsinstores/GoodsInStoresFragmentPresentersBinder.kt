/*
 * Tells Moxy that the fragment has one presenter field, named "presenter" with a null tag. Moxy
 * obtains the instance through providePresenter and writes it back through bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores.GoodsInStoresPresenter

internal class `GoodsInStoresFragment$$PresentersBinder` : moxy.PresenterBinder<GoodsInStoresFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GoodsInStoresFragment>> =
        mutableListOf<PresenterField<in GoodsInStoresFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<GoodsInStoresFragment>(
        "presenter",
        null,
        GoodsInStoresPresenter::class.java
    ) {

        override fun bind(target: GoodsInStoresFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as GoodsInStoresPresenter
        }

        // Returns the instance that was already injected in onCreate instead of creating a new
        // presenter.
        override fun providePresenter(target: GoodsInStoresFragment): MvpPresenter<*> =
            target.presenterForBinder
    }
}
