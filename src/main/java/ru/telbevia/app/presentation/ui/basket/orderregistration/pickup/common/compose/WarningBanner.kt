/*
 * Draws a full-width strip with a shadow and a light red background, holding a warning icon
 * followed by red text. The caller's modifier comes first in the chain, so the fixed width,
 * shadow, background and padding are applied on top of it. The text takes the remaining width.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import ru.telbevia.app.R

@Composable
fun WarningBanner(modifier: Modifier = Modifier, text: String) {
    // One dimension drives the vertical padding and both spacers, so the start inset, the
    // icon-to-text gap and the top and bottom margins stay equal.
    val itemSpaceDimen = dimensionResource(R.dimen.dimen_16)
    // shadow comes before background so the shadow outlines the filled rectangle, and padding
    // comes after so the background also covers the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                dimensionResource(R.dimen.dimen_2), RectangleShape,
            )
            .background(colorResource(R.color.red_FEF5F5))
            .padding(vertical = itemSpaceDimen),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(itemSpaceDimen))
        Icon(
            painter = painterResource(R.drawable.ic_popup_warning),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(itemSpaceDimen))
        // weight(1f) gives the text whatever width the spacers and icon leave, so long text wraps
        // instead of pushing the row. The end padding keeps it clear of the right edge.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.dimen_50)),
            text = text,
            color = colorResource(R.color.red_EB0000),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
