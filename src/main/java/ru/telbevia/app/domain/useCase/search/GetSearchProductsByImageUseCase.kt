/*
 * Sends an image multipart part to the photo-search endpoint on the IO dispatcher and returns its
 * response unchanged.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.SearchByPhotoResponse
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class GetSearchProductsByImageUseCase(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider
) {
    suspend fun searchByImage(
        file: MultipartBody.Part
    ): SearchByPhotoResponse = withContext(dispatchers.io) {
        // Any exception from the call is rethrown to the caller.
        return@withContext api.searchByPhotoSuspend(file)
    }
}
