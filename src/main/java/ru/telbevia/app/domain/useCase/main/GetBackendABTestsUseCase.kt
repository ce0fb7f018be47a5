/*
 * Forwards the backend A/B test request straight to MainRepository, adding no logic.
 */
package ru.telbevia.app.domain.useCase.main

import ru.telbevia.app.data.screens.main.MainRepository

class GetBackendABTestsUseCase(
    private val repository: MainRepository
) {

    suspend fun getBackendABTests(
    ) = repository.getABTests()
}
