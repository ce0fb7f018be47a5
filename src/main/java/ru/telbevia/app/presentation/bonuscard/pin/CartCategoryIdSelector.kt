/*
 * Maps one cart line to its category id, the same mapping as CartCategoryIdJoiner.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

internal object CartCategoryIdSelector : (OrderRegistrationUiModel.Cart) -> CharSequence {
    override fun invoke(it: OrderRegistrationUiModel.Cart) = it.categoryId
}
