/*
 * Resolves a url to its full link through ApiService as an Rx stream.
 */
package ru.telbevia.app.domain.useCase.link

import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class GetFullLinkUseCase(
    private val apiService: ApiService,
    private val schedulers: SchedulersProvider,
) {
    /**
     * The request is subscribed on the io scheduler and its results are delivered on the main
     * scheduler, so downstream handlers run there.
     */
    fun getFullLink(url: String) =
        apiService.getFullLink(url)
            .subscribeOn(schedulers.getIoScheduler())
            .observeOn(schedulers.getMainScheduler())
}
