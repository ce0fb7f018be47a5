/*
 * Loads filters for a category, optionally narrowed by a subcategory and by filters already
 * chosen, running the API call on the IO dispatcher.
 */
package ru.telbevia.app.domain.useCase.catalog

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class GetCategoryFiltersUseCase(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider
) {
    suspend fun getCategoryFilters
            (categoryId: String?, subcategoryId: String? = null, filters: Map<String, String> = mapOf()) = withContext(dispatchers.io) {
        api.getCategoryFiltersSuspend(categoryId, subcategoryId, filters)
    }
}
