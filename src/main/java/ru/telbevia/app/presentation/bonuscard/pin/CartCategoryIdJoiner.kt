/*
 * Maps one cart line to its category id, used as a joinToString transform.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

internal object CartCategoryIdJoiner : (OrderRegistrationUiModel.Cart) -> CharSequence {
    override fun invoke(it: OrderRegistrationUiModel.Cart) = it.categoryId
}
