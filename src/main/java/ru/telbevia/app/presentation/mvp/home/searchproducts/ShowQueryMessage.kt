/*
 * Display callback that forwards an error message to the view's error display.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

class ShowQueryMessage(
    private val presenter: SearchProductsPresenter,
) : (String) -> Unit {
    override fun invoke(message: String) {
        presenter.viewState.showError(message)
    }
}
