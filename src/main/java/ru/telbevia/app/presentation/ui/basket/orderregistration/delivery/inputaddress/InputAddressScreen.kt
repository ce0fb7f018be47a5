/*
 * Shows the delivery address form and relays its events to InputAddressViewModel as
 * InputAddressScreenContract.UiAction values through onAction. On entering composition it first
 * sends Init with the screen arguments, then TrackPageVisit. It then collects side effects until
 * the composable leaves, routing each one to a navigation, cart-result or toast callback. A
 * lifecycle effect sends OnResume on every resume, while the content's callbacks each map to one
 * action.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.telbevia.app.R
import ru.telbevia.domain.models.presentation.AddressNewUi

/**
 * The delivery address form under a toolbar with the back arrow. The view model is initialised
 * with the screen's arguments once; its side effects go to the route's callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputAddressScreen(
    viewModel: InputAddressViewModel,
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
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Init must come before TrackPageVisit and before collect, because collect suspends until the
    // effect is cancelled and anything after it would never run. The Unit key means that
    // recomposing with new address, deliveryId, fromProfile or orderUID values does not send Init
    // again.
    LaunchedEffect(Unit) {
        viewModel.onAction(InputAddressScreenContract.UiAction.Init(address, deliveryId, fromProfile, orderUID))
        viewModel.onAction(InputAddressScreenContract.UiAction.TrackPageVisit)
        viewModel.sideEffects.collect { effect ->
            when (effect) {
                InputAddressScreenContract.SideEffect.NavigateBack -> onBackClick()
                InputAddressScreenContract.SideEffect.NavigateBackToCart -> onNavigateBackToCart()
                is InputAddressScreenContract.SideEffect.NavigateToChangeAddress -> onNavigateToChangeAddress(effect.address)
                is InputAddressScreenContract.SideEffect.SendUpdatedCartResult -> onSendUpdatedCartResult(effect.data)
                is InputAddressScreenContract.SideEffect.ShowToast -> onShowToast(effect.message)
            }
        }
    }

    // Sent on every resume, so it also arrives after returning from the change-address screen, not
    // only on the first display.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onAction(InputAddressScreenContract.UiAction.OnResume)
    }

    // The toolbar arrow calls onBackClick directly without sending an action to the view model,
    // while NavigateBack reaches the same callback through side effects. ChangeAddressClicked
    // reads uiState.address at click time, so it carries the address currently held in state.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(R.string.input_address_toolbar_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = inputAddressScreenLambda)
                },
            )
        },
    ) { paddingValues ->
        InputAddressContent(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            changeAddress = {
                viewModel.onAction(InputAddressScreenContract.UiAction.ChangeAddressClicked(uiState.address))
            },
            onPrivateHouseChecked = {
                viewModel.onAction(InputAddressScreenContract.UiAction.PrivateHouseChecked(it))
            },
            onApartmentChanged = {
                viewModel.onAction(InputAddressScreenContract.UiAction.ClearApartmentError)
            },
            onAddAddressClick = {
                viewModel.onAction(InputAddressScreenContract.UiAction.SubmitAddress(it))
            },
        )
    }
}
