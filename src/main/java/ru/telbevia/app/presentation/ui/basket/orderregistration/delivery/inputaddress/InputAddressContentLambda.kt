/*
 * Defines a composable row-content lambda that shows the short change-address label in the theme's
 * medium body text style.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telbevia.app.R

/**
 * The RowScope receiver means it can only be invoked where a row scope is available.
 */
val inputAddressContentLambda: @Composable RowScope.() -> Unit =
{
    Text(text = stringResource(id = R.string.change_address_short), style = MaterialTheme.typography.bodyMedium)
}
