/*
 * Connects the my-addresses screen to its view model. It builds the dependency component from the
 * router, gets the view model through that component's factory, and passes the callbacks on
 * unchanged.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.App
import ru.telbevia.domain.models.presentation.AddressNewUi

@Composable
fun MyAddressesRoute(
    router: Router,
    onBackClick: () -> Unit,
    onNavigateToAddAddress: () -> Unit,
    onNavigateToEditAddress: (AddressNewUi) -> Unit,
    onShowToast: (String) -> Unit,
) {
    // remember keeps one component across recompositions instead of building a new one each time.
    val component = remember { App.appComponent.getMyAddressesFactory().create(router) }
    // viewModel returns the instance already stored for the current owner, so the factory is used
    // only the first time.
    val viewModel: MyAddressesViewModel = viewModel(factory = component.getViewModelFactory())
    MyAddressesScreen(
        viewModel = viewModel,
        onBackClick = onBackClick,
        onNavigateToAddAddress = onNavigateToAddAddress,
        onNavigateToEditAddress = onNavigateToEditAddress,
        onShowToast = onShowToast,
    )
}
