/*
 * Defines what passes between PvzDetailScreen and its view model: one state snapshot, the actions
 * the screen sends, and one-time effects the screen turns into callbacks.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import ru.telbevia.domain.models.data.pickup.PointDetailResponse

/**
 * Контракт экрана деталей ПВЗ.
 */
object PvzDetailScreenContract {

    /**
     * Состояние экрана.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val point: PointDetailResponse.Data? = null,
        val fromProductDetail: Boolean = false
    )

    /**
     * Действия пользователя.
     */
    sealed interface UiAction {
        /**
         * The screen sends this each time pointId or fromProductDetail changes.
         */
        data class Init(
            val pointId: String,
            val fromProductDetail: Boolean
        ) : UiAction

        data class ApplyPickup(
            val orderUID: String
        ) : UiAction

        /** Закрыть экран. */
        data object Close : UiAction
    }

    /**
     * Одноразовые эффекты.
     */
    sealed interface SideEffect {
        /**
         * The screen passes message unchanged to its onShowError callback.
         */
        data class ShowError(
            val message: String
        ) : SideEffect

        /** Вернуться в чекаут. */
        data object NavigateBackToCheckout : SideEffect

        /** Закрыть экран. */
        data object Dismiss : SideEffect
    }

}
