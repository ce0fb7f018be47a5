/*
 * Suspends for 3000 ms and then hides the warning layout; if the coroutine is cancelled during the
 * wait, the layout stays visible.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import kotlinx.coroutines.delay
import ru.telbevia.app.databinding.FragmentPromoProductsBinding
import ru.telbevia.core_ui.hideGone

private suspend fun hideWarningAfterDelay(binding: FragmentPromoProductsBinding) {
    delay(3000)
    binding.warningLayout.hideGone()
}
