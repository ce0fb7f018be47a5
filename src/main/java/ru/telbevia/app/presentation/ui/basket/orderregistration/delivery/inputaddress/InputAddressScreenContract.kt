/*
 * Declares the address-input screen's contract: UiState holds what is rendered, UiAction lists the
 * inputs that can be sent in, and SideEffect lists one-shot outcomes such as navigation, a toast
 * or a cart result.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress

import ru.telbevia.domain.models.presentation.AddressNewUi

sealed interface InputAddressScreenContract {

    data class UiState(
        val isLoading: Boolean = false,
        val address: AddressNewUi? = null,
        val showApartmentError: Boolean = false
    ) {
        /**
         * Yields false when address is null, its id is null, or the id is an empty string.
         */
        fun hasAddressId(): Boolean {
            val id = address?.id
            return !id.isNullOrEmpty()
        }
    }

    sealed interface UiAction {
        object TrackPageVisit : UiAction
        object OnResume : UiAction
        object ClearApartmentError : UiAction
        
        /**
         * Carries the same four values InputAddressRoute passes into the screen.
         */
        data class Init(
            val address: AddressNewUi?,
            val deliveryId: String?,
            val fromProfile: Boolean,
            val orderUID: String?
        ) : UiAction
        
        data class PrivateHouseChecked(val checked: Boolean) : UiAction
        data class SubmitAddress(val address: AddressNewUi) : UiAction
        data class ChangeAddressClicked(val address: AddressNewUi?) : UiAction
    }

    sealed interface SideEffect {
        object NavigateBack : SideEffect
        object NavigateBackToCart : SideEffect
        data class NavigateToChangeAddress(val address: AddressNewUi?) : SideEffect
        data class ShowToast(val message: String) : SideEffect
        /**
         * The payload is typed Any, matching the onSendUpdatedCartResult callback.
         */
        data class SendUpdatedCartResult(val data: Any) : SideEffect
    }
}
