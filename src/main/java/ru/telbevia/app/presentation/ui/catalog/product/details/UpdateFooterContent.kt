/*
 * Renders the product footer in the app theme, passing the footer state and the fragment's three
 * footer actions to footer, and sending basket quantity changes for the held product to the
 * fragment's presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details

import androidx.compose.runtime.Composable
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.ui.catalog.product.common.compose.footer
import ru.telbevia.app.presentation.ui.core.getSecondTabId
import ru.telbevia.core_ui.theme.HoffTheme
import ru.telbevia.domain.models.domain.Product

internal class UpdateFooterContent(
    private val state: FooterState,
    private val fragment: ProductDetailsFragment,
    private val product: Product
) {
    @Composable
    fun Content() = HoffTheme {
        // Both quantity lambdas call the same presenter method; only the second adds a true
        // argument.
        footer(
            state,
            fragment.footerAction1(),
            fragment.footerAction2(),
            fragment.footerAction3(),
            { fragment.presenter.changeProductQuantityInBasket(product) },
            { fragment.presenter.changeProductQuantityInBasket(product, true) },
            {
                // Switches the base fragment to the tab id from getSecondTabId, passing the
                // FAKE_CLICK string.
                fragment.getBaseFragmentFrom().switchTab(getSecondTabId(), "FAKE_CLICK")
            }
        )
    }
}
