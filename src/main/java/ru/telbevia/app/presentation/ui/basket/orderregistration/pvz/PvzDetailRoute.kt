/*
 * Entry composable that builds a DI component and uses its factory to get a PvzDetailViewModel. It
 * then passes the view model, the arguments and the callbacks unchanged to PvzDetailScreen.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telbevia.app.App
import ru.telbevia.app.di.basket.pvzdetail.PvzDetailComponent

@Composable
fun PvzDetailRoute(
    pointId: String,
    fromProductDetail: Boolean,
    orderUID: String,
    onShowError: (String) -> Unit,
    onDismiss: () -> Unit,
    onBackToCheckout: () -> Unit,
) {
    // Remembered so recomposition does not create a new component each time.
    val component: PvzDetailComponent = remember {
        App.appComponent.getPvzDetailFactory().create()
    }
    // Returns the view model already stored in the current ViewModelStoreOwner if there is one, so
    // the factory is used only on first creation.
    val viewModel = viewModel<PvzDetailViewModel>(
        factory = component.getViewModelFactory(),
    )
    PvzDetailScreen(
        viewModel = viewModel,
        pointId = pointId,
        fromProductDetail = fromProductDetail,
        orderUID = orderUID,
        onShowError = onShowError,
        onDismiss = onDismiss,
        onBackToCheckout = onBackToCheckout,
    )
}
