/*
 * Back callback for the title that runs the fragment's own back handling.
 */
package ru.telbevia.app.presentation.ui.catalog.products

internal class ProductsTitleBackHandler(private val fragment: ProductsFragment) : () -> Unit {

    override fun invoke() {
        fragment.onBackPressed()
    }
}
