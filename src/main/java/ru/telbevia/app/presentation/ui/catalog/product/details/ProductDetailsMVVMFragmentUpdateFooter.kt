/*
 * Renders the product details footer inside HoffTheme, passing the state and fragment through
 * unchanged.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details

import androidx.compose.runtime.Composable
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.core_ui.theme.HoffTheme

internal class ProductDetailsMVVMFragmentUpdateFooter(private val state: FooterState, private val fragment: ProductDetailsMVVMFragment) {
    @Composable operator fun invoke() {
        HoffTheme {
            // Each call builds a new content object and invokes it at once, inside the theme's
            // scope.
            ProductDetailsMVVMFragmentUpdateFooterContent(state, fragment)()
        }
    }
}
