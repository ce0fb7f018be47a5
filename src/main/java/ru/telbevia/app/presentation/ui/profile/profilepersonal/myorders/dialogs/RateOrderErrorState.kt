/*
 * States the rating-error sheet renders: in progress, failed with a shown message, or done.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.dialogs

sealed class RateOrderErrorState {
    object Loading : RateOrderErrorState()
    data class Error(val message: String) : RateOrderErrorState()
    object Success : RateOrderErrorState()
}
