/*
 * Opens product details by articul, passing block name and pin source along in a navigation event
 * to the main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

private class OpenProductDetailsAction(
    private val fragment: MainFragment
) : Function3<String, String, String?, Unit> {

    override fun invoke(articul: String, pinSource: String, blockName: String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigateToProductDetails(articul = articul, blockName = blockName, pinSource = pinSource)
        )
    }
}
