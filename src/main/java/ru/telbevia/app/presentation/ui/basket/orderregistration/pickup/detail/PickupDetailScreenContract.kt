/*
 * Declares the pickup detail screen's contract: the actions the UI sends, the state it renders and
 * the one side effect, a request to return to checkout.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail

import ru.telbevia.domain.models.domain.Pickup

interface PickupDetailScreenContract {
    sealed interface SideEffect {
        object NavigateBackToCheckout : SideEffect
    }

    sealed interface UiAction {
        object TrackPageVisit : UiAction

        data class InitContent(val pickup: Pickup) : UiAction

        data class PickupBtnClicked(
            val orderUID: String?,
            val type: String,
            val pickup: Pickup,
        ) : UiAction
    }

    data class UiState(
        val isLoading: Boolean = false,
        val errorMsg: String? = null,
        val showError: Boolean = false,
        val pickup: Pickup? = null,
    ) {

        /**
         * True only when both hold, e.g. showError true with errorMsg null gives false.
         */
        fun getHasError() = showError && !errorMsg.isNullOrEmpty()
    }
}
