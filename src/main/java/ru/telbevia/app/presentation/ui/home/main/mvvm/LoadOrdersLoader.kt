/*
 * Loads the main orders in order: it resets state to a default MainOrdersModel, fetches the
 * response, stores it on the view model, and then maps it into state.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.models.domain.MainOrdersModel

internal class LoadOrdersLoader(
    private val model: MainViewModel
) {

    suspend fun load() {
        model.updateState {
            it.copy(
                ordersModel = MainOrdersModel()
            )
        }
        val response = model.mainOrdersUseCase.getMainOrders()
        model.storeOrdersResponse(response)
        model.updateState {
            it.copy(
                ordersModel = model.mapOrders(response)
            )
        }
    }
}
