/*
 * Opens product details from an articul alone, which may be null, via a navigation event to the
 * main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

private class OpenProductDetailsByArticulAction(
    private val fragment: MainFragment
) : Function1<String?, Unit> {

    override fun invoke(articul: String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigateToProductDetails(articul = articul)
        )
    }
}
