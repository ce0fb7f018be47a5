/*
 * Loads a landing page by id as an RxJava Single, converting the API response into a LandingModel
 * through the mapper. The request runs on the IO scheduler, and the result is delivered on the
 * main scheduler.
 */
package ru.telbevia.app.data.screens.landing

import io.reactivex.Single
import ru.telbevia.app.data.global.mappers.LandingMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.landing.model.LandingModel

class LandingRepository(
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
    private val mapper: LandingMapper
) {

    fun loadLanding(id: String): Single<LandingModel> {
        return api.landing(id)
            .map { mapper.toModel(it) }
            .subscribeOn(schedulers.getIoScheduler())
            .observeOn(schedulers.getMainScheduler())
    }
}
