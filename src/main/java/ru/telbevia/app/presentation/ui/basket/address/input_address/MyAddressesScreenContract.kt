/*
 * Defines what a saved-addresses screen shows, what the user can do there and which one-off
 * effects it must react to. UiState holds what is rendered. UiAction values describe visits,
 * resume and user taps. SideEffect values describe navigation and toasts.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import ru.telbevia.domain.models.presentation.AddressNewUi

interface MyAddressesScreenContract {
    /**
     * The defaults give a starting state that is not loading and has an empty address list.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val addresses: List<AddressNewUi> = emptyList()
    )

    sealed interface UiAction {
        object TrackPageVisit : UiAction
        object OnResume : UiAction
        object BackClicked : UiAction
        object AddNewAddressClicked : UiAction
        data class EditAddressClicked(val address: AddressNewUi) : UiAction
        data class SetDefaultAddressClicked(val address: AddressNewUi) : UiAction
        /**
         * The id is nullable, so whoever handles this action must deal with an address that has no
         * id.
         */
        data class DeleteAddressClicked(val addressId: String?) : UiAction
    }

    sealed interface SideEffect {
        object NavigateBack : SideEffect
        object NavigateToAddAddress : SideEffect
        data class NavigateToEditAddress(val address: AddressNewUi) : SideEffect
        data class ShowToast(val message: String) : SideEffect
    }
}
