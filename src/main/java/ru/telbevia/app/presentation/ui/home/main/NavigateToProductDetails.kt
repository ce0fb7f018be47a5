/*
 * Asks the fragment's view model to open product details for the given articul string.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class NavigateToProductDetails(private val fragment: MainFragment) : Function1<String, Unit> {
    override fun invoke(articul: String) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigateToProductDetails(
            articul = articul
        )
        )
    }
}
