/*
 * Runs the bonus-point write-off for an order as one suspend step on the view model. It sends a
 * loyalty request to the write-off use case, then maps the response to a new order model. Next it
 * reports checkout from the original order's cart and returns the new order as a router result. It
 * leaves the screen last.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.data.LoyaltyRequest
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * Writes off points on the order, reports checkout, then hands the refreshed order back to the
 * checkout it came from.
 */
internal class BonusCardPinUpdateLoyaltyBlock(
    private val viewModel: BonusCardPinViewModel,
    private val uiModel: OrderRegistrationUiModel,
    private val points: Int,
) {
    suspend fun invoke() {
        // A missing card or card data falls back to an empty card number.
        val cardNumber = uiModel.bonusCard?.data?.cardNumber.orEmpty()
        // Without cartRecover the write-off is sent with an empty order id.
        val orderId = uiModel.cartRecover?.orderId.orEmpty()
        val request =
            LoyaltyRequest(
                loyalty =
                    LoyaltyRequest.Loyalty(
                        cardNumber,
                        points,
                        null,
                    ),
            )
        // If this suspend call throws, nothing below runs: no checkout event, no result and no
        // navigation.
        val response =
            viewModel.writeOffBonusesUseCase.writeOffBonuses(orderId, request)
        val updated = response.toOrderRegistrationUiModel()
        // The event is built from uiModel, the order before the write-off, not from updated. Each
        // list is joined with joinToString's default ", ". For example, prices 100 and 250 give
        // "100, 250".
        viewModel.sendBeginCheckout(
            quantity = uiModel.cart?.size.orZeroInt(),
            totalCost = uiModel.totalCost,
            itemIds = uiModel.cart?.joinToString(transform = CartProductIdJoiner::invoke).orEmpty(),
            itemNames = uiModel.cart?.joinToString(transform = CartNameJoiner::invoke).orEmpty(),
            categoriesIds =
                uiModel.cart?.joinToString(transform = CartCategoryIdJoiner::invoke).orEmpty(),
            categoriesNames =
                uiModel.cart?.joinToString(transform = CartCategoryTitleJoiner::invoke).orEmpty(),
            itemPrices = uiModel.cart?.map { it.prices.new }?.joinToString().orEmpty(),
            itemQuantities = uiModel.cart?.map { it.quantity }?.joinToString().orEmpty(),
        )
        // The result is posted before goBack so the previous screen can read it under this key.
        viewModel.router.sendResult(
            "ARG_BONUS_PIN_UPDATED_CART",
            updated,
        )
        viewModel.goBack()
    }
}
