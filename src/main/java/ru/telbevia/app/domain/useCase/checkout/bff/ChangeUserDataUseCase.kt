/*
 * Updates user data on an order by handing orderUID and the request unchanged to the checkout
 * repository.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.UserDataRequest

class ChangeUserDataUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun changeUserData(orderUID: String, request: UserDataRequest) =
        repository.changeUserData(orderUID, request)

}
