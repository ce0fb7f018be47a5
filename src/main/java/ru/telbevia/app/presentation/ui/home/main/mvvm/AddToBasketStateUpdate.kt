package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

/**
 * Обновление состояния ui при добавлении/удалении товара из/в корзины.
 */
internal class AddToBasketStateUpdate(
    private val viewModel: MainViewModel,
) : (MainState) -> MainState {
    /**
     * The map is rebuilt from the basket items, so removed products disappear. For a repeated
     * articul, the last quantity wins.
     */
    override fun invoke(state: MainState): MainState = with(state) {
        // обновить список количество товаров в карточках при обновлении корзины
        copy(
            // replace quantityList with pairs articul to quantity
            quantityList = viewModel.basketGlobalModel.items
                .map { cartProduct -> cartProduct.articul to cartProduct.quantity }
                .toMap()
                .toMutableMap(),
            // stop loading progress
            isLoadingList = mutableListOf(),
        )
    }
}
