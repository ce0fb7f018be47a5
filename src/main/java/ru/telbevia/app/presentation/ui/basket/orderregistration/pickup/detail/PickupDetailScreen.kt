/*
 * Shows the details of one pickup point on a screen with a top bar. Its state comes from
 * PickupDetailViewModel and is passed to PickupDetailContent, and user taps go back to the view
 * model as UiActions. On entry it records a page visit and, if a pickup was given, asks the view
 * model to load that pickup's content. Choosing a pickup sends it along with the order UID and
 * type. The view model answers with a side effect, which this screen turns into navigation back to
 * checkout.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.telbevia.app.R
import ru.telbevia.domain.models.domain.Pickup

@Composable
fun PickupDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: PickupDetailViewModel,
    orderUID: String?,
    type: String,
    pickup: Pickup?,
    address: String?,
    onBackClick: () -> Unit,
    onLocationClick: (Pickup) -> Unit,
    navBackToCheckout: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val lifeCycle = LocalLifecycleOwner.current
    // The effect is keyed on the lifecycle owner, so the collector starts again only when the
    // owner changes. repeatOnLifecycle runs the collection only while the lifecycle is at least
    // STARTED, so navBackToCheckout is called only then.
    LaunchedEffect(lifeCycle) {
        lifeCycle.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.sideEffects.collect {
                // Any other side effect is ignored here.
                if (it == PickupDetailScreenContract.SideEffect.NavigateBackToCheckout) {
                    navBackToCheckout()
                }
            }
        }
    }

    // The effect is keyed on pickup, so it runs on first composition and again whenever a
    // different pickup is passed, and it tracks a visit each time. With a null pickup, only the
    // visit is tracked and no content is loaded.
    LaunchedEffect(pickup) {
        viewModel.onUiAction(PickupDetailScreenContract.UiAction.TrackPageVisit)
        pickup?.let {
            viewModel.onUiAction(PickupDetailScreenContract.UiAction.InitContent(it))
        }
    }

    // Only the top inset of the scaffold padding is applied to the content; the bottom inset is
    // dropped.
    Scaffold(
        modifier = modifier,
        topBar = {
            PickupDetailTopBar(
                onBackClick = onBackClick
            )
        }
    ) { padding ->
        PickupDetailContent(
            modifier = Modifier.padding(top = padding.calculateTopPadding()),
            uiState = state,
            deliveryInfo = address,
            onLocationClick = onLocationClick,
            onPickupClick = { selectedPickup ->
                viewModel.onUiAction(
                    PickupDetailScreenContract.UiAction.PickupBtnClicked(
                        orderUID = orderUID,
                        type = type,
                        pickup = selectedPickup,
                    )
                )
            }
        )
    }
}

@Composable
private fun PickupDetailTopBar(
    onBackClick: () -> Unit
) {
    // The shadow uses clip = false, so the 2 dp elevation is drawn below the bar without clipping
    // the bar's own content.
    CenterAlignedTopAppBar(
        title = { Text(text = stringResource(id = R.string.orderRegistrationMapsTitle)) },
        modifier = Modifier
            .shadow(
                elevation = 2.dp,
                shape = RectangleShape,
                clip = false
            ),
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.padding(horizontal = 8.dp)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_60),
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(id = R.color.white_FFFFFF)
        )
    )
}
