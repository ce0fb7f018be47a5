/*
 * Changes an order's comment through the checkout repository; nothing is caught here, so any
 * exception from the repository reaches the caller.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.checkout.CommentRequest

class ChangeCommentUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun changeComment(orderUID: String, request: CommentRequest) =
        repository.changeComment(orderUID, request)

}
