/*
 * Passes the init request straight through to MainRepository.getInit, unchanged.
 */
package ru.telbevia.app.domain.useCase.main

import ru.telbevia.app.data.screens.main.MainRepository

class GetInitUseCase(
    private val repository: MainRepository
) {

    suspend fun getInit() = repository.getInit()
}
