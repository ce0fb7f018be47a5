/*
 * Runs the address input screen. It checks an address, then sends it through the interactor either
 * to save it to the user's addresses or to set it as the order's delivery address, and reports the
 * result to the view, analytics and router. Both save paths block an apartment-building address
 * that has no apartment number. Both show progress while the request runs, pass errors to
 * UiErrorHandler with a retry that reruns the same method, and leave the screen through
 * router.exit on success. Addresses picked elsewhere arrive through the ItemSelectionResult
 * listener, which is installed on first attach and on each start and cleared on destroy.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.address

import com.github.terrakok.cicerone.Router
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.AddressNewUiMapper
import ru.telbevia.app.presentation.mappers.ChangeOrderUiModelMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class InputAddressPresenter(
    private val deliveryId: String?,
    private val router: Router,
    private val interactor: MyAddressRegistrationInteractor,
    private val errorHandler: UiErrorHandler,
    private val itemSelection: ItemSelectionResult,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val addressNewUiMapper: AddressNewUiMapper,
    private val changeOrderUiModelMapper: ChangeOrderUiModelMapper
) : BasePresenter<InputAddressView>() {

    override fun onStart() {
        super.onStart()
        initItemSelection()
    }

    /**
     * The listener is reset to null before the new one is set, so each call installs it afresh;
     * selections that are not an AddressNewUi are ignored.
     */
    private fun initItemSelection() {
        itemSelection.setOnChangeListener(null)
        itemSelection.setOnChangeListener {
            if (it is AddressNewUi) viewState.showAddress(it)
        }
    }

    /**
     * Serialises the whole address with a new Gson instance and a TypeToken for AddressNewUi;
     * setAddress sends the result as addressJson alongside the mapped domain request.
     */
    private fun parseAddressToJSON(address: AddressNewUi): String {
        val listType = object : TypeToken<AddressNewUi>() {}.type
        return Gson().toJson(address, listType)
    }

    /**
     * Saves a new address or updates an existing one; a null address does nothing. hideProgress
     * sits in doFinally, so it runs after success, error or disposal.
     */
    fun addOrChangeAddress(addressUi: AddressNewUi?) {
        if (addressUi == null) return
        // An address in an apartment building needs an apartment number
        if (addressUi.apartment == null && !addressUi.isPrivateHouse && addressUi.house != null) viewState.showApartmentError()
        else {
            // On error, the retry lambda given to errorHandler calls addOrChangeAddress again with
            // the same address, so validation and progress happen again. On completion, analytics
            // logs a change when addressUi.id is set and an addition otherwise, then a delivery
            // selection for prefs.cityName.
            compositeDisposable.add(
                interactor.addOrChangeAddress(addressNewUiMapper.toDomain(addressUi))
                    .doOnSubscribe { viewState.showProgress() }
                    .doFinally { viewState.hideProgress() }
                    .subscribeBy(
                        onError = {
                            errorHandler.handle(it, { message ->
                                viewState.showError(
                                    message
                                )
                            },
                                { addOrChangeAddress(addressUi) }
                            )
                        },
                        onComplete = {
                            if (addressUi.id != null) {
                                analytics.trackAddressChanged(addressUi)
                            } else {
                                analytics.trackAddressAdded(addressUi)
                            }
                            analytics.trackDeliverySelected(
                                prefs.cityName,
                                "delivery"
                            )
                            onBackPressed()
                        }
                    )
            )
        }
    }

    /**
     * Sets addressUi as the order's delivery address; a null address does nothing. Progress is
     * hidden only on error, because on success the screen exits. A null deliveryId or null
     * coordinates become empty strings, and coordinates are sent as "lat, long", so 55.75 and
     * 37.61 give "55.75, 37.61".
     */
    fun setAddress(addressUi: AddressNewUi?) {
        if (addressUi == null) return
        // An address in an apartment building needs an apartment number
        if (addressUi.apartment == null && !addressUi.isPrivateHouse && addressUi.house != null) viewState.showApartmentError()
        else {
            // A non-empty notice on the returned cart is shown through showError but does not stop
            // the success path. The cart's location overwrites prefs.cityId and cityName, with
            // null when location is null. The updated cart goes back to the previous screen under
            // ARG_UPDATED_CART before exit.
            compositeDisposable.add(
                interactor.setAddress(
                    type = "delivery",
                    deliveryId = deliveryId ?: "",
                    coordinatesLatLong =
                    addressUi.coordinates?.let { "${it.latitude}, ${it.longitude}" }
                        ?: "",
                    addressJson = parseAddressToJSON(addressUi),
                    addressNewUiRequest = addressNewUiMapper.toDomain(addressUi)
                )
                    .map { changeOrderUiModelMapper.toUiModel(it) }
                    .doOnSubscribe { viewState.showProgress() }
                    .doOnError { viewState.hideProgress() }
                    .subscribeBy(
                        onError = {
                            errorHandler.handle(it, { message ->
                                viewState.showError(
                                    message
                                )
                            },
                                { setAddress(addressUi) })
                        },
                        onSuccess = { cart ->
                            if (!cart.notice.isNullOrEmpty()) viewState.showError(cart.notice ?: "")
                            val location = cart.orderRegistrationUiModel.location
                            prefs.cityId = location?.id
                            prefs.cityName = location?.name
                            analytics.trackAddressSelected(addressUi.id)
                            analytics.trackDeliverySelected(
                                cart.orderRegistrationUiModel.location?.name,
                                cart.orderRegistrationUiModel.delivery.current?.type
                            )
                            router.sendResult("ARG_UPDATED_CART", cart)
                            onBackPressed()
                        }
                    )
            )
        }
    }

    /**
     * Logs the event first, then opens the address editor for the given address, which may be
     * null.
     */
    fun openAddressEditor(address: AddressNewUi?) {
        analytics.trackAddressEditorOpened()
        router.navigateTo(ScreensImpl.addressEditorScreen(address, true))
    }

    fun onAddressCheckedChanged(isChecked: Boolean) {
        analytics.trackAddressCheckedChanged(isChecked)
    }

    /**
     * Closes this screen; both save paths call it after success.
     */
    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Detaches the listener before the base teardown, so ItemSelectionResult stops calling into
     * this presenter's viewState.
     */
    override fun onDestroy() {
        itemSelection.setOnChangeListener(null)
        super.onDestroy()
    }

    private companion object

    /**
     * Installs the selection listener on the first view attach; onStart installs it again on every
     * start.
     */
    override fun onFirstViewAttach() {
        initItemSelection()
    }
}
