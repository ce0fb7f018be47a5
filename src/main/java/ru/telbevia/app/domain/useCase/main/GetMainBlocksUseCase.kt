/*
 * Forwards a page number unchanged to MainRepository.getMain and returns its result.
 */
package ru.telbevia.app.domain.useCase.main

import ru.telbevia.app.data.screens.main.MainRepository

class GetMainBlocksUseCase(
    private val repository: MainRepository
) {

    suspend fun getMainBlocks(page: Int) = repository.getMain(page)
}
