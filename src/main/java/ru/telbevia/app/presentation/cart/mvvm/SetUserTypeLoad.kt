/*
 * Sets the cart's user type. It marks the view model as loading, sends the type's value to the
 * repository, maps the returned cart using two stored preferences, and pushes the resulting model
 * into the view model.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.presentation.UserType

internal class SetUserTypeLoad(
    private val viewModel: CartViewModel,
    private val type: UserType,
) {
    suspend fun load() {
        viewModel.setLoadingStateFor()

        val cart = viewModel.cartRepository.setUserType(type.value)
        val cartUiModel = cart.toCartUiModel(
            isLocationAnalyticsEnabled = viewModel.preferenceStorage.sendLocationAnalytics(),
            currentCart = viewModel.preferenceStorage.getCurrentCart()
        )
        viewModel.updateCartUi(cartUiModel, false)
    }
}
