/*
 * Loads the user's orders, passes them to callTrackActiveOrdersShow, then maps them to items that
 * OrdersListUpdate writes into state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

internal class OrdersLoadCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        // If loading throws, the exception leaves invoke before any tracking call or state change.
        val orders = viewModel.loadMyOrdersUseCase.loadMyOrders()
        viewModel.callTrackActiveOrdersShow(orders)
        val items = viewModel.callActiveOrderItems(orders)
        viewModel.updateState(OrdersListUpdate(items))
    }
}
