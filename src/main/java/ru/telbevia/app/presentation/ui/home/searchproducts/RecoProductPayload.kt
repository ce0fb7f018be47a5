/*
 * Lists the kinds of partial change a recommendation product item can receive: quantity, favorite
 * status or basket progress.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

sealed class RecoProductPayload {

    object QuantityChanged : RecoProductPayload()

    object FavoritesStatusChanged : RecoProductPayload()

    data class ShowBasketProgress(
        private val show: Boolean
    ) : RecoProductPayload()
}
