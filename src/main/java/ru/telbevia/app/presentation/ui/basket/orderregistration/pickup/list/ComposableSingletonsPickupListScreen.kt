/*
 * Defines two reusable composable lambdas for the pickup screen's top bar slots: a centred
 * single-line title and a back-arrow icon. Each is a top-level val, so every caller gets the same
 * lambda instance to pass into slot parameters.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.telbevia.app.R

/**
 * fillMaxWidth lets TextAlign.Center centre the text across the whole bar rather than within the
 * text's own width. Long titles are cut to one line with an ellipsis.
 */
internal val pickupMapsTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.pickup_maps_title),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Color.Unspecified turns tinting off, so the drawable keeps its own colours. It has no content
 * description.
 */
internal val pickupBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.refactor_arrow),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
