/*
 * Adapts MainPresenter into a plain function value, so add-to-basket clicks can be handed to it as
 * a callback.
 */
package ru.telbevia.app.presentation.mvp.home.main

import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketClick

internal class AddToBasketClickHandler(
    private val presenter: MainPresenter
) : ((AddToBasketClick) -> Unit) {

    override fun invoke(addToBasketClick: AddToBasketClick) {
        presenter.handleUpdateQuantity(addToBasketClick)
    }
}
