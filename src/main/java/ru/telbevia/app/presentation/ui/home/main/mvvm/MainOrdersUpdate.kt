/*
 * Reducer that replaces the state's mainOrders with a value passed as Any?.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState
import ru.telbevia.domain.models.domain.MainOrdersModel

class MainOrdersUpdate(private val mainOrders: Any?) : (MainState) -> MainState {
    /**
     * The cast throws if mainOrders is null or not a MainOrdersModel.
     */
    override fun invoke(state: MainState) = state.copy(mainOrders = mainOrders as MainOrdersModel)
}
