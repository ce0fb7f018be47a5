/*
 * Exposes MainRepository.getMainOrders as a use case, passing its result through unchanged.
 */
package ru.telbevia.app.domain.useCase.main

import ru.telbevia.app.data.screens.main.MainRepository

class GetMainOrdersUseCase(
    private val repository: MainRepository
) {

    suspend fun getMainOrders() = repository.getMainOrders()
}
