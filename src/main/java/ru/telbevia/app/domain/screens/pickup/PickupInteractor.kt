/*
 * Exposes PickupRepository operations for listing, searching, choosing and inspecting pickup
 * points. Each call is forwarded unchanged with observeOn(getMainScheduler()), so results and
 * errors reach subscribers on that scheduler. The interactor holds no state of its own and imposes
 * no order on its calls.
 */
package ru.telbevia.app.domain.screens.pickup

import io.reactivex.Single
import ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse
import ru.telbevia.app.data.screens.pickup.PickupRepository
import ru.telbevia.app.domain.global.models.CoordinatesModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.pickup.PickupRequestModel
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.domain.Pickup

class PickupInteractor(private val repository: PickupRepository,
                       private val schedulers: SchedulersProvider){

    fun getPickupList(type: String): Single<List<Pickup>> {
        return repository.getPickup(type)
                .observeOn(schedulers.getMainScheduler())
    }

    /**
     * coordinates may be null and is forwarded as it is. selectPickup and setPickup take the same
     * arguments and differ only in which repository method they call.
     */
    fun selectPickup(pickupId: String, coordinates: CoordinatesModel?, requestModel: PickupRequestModel): Single<ChangeOrderModel>{
        return repository.selectPickup(pickupId, coordinates, requestModel)
                .observeOn(schedulers.getMainScheduler())
    }

    fun getPickupById(id: String): Single<Pickup> {
        return repository.getPickupById(id)
                .observeOn(schedulers.getMainScheduler())
    }

    /**
     * Both query and type go to the repository unchanged; an empty query is not filtered out here.
     */
    fun getPickupFiltered(query: String, type: String): Single<List<Pickup>>{
        return repository.getPickupFiltered(query, type)
                .observeOn(schedulers.getMainScheduler())
    }

    fun setPickup(id: String, coordinates: CoordinatesModel?, requestModel: PickupRequestModel): Single<ChangeOrderModel>{
        return repository.setPickup(id, coordinates, requestModel)
                .observeOn(schedulers.getMainScheduler())
    }

    fun getPointDetail(pointId: String): Single<PointDetailResponse> {
        return repository.getPointDetail(pointId)
            .observeOn(schedulers.getMainScheduler())
    }
}
