/*
 * Updates loyalty for the first card, sends a begin-checkout event built from the returned cart,
 * passes the changed order back through the router and opens the bonus card screen.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.app.data.global.mappers.toChangeOrderUiModel
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.presentation.BonusBalanceUi

internal suspend fun BonusCardPinViewModel.runUpdateLoyalty(ui: BonusBalanceUi, i: Int) {
    val cards = ui.cards
    // With null or empty cards, an empty string is sent as the number.
    val number = cards?.firstOrNull()?.number ?: ""
    val model = interactor.updateLoyalty(number, i).toChangeOrderUiModel()
    val orderRegistration = model.orderRegistrationUiModel
    val cart = orderRegistration.cart
    val size = cart?.size.orZeroInt()
    val totalCost = orderRegistration.totalCost
    // Each joined field holds one value per cart item, in cart order, separated by ", "; a null
    // cart gives an empty string.
    val first = cart?.joinToString(transform = CartProductIdJoiner) ?: ""
    val second = cart?.joinToString(transform = CartNameJoiner) ?: ""
    val third = cart?.joinToString(transform = CartCategoryIdJoiner) ?: ""
    val fourth = cart?.joinToString(transform = CartCategoryTitleJoiner) ?: ""
    val price = cart?.map { it.prices.new }?.joinToString() ?: ""
    sendBeginCheckout(
        size, totalCost, first, second, third, fourth, price,
        cart?.map { it.quantity }?.joinToString() ?: ""
    )
    router.sendResult("ARG_BONUS_PIN_UPDATED_CART", model)
    openBonusCardScreen()
}
