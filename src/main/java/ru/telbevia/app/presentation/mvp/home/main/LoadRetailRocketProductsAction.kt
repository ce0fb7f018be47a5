/*
 * Function value that calls the presenter's product-loading method each time it is invoked.
 */
package ru.telbevia.app.presentation.mvp.home.main

internal class LoadRetailRocketProductsAction(
    private val presenter: MainPresenter
) : (() -> Unit) {

    override fun invoke() {
        presenter.loadRetailRocketProducts()
    }
}
