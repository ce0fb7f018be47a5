/*
 * Drives the address-choice step of order registration. loadData fetches the saved addresses,
 * caches their UI models in addresses, shows the same list and then installs a selection listener
 * that opens an address's details. Deleting an address or moving its favorite flag calls the
 * interactor and reloads the list when that completes. saveAddress sends the chosen address
 * through changeOrder, logs begin-checkout analytics at most once per beginCheckout instance,
 * hands the updated cart back under "ARG_UPDATED_CART" and closes the screen.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.address

import com.github.terrakok.cicerone.Router
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.global.models.BeginCheckout
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.AddressNewUiMapper
import ru.telbevia.app.presentation.mappers.ChangeOrderUiModelMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.presentation.AddressNewUi

@InjectViewState
class MyAddressPresenter(
    private val router: Router,
    private val deliveryId: String?,
    private val interactor: MyAddressRegistrationInteractor,
    private val errorHandler: UiErrorHandler,
    private var beginCheckout: BeginCheckout,
    private val itemSelection: ItemSelectionResult,
    private val analytics: Analytics,
    private val addressNewUiMapper: AddressNewUiMapper,
    private val changeOrderUiModelMapper: ChangeOrderUiModelMapper
) : BasePresenter<MyAddressView>() {

    /**
     * Holds the same mapped list that was last passed to showAddresses, in the same order, so
     * saveAddress can look up an entry by the view's selected position.
     */
    private val addresses by lazy { ArrayList<AddressNewUi>() }

    override fun loadData() {
        getAddresses()
    }

    private fun getAddresses() {
        // Each failure goes to errorHandler with a retry lambda that repeats the whole request. On
        // success the cache is cleared before it is refilled, so reloads replace the entries
        // rather than adding to them.
        disposable += interactor.getAddresses()
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler(it,
                        { error -> viewState.showError(error) },
                        { getAddresses() })
                },
                onSuccess = {
                    addresses.clear()
                    addresses.addAll(it.map(addressNewUiMapper::toUiModel))
                    viewState.showAddresses(it.map(addressNewUiMapper::toUiModel))
                    initItemSelection()
                }
            )
    }

    private fun initItemSelection() {
        // Clears the listener before setting a new one; each successful load goes through this
        // again. Selections that are not AddressNewUi are ignored.
        itemSelection.setOnChangeListener(null)
        itemSelection.setOnChangeListener {
            if (it is AddressNewUi)
                toAddressDetails(it)
        }
    }

    private fun sendBeginCheckout(
        quantity: Int,
        totalCost: Int?,
        deliveryPrice: Int,
        itemIds: String,
        itemNames: String,
        categoriesIds: String,
        categoriesNames: String,
        itemPrices: String,
        itemQuantities: String
    ) {
        // The flag is set only after a log call, so an order with quantity 0 logs nothing and
        // leaves the flag false. A later save with, say, 3 items is then still logged, and any
        // save after that on the same beginCheckout is not.
        if (!beginCheckout.isBeginning && quantity > 0) {
            analytics.logBeginCheckout(
                quantity,
                totalCost,
                deliveryPrice,
                itemIds,
                itemNames,
                categoriesIds,
                categoriesNames,
                itemPrices = itemPrices,
                itemQuantities = itemQuantities
            )
            beginCheckout.isBeginning = true
        }
    }

    private fun parseAddressToJSON(address: AddressNewUi) : String {
        // The TypeToken fixes the declared type passed to Gson; the JSON string goes to
        // changeOrder as services.
        val listType = object : TypeToken<AddressNewUi>() {}.type
        return Gson().toJson(address, listType)
    }

    private fun toAddressDetails(ui: AddressNewUi) {
        // The navigation runs in coroutineScope after a 100 ms delay, so cancelling that scope
        // within the delay stops it.
        coroutineScope.launch {
            delay(100)
            router.navigateTo(ScreensImpl.addressDetailsScreen(address = ui))
        }
    }

    fun deleteAddress(id: String?) {
        // A null id is sent as an empty string. The retry lambda passes the original id again, and
        // completion reloads the list.
        disposable += interactor.deleteAddress(id ?: "")
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler(it,
                        { error -> viewState.showError(error) },
                        { deleteAddress(id) })
                },
                onComplete = { getAddresses() }
            )
    }

    fun openAddressRegistration() {
        router.navigateTo(ScreensImpl.addressRegistrationScreen(fromOrderRegistration = true))
    }

    fun onAddressFavoriteMoved(address: AddressNewUi) {
        // The UI model is mapped back to the domain model before the update; the list is reloaded
        // once the update completes.
        disposable += interactor.updateAddress(addressNewUiMapper.toDomain(address))
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler(it,
                        { error -> viewState.showError(error) },
                        { onAddressFavoriteMoved(address) })
                },
                onComplete = { getAddresses() }
            )
    }

    fun openAddressDetails(address: AddressNewUi) {
        router.navigateTo(ScreensImpl.addressDetailsScreen(address = address))
    }

    override fun onBackPressed() = router.exit()

    fun saveAddress(selectedPosition: Int) {
        // An empty cache returns without a request. Otherwise selectedPosition must be a valid
        // index into addresses.
        if (addresses.isEmpty()) return
        val ui = addresses[selectedPosition]
        // Coordinates are sent as "latitude, longitude", so 55.7 and 37.6 give "55.7, 37.6".
        // Missing coordinates or a missing deliveryId become empty strings.
        disposable += interactor.changeOrder(
            serviceName = "delivery",
            id = deliveryId ?: "",
            coords = ui.coordinates?.let { "${it.latitude}, ${it.longitude}" } ?: "",
            services = parseAddressToJSON(ui),
            delivery = addressNewUiMapper.toDomain(ui)
        )
            .map { changeOrderUiModelMapper.toUiModel(it) }
            .doOnSubscribe { viewState.showProgressBtn() }
            .doFinally { viewState.hideProgressBtn() }
            .subscribeBy(onError = {
                errorHandler(it, { error -> viewState.showError(error) },
                    { saveAddress(selectedPosition) })
            }, onSuccess = {
                sendBeginCheckout(
                    quantity = it.orderRegistrationUiModel.cart?.size.orZero(),
                    totalCost = it.orderRegistrationUiModel.totalCost,
                    deliveryPrice =
                    it.orderRegistrationUiModel.delivery.current?.price.orZero(),
                    itemIds = it.orderRegistrationUiModel.cart?.joinToString {
                        // joinToString uses ", " as its default separator, so product ids "a" and
                        // "b" give "a, b". A null cart gives an empty string for every joined
                        // field, and quantity orZero gives 0.
                        it.productId
                    } ?: "",
                    itemNames = it.orderRegistrationUiModel.cart?.joinToString {
                        it.name
                    } ?: "",
                    categoriesIds = it.orderRegistrationUiModel.cart?.joinToString {
                        it.categoryId
                    } ?: "",
                    categoriesNames = it.orderRegistrationUiModel.cart?.joinToString {
                        it.categoryTitle
                    } ?: "",
                    itemPrices = it.orderRegistrationUiModel.cart?.map {
                        it.prices.new
                    }?.joinToString() ?: "",
                    itemQuantities = it.orderRegistrationUiModel.cart?.map {
                        it.quantity
                    }?.joinToString() ?: "",
                )
                it.notice?.let {
                    // A notice is shown through showError but does not stop the success path. The
                    // result is sent to the router before onBackPressed exits, so the cart is
                    // handed back before this screen closes.
                    viewState.showError(it)
                }
                analytics.trackAddressSelected(ui.id)
                router.sendResult("ARG_UPDATED_CART", it.orderRegistrationUiModel)
                onBackPressed()
            })
    }

}
