/*
 * Defines a composable lambda that draws the refactor_arrow drawable as an icon.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.telbevia.app.R

val inputAddressScreenLambda = @Composable
{
    // Color.Unspecified leaves the drawable's own colors untinted. The null description marks the
    // icon as decorative.
    Icon(
        painter = painterResource(id = R.drawable.refactor_arrow),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
