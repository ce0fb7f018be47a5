/*
 * Forwards each AddToBasketClick from a collected flow unchanged to the presenter's
 * handleBasketChange, and emit returns only once that call returns.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

/** FlowCollector that handles AddToBasketClick: presenter.handleBasketChange(data). */
internal class ProductDetailsPresenterAddToBasketClickCollector(private val presenter: ProductDetailsPresenter) : FlowCollector<AddToBasketClick> {
    override suspend fun emit(value: AddToBasketClick) {
        presenter.handleBasketChange(value)
    }
}
