/*
 * Starts a Google Pay payment by forwarding the order id and token to the repository, and delivers
 * the results on the main scheduler.
 */
package ru.telbevia.app.domain.useCase.checkout

import ru.telbevia.app.data.screens.basket.OrderRegistrationRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class PayWithGooglePayUseCase(
    private val repository: OrderRegistrationRepository,
    private val schedulers: SchedulersProvider,
) {
    fun pay(orderId: Long, token: String) =
        repository.createGooglePaymentRequest(orderId, token)
            .observeOn(schedulers.getMainScheduler())
}
