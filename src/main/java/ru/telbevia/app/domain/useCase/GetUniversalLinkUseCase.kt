/*
 * Fetches deeplink data for a universal link and exposes it to Rx callers, delivering the result
 * on the main scheduler.
 */
package ru.telbevia.app.domain.useCase

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class GetUniversalLinkUseCase(
    private val apiService: ApiService,
    private val schedulers: SchedulersProvider,
) {

    /**
     * rxSingle wraps the suspending API call in a Single that starts only on subscription; a null
     * url is passed through unchanged.
     */
    fun fetchUniversalLink(url: String?): Single<DeeplinkNetModel> =
        rxSingle { apiService.getUniversalLink(url) }
            .subscribeOn(schedulers.getIoScheduler())
            .observeOn(schedulers.getMainScheduler())
}
