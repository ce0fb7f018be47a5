/*
 * Forwards a clicked order to the main view model as an OnOrderDetails event.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.MainOrder

internal class MainOrderDetailsClickListener(
    private val fragment: MainFragment
) : (MainOrder) -> Unit {

    override fun invoke(order: MainOrder) {
        fragment.mainViewModel.onEvent(MainEvents.OnOrderDetails(order = order))
    }
}
