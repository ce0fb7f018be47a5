/*
 * Forwards each CityChangeModel from a collected flow unchanged to the presenter's
 * handleUpdateCity; the collector keeps no state of its own.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

/** FlowCollector that handles CityChangeModel: presenter.handleUpdateCity(it). */
internal class ProductDetailsPresenterCityChangeCollector(private val presenter: ProductDetailsPresenter) : FlowCollector<CityChangeModel> {
    override suspend fun emit(value: CityChangeModel) {
        presenter.handleUpdateCity(value)
    }
}
