/*
 * Loads similar-product filters for a category and subcategory, both nullable, switching to the IO
 * dispatcher so the network call leaves the caller's thread free.
 */
package ru.telbevia.app.domain.useCase.catalog

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class GetSimilarFiltersUseCase(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getSimilarFilters(categoryId: Long?, subcategoryId: Long?) =
        withContext(dispatchers.io) {
            api.getSimilarFiltersSuspend(categoryId, subcategoryId)
        }
}
