/*
 * Fetches the universal link for a url from ApiService and forwards a null url unchanged.
 */
package ru.telbevia.app.domain.useCase.link

import ru.telbevia.app.data.global.network.ApiService

class GetUniversalLinkUseCase(
    private val apiService: ApiService,
) {
    suspend fun getUniversalLink(url: String?) = apiService.getUniversalLink(url)
}
