/*
 * Connects PvzDetailViewModel to PvzDetailContent. It renders the view model's state, sends
 * UiActions for init, close and apply, and turns each SideEffect into one of the caller's
 * callbacks. State and effects reach the screen only while its lifecycle is at least STARTED.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

@Composable
fun PvzDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: PvzDetailViewModel,
    pointId: String,
    fromProductDetail: Boolean,
    orderUID: String,
    onShowError: (String) -> Unit,
    onDismiss: () -> Unit,
    onBackToCheckout: () -> Unit,
) {
    val screenState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect is keyed on lifecycleOwner, so collection restarts if the owner changes.
    // repeatOnLifecycle cancels collection below STARTED and resumes it on return, so no callback
    // runs while the screen is stopped.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.sideEffects.collect { effect ->
                when (effect) {
                    is PvzDetailScreenContract.SideEffect.ShowError -> {
                        onShowError(effect.message)
                    }
                    PvzDetailScreenContract.SideEffect.NavigateBackToCheckout -> {
                        onBackToCheckout()
                    }
                    PvzDetailScreenContract.SideEffect.Dismiss -> {
                        onDismiss()
                    }
                }
            }
        }
    }

    // This runs on first composition and again only when pointId or fromProductDetail changes.
    // Other recompositions do not resend Init.
    LaunchedEffect(pointId, fromProductDetail) {
        viewModel.handleAction(
            PvzDetailScreenContract.UiAction.Init(
                pointId = pointId,
                fromProductDetail = fromProductDetail
            )
        )
    }

    PvzDetailContent(
        modifier = modifier,
        uiState = screenState,
        orderUID = orderUID,
        onCloseClick = { viewModel.handleAction(PvzDetailScreenContract.UiAction.Close) },
        onApplyClick = { orderUid ->
            viewModel.handleAction(PvzDetailScreenContract.UiAction.ApplyPickup(orderUID = orderUid))
        }
    )
}
