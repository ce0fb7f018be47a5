/*
 * Registers a checkout session through the repository's no-argument call and returns its result.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository

class RegisterCheckoutSessionUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun registerCheckoutSession() = repository.checkoutSessionRegistration()

}
