/*
 * Defines the state, user actions and one-off side effects for the pickup point list screen.
 * Actions carry the order UID and type that loading, searching and selecting need.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import ru.telbevia.domain.models.domain.Pickup

internal interface PickupListScreenContract {
    data class UiState(
        val isLoading: Boolean = false,
        val errorMsg: String? = null,
        val showError: Boolean = false,
        val pickups: List<Pickup> = emptyList(),
        val isSelecting: Boolean = false
    ) {
        /**
         * The error shows only when the flag is set and the message is non-empty. For example,
         * showError true with errorMsg null stays hidden.
         */
        fun isErrorVisible(): Boolean = showError && !errorMsg.isNullOrEmpty()
    }

    sealed interface UiAction {
        data class LoadShops(val orderUID: String?, val type: String) : UiAction
        data class PickupSelected(val pickup: Pickup, val orderUID: String?, val type: String) : UiAction
        data class PickupDetailClicked(val pickup: Pickup) : UiAction
        data class SearchQueryChanged(val query: String, val orderUID: String?, val type: String) : UiAction
    }

    sealed interface SideEffect {
        object NavigateBack : SideEffect
        data class NavigateToDetail(val pickup: Pickup) : SideEffect
    }
}
