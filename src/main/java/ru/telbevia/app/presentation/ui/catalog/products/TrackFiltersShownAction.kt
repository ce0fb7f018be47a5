/*
 * Callback that asks the products presenter to track that the filters were shown.
 */
package ru.telbevia.app.presentation.ui.catalog.products

internal class TrackFiltersShownAction(private val fragment: ProductsFragment) : (() -> Unit) {

    override fun invoke() = fragment.presenter.trackFiltersShown()

}
