/*
 * Maps one cart line to its category title, used as a joinToString transform.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

internal object CartCategoryTitleJoiner : (OrderRegistrationUiModel.Cart) -> CharSequence {
    override fun invoke(it: OrderRegistrationUiModel.Cart) = it.categoryTitle
}
