/*
 * Manages the user's saved delivery addresses. Saving, deleting and loading go to the repository
 * as Rx streams whose results are observed on the scheduler from getMainScheduler. Reverse
 * geocoding is a suspend call passed straight to the injected ReverseGeocoder.
 */
package ru.telbevia.app.domain.screens.basket

import com.yandex.mapkit.geometry.Point
import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.screens.basket.MyAddressRegistrationRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.AddressNew

class MyAddressRegistrationInteractor(
    private var repository: MyAddressRegistrationRepository,
    private val reverseGeocoder: ReverseGeocoder,
    private val schedulersProvider: SchedulersProvider
) {
    fun saveAddress(address: AddressNew): Completable {
        // observeOn only moves where completion and errors are delivered; where the repository
        // does its work is unchanged.
        return repository.saveAddress(address).observeOn(schedulersProvider.getMainScheduler())
    }

    fun deleteAddress(id: String): Completable {
        return repository.deleteAddress(id).observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * Unlike the Rx calls, no scheduler switch is applied here.
     */
    suspend fun reverseGeocode(point: Point): List<AddressNew> = reverseGeocoder.reverseGeocode(point)

    fun loadAddresses(): Single<List<AddressNew>> {
        return repository.getAddresses().observeOn(schedulersProvider.getMainScheduler())
    }
}
