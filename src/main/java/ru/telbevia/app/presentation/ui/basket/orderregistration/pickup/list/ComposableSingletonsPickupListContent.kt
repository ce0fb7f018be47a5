/*
 * Holds a reusable composable lambda that draws the pickup search icon, sized from the dimen_24
 * resource and tinted with the gray_c0c0c0 colour.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import ru.telbevia.app.R

/**
 * The content description is null, so accessibility services treat the icon as decorative. Pass
 * this lambda wherever a () -> Unit composable slot is expected.
 */
internal val pickupSearchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search_pickup),
        contentDescription = null,
        modifier = Modifier.size(size = dimensionResource(id = R.dimen.dimen_24)),
        tint = colorResource(id = R.color.gray_c0c0c0),
    )
}
