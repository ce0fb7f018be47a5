/*
 * Wraps the fragment's onBackPressed as a function value that takes no arguments.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

private class ToolbarBackAction(
    private val fragment: PromoProductsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
