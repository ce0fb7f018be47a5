package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

// Реакция на drop тапа по корзине из нотифаера.
internal class AddToBasketCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<AddToBasketClick> {
    override suspend fun emit(value: AddToBasketClick) {
        // добавить продукт в корзину и обновить состояние
        value.productResponse?.let { productResponse ->
            productResponse.cart?.let { cartResponse -> viewModel.basketGlobalModel.map(cartResponse) }
        }

        // The state is updated even when the event carries no product or cart, so loading
        // indicators are still cleared.
        viewModel.updateState(AddToBasketStateUpdate(viewModel))
    }
}
