/*
 * Updates the legal profile on an order; the request goes to the checkout repository unchanged and
 * its result is returned.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.checkout.LegalProfileRequest

class UpdateLegalProfileUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun updateLegalProfile(orderUID: String, request: LegalProfileRequest) =
        repository.updateLegalProfile(orderUID, request)

}
