/*
 * Partial-update payloads for a recommended product: progress variants carry a show flag, and the
 * two objects only signal a change.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator

sealed class RecoProductPayload {
    data class ShowFavoritesProgress(val show: Boolean) : RecoProductPayload()
    data class ShowBasketProgress(val show: Boolean) : RecoProductPayload()
    object FavoritesStatusChanged : RecoProductPayload()
    object QuantityChanged : RecoProductPayload()
}
