/*
 * Forwards each city change emitted by a flow to the view model's handleUpdateCity, so an instance
 * can be passed directly to a flow's collect call.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

class CityChangeCollector(
    private val model: ProductDetailsViewModel
) : FlowCollector<CityChangeModel> {

        override suspend fun emit(value: CityChangeModel) {
            model.handleUpdateCity(value)
        }
    }
