package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import ru.telbevia.app.R

/**
 * Kept as a top-level val, so all callers share one lambda instance. The null contentDescription
 * makes accessibility services treat the icon as decorative.
 */
private val closeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_24)),
        tint = colorResource(id = R.color.gray_8b929e)
    )
}
