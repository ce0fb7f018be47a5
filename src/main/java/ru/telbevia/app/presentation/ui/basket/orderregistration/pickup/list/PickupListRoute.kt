/*
 * Connects the pickup list screen to its view model. It builds a component from the app-wide
 * factory with the given router, then gets PickupListViewModel through that component's factory.
 * It passes the view model, the arguments and the callbacks on to PickupListScreen.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.App
import ru.telbevia.domain.models.domain.Pickup

@Composable
fun PickupListRoute(
    router: Router,
    orderUid: String?,
    type: String,
    onBackClick: () -> Unit,
    navigateToDetail: (Pickup) -> Unit,
    onNavigateBack: () -> Unit
) {
    // remember keeps one component across recompositions. viewModel() returns the instance already
    // stored in its owner, so the factory only matters on first creation.
    val component = remember { App.appComponent.getPickupListFactory().create(router) }
    PickupListScreen(
        orderUid = orderUid,
        type = type,
        viewModel = viewModel<PickupListViewModel>(
            factory = component.getViewModelFactory(),
        ),
        onBackClick = onBackClick,
        navigateToDetail = navigateToDetail,
        onNavigateBack = onNavigateBack
    )
}
