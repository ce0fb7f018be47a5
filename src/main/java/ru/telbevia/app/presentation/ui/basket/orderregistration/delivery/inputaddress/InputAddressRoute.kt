/*
 * Wires up the address-input screen. It creates a dependency component with the given router and
 * gets InputAddressViewModel through that component's factory. It then passes the view model to
 * InputAddressScreen, along with the address arguments and all callbacks unchanged.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

import com.github.terrakok.cicerone.Router

import ru.telbevia.app.App
import ru.telbevia.domain.models.presentation.AddressNewUi

@Composable
fun InputAddressRoute(
    router: Router,
    address: AddressNewUi?,
    deliveryId: String?,
    fromProfile: Boolean,
    orderUID: String?,
    onBackClick: () -> Unit,
    onNavigateToChangeAddress: (AddressNewUi?) -> Unit,
    onSendUpdatedCartResult: (Any) -> Unit,
    onNavigateBackToCart: () -> Unit,
    onShowToast: (String) -> Unit
) {
    // remember keeps the component across recompositions, so create(router) runs once while this
    // call stays in composition.
    val component = remember {
        App.appComponent.getInputAddressFactory().create(router)
    }
    val viewModelFactory = component.getViewModelFactory()
    // viewModel returns the instance already held by the current ViewModelStoreOwner; the factory
    // is used only when none exists yet.
    val viewModel: InputAddressViewModel = viewModel(factory = viewModelFactory)

    InputAddressScreen(
        viewModel = viewModel,
        address = address,
        deliveryId = deliveryId,
        fromProfile = fromProfile,
        orderUID = orderUID,
        onBackClick = onBackClick,
        onNavigateToChangeAddress = onNavigateToChangeAddress,
        onSendUpdatedCartResult = onSendUpdatedCartResult,
        onNavigateBackToCart = onNavigateBackToCart,
        onShowToast = onShowToast
    )
}
