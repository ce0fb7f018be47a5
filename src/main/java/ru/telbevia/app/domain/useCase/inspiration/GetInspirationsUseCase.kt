/*
 * Fetches one page of inspirations from MainRepository, optionally narrowed by tag, and returns
 * the result unchanged.
 */
package ru.telbevia.app.domain.useCase.inspiration

import ru.telbevia.app.data.screens.main.MainRepository

class GetInspirationsUseCase(
    private val repository: MainRepository,
) {
    suspend fun getInspirations(page: Int, tag: String?) = repository.getInspiration(page, tag)
}
