/*
 * Covers the available space with a tinted overlay that blocks touches to the content beneath it.
 * A circular progress indicator sits in the centre. The overlay's clickable has no indication and
 * an empty handler, so taps are consumed silently.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import ru.telbevia.app.R

@Composable
fun FullScreenLoader() {
    // remember keeps one interaction source across recompositions; paired with a null indication,
    // presses show no ripple.
    val mutableInteractionSource = remember { MutableInteractionSource() }

    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.transparent_15))
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters: clip comes before background, so the white fill is circular.
        // Padding is applied after the background, so the red arc is inset inside the white disc
        // rather than drawn to its edge.
        CircularProgressIndicator(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dimen_56))
                .clip(CircleShape)
                .background(colorResource(R.color.white_FFFFFF))
                .padding(dimensionResource(R.dimen.dimen_8)),
            color = colorResource(R.color.ui_primary_red),
        )
    }
}
