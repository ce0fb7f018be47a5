/*
 * Holds one reusable composable lambda that draws the edit drawable as an icon with no content
 * description and no tint, so the drawable keeps its own colors.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.telbevia.app.R

internal object ComposableSingletonsMyAddressesContentKt {
	@JvmField
	var lambda1: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_edit),
			contentDescription = null,
			tint = Color.Unspecified,
		)
	}
}
