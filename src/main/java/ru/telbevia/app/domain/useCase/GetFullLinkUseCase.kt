/*
 * Requests a URL and returns the raw Retrofit response with a Void body, so callers can read only
 * its status and headers.
 */
package ru.telbevia.app.domain.useCase

import io.reactivex.Single
import retrofit2.Response
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class GetFullLinkUseCase(
    private val apiService: ApiService,
    private val schedulers: SchedulersProvider,
) {

    /**
     * The request runs on the IO scheduler and the result arrives on the main one.
     */
    fun fetchFullLink(url: String): Single<Response<Void>> =
        apiService.getFullLink(url)
            .subscribeOn(schedulers.getIoScheduler())
            .observeOn(schedulers.getMainScheduler())

}
