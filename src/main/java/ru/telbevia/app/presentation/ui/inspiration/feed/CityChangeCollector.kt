/*
 * Passes each city-change event unchanged to the view model's handleUpdateCity, so all city
 * handling happens there and this collector keeps no state.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

internal class CityChangeCollector(
    private val viewModel: InspirationFeedViewModel
) : FlowCollector<CityChangeModel> {
    override suspend fun emit(model: CityChangeModel) {
        viewModel.handleUpdateCity(model)
    }
}
