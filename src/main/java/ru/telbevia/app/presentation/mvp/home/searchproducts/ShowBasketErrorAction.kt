/*
 * Plain-error callback for a failed basket update on a recommended product. It hides that item's
 * progress indicator at blockPosition and itemPosition, then shows the message.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

class ShowBasketErrorAction(
    private val presenter: SearchProductsPresenter,
    private val blockPosition: Int,
    private val itemPosition: Int
) : (String) -> Unit {

    override fun invoke(message: String) {
        // Progress is cleared first, so the item does not stay in a loading state after the error
        // appears.
        presenter.viewState.showRecProductBasketProgress(
            false,
            blockPosition = blockPosition,
            itemPosition = itemPosition
        )
        presenter.viewState.showError(message)
    }
}
