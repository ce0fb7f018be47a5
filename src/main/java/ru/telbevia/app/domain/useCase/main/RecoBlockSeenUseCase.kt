/*
 * Reports that a recommendation block was seen by posting its id to the analytics endpoint.
 */
package ru.telbevia.app.domain.useCase.main

import io.reactivex.Completable
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.RecoAnalyticsRequestModel

class RecoBlockSeenUseCase(
    private val apiService: ApiService,
    private val schedulers: SchedulersProvider
) {

    /**
     * Nothing is sent until subscribed; the request runs on the IO scheduler and completion or
     * error arrives on the main scheduler.
     */
    fun markRecoBlockSeen(recomBlockId: String): Completable = apiService.rrAnalytics(
        RecoAnalyticsRequestModel(retailBlock = recomBlockId)
    )
        .subscribeOn(schedulers.getIoScheduler())
        .observeOn(schedulers.getMainScheduler())
}
