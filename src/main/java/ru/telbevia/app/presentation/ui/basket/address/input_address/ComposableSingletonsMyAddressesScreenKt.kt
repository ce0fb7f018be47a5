/*
 * Holds two reusable composable lambdas in static fields: the my-addresses toolbar title, and an
 * arrow icon drawn in its own colors with no content description.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.telbevia.app.R

internal object ComposableSingletonsMyAddressesScreenKt {
	/**
	 * The title is read from resources on each composition and kept to one line, ending with an
	 * ellipsis when it is too long.
	 */
	@JvmField
	var lambda1: @Composable () -> Unit = {
		val title = stringResource(R.string.my_addresses_toolbar_title)
		Text(
			text = title,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = MaterialTheme.typography.titleMedium,
		)
	}

	@JvmField
	var lambda2: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.refactor_arrow),
			contentDescription = null,
			tint = Color.Unspecified,
		)
	}
}
