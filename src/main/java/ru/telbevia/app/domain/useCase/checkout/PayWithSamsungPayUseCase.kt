/*
 * Starts a Samsung Pay payment with the order id and token through the repository, and delivers
 * the results on the main scheduler.
 */
package ru.telbevia.app.domain.useCase.checkout

import ru.telbevia.app.data.screens.basket.OrderRegistrationRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class PayWithSamsungPayUseCase(
    private val repository: OrderRegistrationRepository,
    private val schedulers: SchedulersProvider,
) {

    fun pay(orderId: Long, token: String) =
        repository.createSamsungPaymentRequest(orderId, token)
            .observeOn(schedulers.getMainScheduler())
}
