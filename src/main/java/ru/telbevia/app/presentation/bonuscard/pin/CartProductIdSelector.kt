/*
 * Maps one cart line to its product id, the same mapping as CartProductIdJoiner.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

internal object CartProductIdSelector : (OrderRegistrationUiModel.Cart) -> CharSequence {
    override fun invoke(it: OrderRegistrationUiModel.Cart) = it.productId
}
