package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

// Реакция на изменение города в нотифаере.
internal class CityChangeCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<CityChangeModel> {

    /**
     * No state changes here; the whole city model is handed to handleUpdateCity.
     */
    override suspend fun emit(value: CityChangeModel) {
        // передать смену города во вьюмодель
        viewModel.handleUpdateCity(value)
    }
}
