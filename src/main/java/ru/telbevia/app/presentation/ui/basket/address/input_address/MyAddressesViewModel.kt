/*
 * Backs a saved-address list screen in an MVI style, where the screen sends actions to onUiAction
 * and reads state and side effects from the delegated MVI store. Navigation actions only emit side
 * effects, while delete and set-default launch IO coroutines that call the interactor and then
 * reload the list into state. Each resume registers a listener on the shared item selection and
 * reloads addresses. Failures go through the shared error handler, which clears the loading flag,
 * shows a toast and gets a retry lambda.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.mapDomainToUi
import ru.telbevia.app.data.global.mappers.mapUiToDomain
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.app.presentation.utills.extension.awaitCompletable
import ru.telbevia.app.presentation.utills.extension.awaitSingle
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.AddressNewUi

class MyAddressesViewModel(
    private val interactor: MyAddressRegistrationInteractor,
    private val errorHandler: UiErrorHandler,
    private val itemSelection: ItemSelectionResult,
    private val analytics: Analytics
) : ViewModel(), MVI<MyAddressesScreenContract.UiState, MyAddressesScreenContract.UiAction, MyAddressesScreenContract.SideEffect> by create(
    MyAddressesScreenContract.UiState()
) {

    private companion object {}

    /**
     * The listener lambda captures this ViewModel, so it is detached from the shared selection
     * object before the ViewModel is destroyed.
     */
    override fun onCleared() {
        itemSelection.setOnChangeListener(null)
        super.onCleared()
    }

    fun onUiAction(uiAction: MyAddressesScreenContract.UiAction) {
        when (uiAction) {
            // Runs on every resume, so the list is fetched again and the selection listener is set
            // up again each time the screen returns.
            MyAddressesScreenContract.UiAction.OnResume -> initScreen()
            MyAddressesScreenContract.UiAction.BackClicked -> viewModelScope.emitSideEffect(MyAddressesScreenContract.SideEffect.NavigateBack)
            MyAddressesScreenContract.UiAction.AddNewAddressClicked ->
                viewModelScope.emitSideEffect(MyAddressesScreenContract.SideEffect.NavigateToAddAddress)

            is MyAddressesScreenContract.UiAction.EditAddressClicked -> {
                viewModelScope.emitSideEffect(MyAddressesScreenContract.SideEffect.NavigateToEditAddress(uiAction.address))
            }

            is MyAddressesScreenContract.UiAction.SetDefaultAddressClicked -> setDefaultAddress(uiAction.address)
            is MyAddressesScreenContract.UiAction.DeleteAddressClicked -> deleteAddress(uiAction.addressId)
            MyAddressesScreenContract.UiAction.TrackPageVisit -> trackPageVisit()
        }
    }

    /**
     * A null id is not skipped: the interactor is still called, with an empty string in its place.
     */
    private fun deleteAddress(addressId: String?) {
        val scope = viewModelScope
        // Failures are reported on the main thread, with a retry of the same action
        val handler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                handleError(throwable) { deleteAddress(addressId) }
            }
        }
        // The loading flag set here is cleared by the reload or by the error handler. The reload
        // starts its own coroutine with its own handler, so a failed reload retries only the load,
        // not the delete.
        scope.launch(handler + Dispatchers.IO) {
            updateState { copy(isLoading = true) }
            interactor.deleteAddress(addressId ?: "").awaitCompletable()
            loadAddresses()
        }
    }

    /**
     * The message callback resets loading and emits a toast, and repeatAction is handed to the
     * error handler to run when a retry is requested.
     */
    private fun handleError(throwable: Throwable, repeatAction: () -> Unit) {
        errorHandler.handleError(throwable, { message ->
            updateState { copy(isLoading = false) }
            viewModelScope.emitSideEffect(MyAddressesScreenContract.SideEffect.ShowToast(message))
        }, repeatAction)
    }

    private fun initItemSelection() {
        // The previous listener is cleared before a new one is set.
        itemSelection.setOnChangeListener(null)
        itemSelection.setOnChangeListener {
            // Selections of any other type are ignored.
            if (it is AddressNewUi) navigateToAddressDetails(it)
        }
    }

    private fun loadAddresses() {
        val scope = viewModelScope
        // Failures are reported on the main thread, with a retry of the same action
        val handler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                handleError(throwable) { loadAddresses() }
            }
        }
        scope.launch(handler + Dispatchers.IO) {
            updateState { copy(isLoading = true) }
            val addresses = interactor.loadAddresses()
                .map { address -> address.map { it.mapDomainToUi() } }.awaitSingle()
            updateState { copy(addresses = addresses, isLoading = false) }
        }
    }

    private fun navigateToAddressDetails(address: AddressNewUi){
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the edit navigation is emitted there
            // 100 ms after the selection arrives.
            delay(100L)
            emitSideEffect(MyAddressesScreenContract.SideEffect.NavigateToEditAddress(address))
        }
    }
    private fun initScreen() {
        initItemSelection()
        loadAddresses()
    }


    private fun setDefaultAddress(address: AddressNewUi) {
        // The unmodified address is captured for the retry, so a retry builds this favourite copy
        // again before saving.
        val ui = address.copy(isFavorite = true)

        val scope = viewModelScope
        // Failures are reported on the main thread, with a retry of the same action
        val handler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                handleError(throwable) { setDefaultAddress(address) }
            }
        }
        scope.launch(handler + Dispatchers.IO) {
            updateState { copy(isLoading = true) }
            interactor.saveAddress(ui.mapUiToDomain()).awaitCompletable()
            loadAddresses()
        }
    }
    private fun trackPageVisit() {
        // Each call reports one visit to the MyAddress page.
        analytics.trackPageIncrement(PageType.MyAddress, true)
    }

}
