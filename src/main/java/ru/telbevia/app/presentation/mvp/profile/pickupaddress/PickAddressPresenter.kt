/*
 * Drives an address picker. A map point is reverse-geocoded by the interactor, and the first
 * result is mapped to a UI model and then either confirmed or shown on the view. Confirming a
 * Russian address writes it into the shared ItemSelectionResult, logs it and closes the screen. An
 * address in another country is only shown. currentAddress carries the last shown address between
 * calls, and locationJob keeps one lookup running, cancelled by each new lookup and on destroy.
 */
package ru.telbevia.app.presentation.mvp.profile.pickupaddress

import com.github.terrakok.cicerone.Router
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.mapDomainToUi
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.AddressNewUi
import timber.log.Timber
import java.util.concurrent.CancellationException

@InjectViewState
class PickAddressPresenter(
    private val initialAddress: AddressNewUi?,
    private val router: Router,
    private val interactor: MyAddressRegistrationInteractor,
    private val itemSelection: ItemSelectionResult,
    private val analytics: Analytics
) : BasePresenter<PickAddressView>() {

    private companion object

    private var locationJob: Job? = null
    /**
     * Last address shown or found by search. onPointSelected with a null point confirms it, and
     * its id is copied onto new lookup results.
     */
    private var currentAddress: AddressNewUi? = null

    /**
     * The comparison ignores case, so "ru" counts as Russian too.
     */
    private fun isRussianAddress(address: AddressNewUi): Boolean =
        address.countryCode.equals("RU", ignoreCase = true)

    /**
     * Falls back to initialAddress when address is null, and returns doing nothing if both are
     * null. A non-Russian target is shown again instead of confirmed, so the screen stays open.
     */
    private fun confirmAddress(address: AddressNewUi?, houseWithoutNumber: Boolean) {
        val targetAddress = address
            ?: initialAddress
            ?: return
        if (!isRussianAddress(targetAddress)) {
            displayAddress(targetAddress, foundByClosest = false)
            return
        }
        // These flags are set on the object itself, so when the target is initialAddress the
        // change is visible through that reference too.
        targetAddress.houseWithoutNumber = targetAddress.house.isNullOrBlank()
        targetAddress.userSelectedHouseWithoutNumber = houseWithoutNumber
        // The result is published through itemSelection before the screen exits.
        itemSelection.selectedItem = targetAddress
        analytics.logAddressSelected(targetAddress)
        onBackPressed()
    }

    /**
     * Storing the address as current lets a later confirm without a point use it. The map point is
     * built only when coordinates exist.
     */
    private fun displayAddress(address: AddressNewUi, foundByClosest: Boolean) {
        currentAddress = address
        viewState.applyAddress(
            formattedAddress = address.fullAddress,
            point = address.coordinates?.run {
                Point(latitude, longitude)
            },
            foundClosest = foundByClosest,
            isAddressInRussia = isRussianAddress(address)
        )
    }

    fun onPointSelected(
        point: Point?,
        houseWithoutNumber: Boolean
    ) {
        // Copies the edited address's id onto whatever is current, so a confirmed replacement
        // keeps that id.
        if (initialAddress != null) {
            currentAddress?.id = initialAddress.id
        }
        // With no point, the current address is confirmed as is. With a point, it is geocoded
        // first, and the result is confirmed from findLocation.
        when (point) {
            null -> confirmAddress(currentAddress, houseWithoutNumber)
            else -> findLocation(point, fromSearch = false, houseWithoutNumber)
        }
    }

    fun findLocation(
        point: Point,
        fromSearch: Boolean = false,
        houseWithoutNumber: Boolean = false
    ) {
        // Cancelling the earlier lookup stops a slower old result from overriding a newer one.
        locationJob?.cancel()
        locationJob = presenterScope.launch {
            try {
                val address = interactor.reverseGeocode(point)
                    .map { it.mapDomainToUi() }
                    .firstOrNull()
                // For a map tap, the first result takes the current id and goes to confirmAddress.
                // If no result came back, confirmAddress falls back to initialAddress.
                if (!fromSearch) {
                    address?.id = currentAddress?.id
                    confirmAddress(address, houseWithoutNumber)
                    return@launch
                }

                // A search result becomes current even without a house, but it is displayed only
                // when it has one. Otherwise the not-found error is shown.
                if (address != null) {
                    currentAddress = address
                    currentAddress?.foundByClosest = false
                }
                if (address == null || address.house.isNullOrBlank()) {
                    viewState.showNoFoundError()
                } else {
                    displayAddress(address, foundByClosest = true)
                }
            } catch (e: CancellationException) {
                // The lookup was superseded or the presenter is gone; nothing to report.
            } catch (e: Throwable) {
                // Any other failure is logged and reported the same way as an empty result.
                Timber.tag("REVERSE_GEOCODER_TAG").e(e, "Find Location failed")
                viewState.showNoFoundError()
            }
        }
    }

    fun logAccess(access: Boolean) {
        analytics.trackAccessChanged(access)
    }

    fun logPickAddressPageView() {
        analytics.trackPageView(PageType.PickAddress, true)
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun onDestroy() {
        // Cancels a pending lookup before the base teardown runs.
        locationJob?.cancel()
        super.onDestroy()
    }
}
