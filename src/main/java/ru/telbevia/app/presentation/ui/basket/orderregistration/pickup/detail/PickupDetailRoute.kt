/*
 * Builds the pickup detail screen: it creates a dependency component bound to the given router,
 * gets the view model through that component's factory, and hands the view model, navigation
 * arguments and callbacks to PickupDetailScreen.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.github.terrakok.cicerone.Router

import ru.telbevia.app.App
import ru.telbevia.app.di.basket.pickup.PickupDetailComponent
import ru.telbevia.domain.models.domain.Pickup

@Composable
fun PickupDetailRoute(
    modifier: Modifier = Modifier,
    router: Router,
    orderUID: String?,
    type: String,
    pickup: Pickup?,
    address: String?,
    onBackClick: () -> Unit,
    onLocationClick: (Pickup) -> Unit,
    navBackToCheckout: () -> Unit,
) {
    // remember keeps one component across recompositions, so create(router) runs only on first
    // composition.
    val component: PickupDetailComponent = remember {
        App.appComponent.getPickupDetailFactory().create(router)
    }
    val factory = component.getViewModelFactory()
    // viewModel returns the instance already held by the current ViewModelStoreOwner when one
    // exists, so the factory builds a new one only the first time.
    val viewModel: PickupDetailViewModel = viewModel(factory = factory)
    PickupDetailScreen(
        modifier = modifier,
        viewModel = viewModel,
        orderUID = orderUID,
        type = type,
        pickup = pickup,
        address = address,
        onBackClick = onBackClick,
        onLocationClick = onLocationClick,
        navBackToCheckout = navBackToCheckout,
    )
}
