/*
 * Puts the checkout screen into Loading, sends the new comment for the current order, then stores
 * the mapped response as the order registration and marks the screen Success.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.data.checkout.CommentRequest

internal suspend fun runChangeComment(
    model: CheckoutViewModel,
    comment: String
) {
    model.stateFlow.update { state ->
        state.copy(screenState = CheckoutState.Loading)
    }
    // If no order registration or cart recovery is loaded, the order id falls back to an empty
    // string and the request is still sent.
    val response = model.changeCommentUseCase.changeComment(
        model.stateFlow.value.orderRegistration?.cartRecover?.orderId.orEmpty(),
        CommentRequest(comment)
    )
    val orderRegistrationUiModel = response.toOrderRegistrationUiModel()
    model.stateFlow.update { state ->
        state.copy(
            screenState = CheckoutState.Success,
            orderRegistration = orderRegistrationUiModel
        )
    }
}
