/*
 * Exposes MainRepository.getMainHeader as a use case, passing its result through unchanged.
 */
package ru.telbevia.app.domain.useCase.main

import ru.telbevia.app.data.screens.main.MainRepository

class GetMainHeaderUseCase(
    private val repository: MainRepository
) {

    suspend fun getMainHeader() = repository.getMainHeader()
}
