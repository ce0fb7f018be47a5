/*
 * Loads the current checkout from the checkout repository, with no order identifier.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository

class GetCheckoutUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun getCheckout() = repository.getCheckout()

}
