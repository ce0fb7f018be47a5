/*
 * Exposes the saved-address endpoints of ApiService as RxJava streams: save (add or change),
 * delete and list. Each returned Completable or Single has subscribeOn set to the IO scheduler
 * from SchedulersProvider. getAddresses also maps the response list into AddressNew domain
 * objects.
 */
package ru.telbevia.app.data.screens.basket

import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.global.mappers.mapResponseListToDomain
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.AddressNew

class MyAddressRegistrationRepository(
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
) {

    /**
     * Coordinates go as "latitude, longitude"; null coordinates give the text "null, null". A null
     * elevator is sent as false.
     */
    fun saveAddress(address: AddressNew): Completable {
        // A single endpoint handles both adding and changing. The id, fullAddress and the other
        // fields are forwarded as they are, except coordinates and elevator.
        return api.addOrChangeAddress(
            id = address.id,
            fullAddress = address.fullAddress,
            coordinates = "${address.coordinates?.latitude}, ${address.coordinates?.longitude}",
            floor = address.floor,
            intercom = address.intercom,
            door = address.door,
            house = address.house,
           elevator = address.elevator ?: false,
            apartment = address.apartment,
            houseWithoutNumber = address.houseWithoutNumber,
            isPrivateHouse = address.isPrivateHouse,
            isFavorite = address.isFavorite,
        ).subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * The id is passed unchanged and the call is not checked here.
     */
    fun deleteAddress(id: String): Completable {
        return api.deleteAddress(id).subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * No observeOn is set here, so callers that touch UI must pick their own thread for results.
     */
    fun getAddresses(): Single<List<AddressNew>> {
        return api.getAddressesNew().map { it.mapResponseListToDomain() }.subscribeOn(schedulers.getIoScheduler())
    }

}
