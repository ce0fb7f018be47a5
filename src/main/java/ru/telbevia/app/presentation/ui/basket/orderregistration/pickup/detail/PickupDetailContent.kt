/*
 * Renders the detail screen for one pickup point in Jetpack Compose, driven by
 * PickupDetailScreenContract.UiState. An error banner fades in and out at the top. When a pickup
 * is present, a scrollable info block is shown with an action button below it. PickupDetailInfo
 * builds that block from the pickup's optional fields, using PickupInfoItemRow for the phone,
 * schedule and address rows and PaymentTypesList for payment methods. While isLoading is true, a
 * full-screen loader covers everything and a fixed-height spacer takes the button's place. Taps on
 * the address row and on the button go up through onLocationClick and onPickupClick.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.common.compose.FullScreenLoader
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.common.compose.WarningBanner
import ru.telbevia.domain.models.domain.PaymentTypesForAddress
import ru.telbevia.domain.models.domain.Pickup

@Composable
fun PickupDetailContent(
    modifier: Modifier = Modifier,
    uiState: PickupDetailScreenContract.UiState,
    deliveryInfo: String?,
    onLocationClick: (Pickup) -> Unit,
    onPickupClick: (Pickup) -> Unit,
) {
    // A Box is used so the loader, added after the Column, is drawn on top of it instead of being
    // laid out beneath it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.white_FFFFFF)),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fade is driven by getHasError(), but the banner is only drawn when errorMsg is
            // non-null, so a true flag with a null message shows an empty area.
            AnimatedVisibility(
                visible = uiState.getHasError(),
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = fadeOut(animationSpec = tween(durationMillis = 300))
            ) {
                uiState.errorMsg?.let {
                    WarningBanner(text = it)
                }
            }
            // With a null pickup, nothing below the banner is shown, including the action button.
            uiState.pickup?.let { pickup ->
                Column(modifier = Modifier.weight(1f)) {
                    PickupDetailInfo(
                        pickup = pickup,
                        deliveryInfo = deliveryInfo,
                        onLocationClick = onLocationClick,
                    )
                    // When the info block is shorter than the weighted column, this spacer takes
                    // up the remaining height.
                    Spacer(Modifier.weight(1f))
                }
                // Placed outside the weighted column, so the button stays under the info area and
                // does not scroll with it.
                PickupActionButton(pickup = pickup, isLoading = uiState.isLoading, onPickupClick = onPickupClick)
            }
        }
        // Shown in addition to the content, not instead of it, so the content stays laid out
        // behind the loader.
        if (uiState.isLoading) {
            FullScreenLoader()
        }
    }
}

@Composable
private fun PickupDetailInfo(
    pickup: Pickup,
    deliveryInfo: String?,
    onLocationClick: (Pickup) -> Unit,
) {
    // Remembering the state keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(state = scrollState)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The image appears only when both moreDetails and its picture are non-null. The clip
        // rounds the image's corners.
        pickup.moreDetails?.picture?.let { url ->
            PickupImage(
                picture = url,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(8.dp))
            )
        }
        Text(
            text = pickup.name,
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // The elvis fallback on the next line only satisfies the String type, because this check
        // already rules out null and empty values.
        if (!pickup.moreDetails?.description.isNullOrEmpty()) {
            Text(
                text = pickup.moreDetails?.description ?: "",
                style = MaterialTheme.typography.bodySmall,
            )
        }
        ItemsDivider()
        // Rows with an empty onClick also keep the default enabled = false, so the phone and
        // schedule rows do not respond to taps.
        if (!pickup.moreDetails?.phone.isNullOrEmpty()) {
            PickupInfoItemRow(
                iconRes = R.drawable.ic_phone,
                text = pickup.moreDetails?.phone ?: "",
                onClick = {}
            )
        }

        if (!pickup.schedulers.isNullOrEmpty()) {
            PickupInfoItemRow(
                iconRes = R.drawable.ic_clock,
                text = pickup.schedulers ?: "",
                onClick = {}
            )
        }
        // The address row is always shown. It is the only row with enabled = true, so tapping it
        // hands the whole pickup to onLocationClick.
        PickupInfoItemRow(
            iconRes = R.drawable.ic_pin,
            enabled = true,
            text = pickup.address,
            onClick = { onLocationClick(pickup) }
        )
        // Reading the list into a local val lets the isNullOrEmpty check smart-cast it to a
        // non-null List for PaymentTypesList.
        val paymentTypes = pickup.moreDetails?.paymentTypes
        if (!paymentTypes.isNullOrEmpty()) {
            Text(
                text = stringResource(R.string.my_address_available_payment_methods),
                style = MaterialTheme.typography.titleMedium,
            )
            PaymentTypesList(paymentTypes)
        }
        // deliveryInfo is inserted as a format argument into the pickup_delivery_info string and
        // is skipped when it is null or empty.
        if (!deliveryInfo.isNullOrEmpty()) {
            Text(
                text = stringResource(R.string.pickup_delivery_info, deliveryInfo),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }
    }
}

@Composable
private fun PaymentTypesList(list: List<PaymentTypesForAddress>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each entry supplies its own drawable and string resource ids. Color.Unspecified draws
        // the icon in its original colors instead of tinting it.
        list.forEach { address ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = address.icon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = stringResource(address.value),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

@Composable
private fun PickupActionButton(
    pickup: Pickup?,
    isLoading: Boolean,
    onPickupClick: (Pickup) -> Unit
) {
    if (pickup != null) {
        // The button is left out while loading, so it cannot be tapped a second time behind the
        // loader.
        if (!isLoading) {
            Button(
                onClick = { onPickupClick(pickup) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.green),
                    contentColor = colorResource(id = R.color.color_white_primary),
                ),
                content = { Text(text = stringResource(R.string.my_address_pickup_here)) }
            )
        } else {
            // Keeps the button's space while loading
            Spacer(Modifier.height(56.dp))
        }
    }
}

@Composable
private fun ItemsDivider() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.white_f1f4f9)
    )
}

@Composable
private fun PickupInfoItemRow(
    @DrawableRes iconRes: Int,
    text: String,
    enabled: Boolean = false,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source, and its ripple state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row is the click target. The ripple uses onSurface at 12% alpha, and the click and
    // ripple are off when enabled is false.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
                ),
                enabled = enabled,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = colorResource(R.color.blue_3578FF)
        )
        Spacer(Modifier.width(12.dp))
        Text(text = text, style = MaterialTheme.typography.bodySmall)
    }
    // Each row brings its own trailing divider, so stacked rows are separated without extra
    // dividers at the call site.
    ItemsDivider()
}

@Composable
private fun PickupImage(picture: String, modifier: Modifier = Modifier) {
    // Coil loads the picture string as the image model. The null contentDescription marks the
    // image as decorative for accessibility services.
    AsyncImage(
        model = picture,
        contentDescription = null,
        modifier = modifier,
    )
}
