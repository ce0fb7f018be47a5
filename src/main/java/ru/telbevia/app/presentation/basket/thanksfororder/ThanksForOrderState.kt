/*
 * Represents the thanks-for-order screen as loading, success with a nullable one-click model, or a
 * popup error message.
 */
package ru.telbevia.app.presentation.basket.thanksfororder

import ru.telbevia.domain.models.presentation.ByOneClickUiModel

sealed interface ThanksForOrderState {
    object Loading : ThanksForOrderState
    data class Success(
        val modelThanks: ByOneClickUiModel?
    ) : ThanksForOrderState

    data class PopupError(
        val message: String
    ) : ThanksForOrderState
}
