/*
 * Renders the saved-addresses screen from the view model's state and turns every user gesture into
 * a MyAddressesScreenContract.UiAction sent through onUiAction. One LaunchedEffect reports the
 * page visit, then collects side effects for as long as the composable stays in composition,
 * mapping each one to a route callback. A separate lifecycle effect sends OnResume on every
 * resume. State flows down as uiState and events flow up as actions. Navigation and toasts happen
 * only through side effects, never directly from the content.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.telbevia.domain.models.presentation.AddressNewUi

/**
 * The my-addresses screen: a toolbar with the back arrow over the address list. Side effects of
 * the view model are handed to the route's callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyAddressesScreen(
    viewModel: MyAddressesViewModel,
    onBackClick: () -> Unit,
    onNavigateToAddAddress: () -> Unit,
    onNavigateToEditAddress: (AddressNewUi) -> Unit,
    onShowToast: (String) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // uiState keeps its last value while the screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, the effect starts once each time the screen enters composition.
    // TrackPageVisit is sent before collect because collect suspends until the effect is
    // cancelled, so any line after it would never run.
    LaunchedEffect(Unit) {
        viewModel.onUiAction(MyAddressesScreenContract.UiAction.TrackPageVisit)
        viewModel.sideEffects.collect { effect ->
            when (effect) {
                MyAddressesScreenContract.SideEffect.NavigateBack -> onBackClick()
                MyAddressesScreenContract.SideEffect.NavigateToAddAddress -> onNavigateToAddAddress()
                is MyAddressesScreenContract.SideEffect.NavigateToEditAddress -> onNavigateToEditAddress(effect.address)
                is MyAddressesScreenContract.SideEffect.ShowToast -> onShowToast(effect.message)
            }
        }
    }

    // Runs on every ON_RESUME, including a return from the add or edit screen, so the view model
    // hears about each return to the screen and not only the first display.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onUiAction(MyAddressesScreenContract.UiAction.OnResume)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = ComposableSingletonsMyAddressesScreenKt.lambda1,
                navigationIcon = {
                    IconButton(
                        onClick = { viewModel.onUiAction(MyAddressesScreenContract.UiAction.BackClicked) },
                        content = ComposableSingletonsMyAddressesScreenKt.lambda2,
                    )
                },
            )
        },
    ) { paddingValues ->
        MyAddressesContent(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onEditAddressClicked = { viewModel.onUiAction(MyAddressesScreenContract.UiAction.EditAddressClicked(it)) },
            onSetDefaultAddressClicked = { viewModel.onUiAction(MyAddressesScreenContract.UiAction.SetDefaultAddressClicked(it)) },
            onDeleteAddressClicked = { viewModel.onUiAction(MyAddressesScreenContract.UiAction.DeleteAddressClicked(it)) },
            onAddNewAddressClicked = { viewModel.onUiAction(MyAddressesScreenContract.UiAction.AddNewAddressClicked) },
        )
    }
}
